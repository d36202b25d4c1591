/*
 * Adds protocol-aware AES calls on top of AESIVTools. The key and IV are read from configuration
 * under names built from the protocol, then passed to the inherited three-argument encrypt and
 * decrypt.
 */
package com.jalvonor.web.springboot.starter.valorweb.utils.crypt;

import common.base.tools.encrypt.AESIVTools;
import common.config.tools.config.ConfigTools3;

public class CryptAESIVTools extends AESIVTools {

    public static String getAesKey(String protocol) {
        // Lowercases the whole name, so protocol "ACM30" reads crypt.aes.key.acm30.
        String key = String.format("crypt.aes.key.%s", protocol).toLowerCase();
        return ConfigTools3.getNonEmptyString(key);
    }

    public static String getAesIV(String protocol) {
        String key = String.format("crypt.aes.iv.%s", protocol).toLowerCase();
        return ConfigTools3.getNonEmptyString(key);
    }

    public static String encrypt(String protocol, String input) {
        return encrypt(input, getAesKey(protocol), getAesIV(protocol));
    }

    public static String decrypt(String protocol, String input) {
        return decrypt(input, getAesKey(protocol), getAesIV(protocol));
    }
}
