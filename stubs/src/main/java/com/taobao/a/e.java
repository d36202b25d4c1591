// Stand-in for the JAQ SDK: HmacSHA256 of a message.
package com.taobao.a;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class e {
    public static byte[] a(byte[] message, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message);
        } catch (Exception ex) {
            throw new IllegalStateException("HMAC failed", ex);
        }
    }
}
