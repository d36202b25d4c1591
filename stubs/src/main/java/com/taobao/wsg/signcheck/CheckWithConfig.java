// Stand-in for the JAQ SDK: AES with a key derived from the secret of a config key.
package com.taobao.wsg.signcheck;

import com.taobao.a.b;
import com.taobao.wsgsvr.WsgException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CheckWithConfig {
    private final b config;

    public CheckWithConfig(String cfgPath) throws WsgException {
        config = b.a(cfgPath);
        if (config == null) {
            throw new WsgException(WsgException.ErrorCode.ErrNoCfgLoaded);
        }
    }

    public byte[] encrypt(byte[] input, String key) throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(input);
    }

    public String encrypt(String input, String key) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(encrypt(input.getBytes(StandardCharsets.UTF_8), key));
    }

    public byte[] decrypt(byte[] input, String key) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(input);
    }

    private Cipher cipher(int mode, String key) throws GeneralSecurityException {
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(config.d(key).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(secret, 16), "AES"));
        return cipher;
    }
}
