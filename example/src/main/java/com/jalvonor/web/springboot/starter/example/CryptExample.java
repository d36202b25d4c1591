package com.jalvonor.web.springboot.starter.example;

import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl.CryptProtocolProcessor;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl.CryptProtocolProcessorFactory;
import com.jalvonor.web.springboot.starter.valorweb.utils.crypt.JaqSecurity;

import common.config.tools.config.ConfigTools3;

/**
 * The crypt library's example: ACM30 encrypts the text and decrypts it back, then JAQ signs it and checks the signature.
 * Keys and the JAQ config come from application.properties.
 */
public class CryptExample {

    public static void main(String[] args) {
        String text = args[0];
        CryptProtocolProcessor acm30 = CryptProtocolProcessorFactory.getProcessor("ACM30");
        String cipherText = acm30.encrypt(text);
        System.out.println("ACM30 cipher text: " + cipherText);
        System.out.println("ACM30 decrypted:   " + acm30.decrypt(cipherText));

        JaqSecurity.init(ConfigTools3.getNonEmptyString("example.jaq.cfg"));
        String jaqKey = ConfigTools3.getNonEmptyString("example.jaq.key");
        String sign = JaqSecurity.sign(text, jaqKey);
        System.out.println("JAQ signature:     " + sign);
        System.out.println("JAQ signature checks: " + JaqSecurity.checkSign(text, jaqKey, sign));
    }
}
