// Stand-in for the ijiami SDK: AES/GCM under a loaded key; the GCM tag verifies each decrypt.
package com.ijiami;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IjmCipher {
    private static final int ALGORITHM_AES = 1;
    private static final int IV_LENGTH = 12;

    /** status: 1 success, -1 failed, -2 verify failed. */
    public record Result(int status, String data) {
    }

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    public IjmCipher(String key, int algorithm, LoadMessage loadMessage) {
        loadMessage.debugLoadMsg("Loading key, algorithm " + algorithm);
        if (algorithm != ALGORITHM_AES) {
            throw new IllegalArgumentException("Unsupported algorithm " + algorithm);
        }
        try {
            this.key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
        } catch (Exception e) {
            throw new IllegalStateException("Key load failed", e);
        }
        loadMessage.debugLoadMsg("Key loaded");
    }

    public String encrypt(String plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(IV_LENGTH + out.length).put(iv).put(out).array());
        } catch (Exception e) {
            throw new IllegalStateException("Encrypt failed", e);
        }
    }

    public Result decrypt(String cipherText) {
        try {
            byte[] in = Base64.getDecoder().decode(cipherText);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new Result(1, new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8));
        } catch (AEADBadTagException e) {
            return new Result(-2, null);
        } catch (Exception e) {
            return new Result(-1, null);
        }
    }
}
