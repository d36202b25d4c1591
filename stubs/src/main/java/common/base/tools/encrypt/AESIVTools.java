// Stand-in for the common.base tool library: AES/CBC/PKCS5Padding, key and IV as UTF-8 bytes, Base64 text.
package common.base.tools.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESIVTools {

    public static String encrypt(String input, String key, String iv) {
        byte[] out = doFinal(Cipher.ENCRYPT_MODE, input.getBytes(StandardCharsets.UTF_8), key, iv);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String input, String key, String iv) {
        byte[] out = doFinal(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(input), key, iv);
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] doFinal(int mode, byte[] input, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException("AES failed", e);
        }
    }
}
