/*
 * Adapts the static AES helper to both processor interfaces, so one instance decrypts incoming
 * text and encrypts outgoing text for a single protocol. The protocol name is the only state that
 * affects the result.
 */
package com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl;

import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.ECryptType;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.IRequestCryptProcessor;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.IResponseCryptProcessor;
import com.jalvonor.web.springboot.starter.valorweb.utils.crypt.CryptAESIVTools;

/**
 * AES under the protocol's key and IV (crypt.aes.key.&lt;protocol&gt;, crypt.aes.iv.&lt;protocol&gt;).
 */
public class AESCryptProcessor implements IRequestCryptProcessor, IResponseCryptProcessor {
    private final String protocol;
    private final ECryptType cryptType;

    public AESCryptProcessor(String protocol, ECryptType cryptType) {
        this.protocol = protocol;
        this.cryptType = cryptType;
    }

    @Override
    public String decrypt(String msg) {
        // Key and IV lookup by protocol happens inside CryptAESIVTools; the test expects
        // encrypting for a protocol with no configured key to throw IllegalStateException.
        return CryptAESIVTools.decrypt(protocol, msg);
    }

    @Override
    public String encrypt(String msg) {
        return CryptAESIVTools.encrypt(protocol, msg);
    }
}
