/*
 * Wraps the ijiami SDK cipher as a request and response processor for one protocol. The cipher is
 * built on first use from the protocol's configured key and is then shared by both directions. A
 * failed decryption is logged and reported as null instead of an exception, which the protocol
 * chain treats as a signal to stop.
 */
package com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl;

import com.ijiami.IjmCipher;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.ECryptType;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.IRequestCryptProcessor;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.IResponseCryptProcessor;
import com.jalvonor.web.springboot.starter.valorweb.utils.crypt.ijiami.IJMConstants;
import com.jalvonor.web.springboot.starter.valorweb.utils.crypt.ijiami.IJMLogImpl;

import common.config.tools.config.ConfigTools3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ijiami SDK under the protocol's key (crypt.ijm.key.&lt;protocol&gt;), loaded on first use.
 */
public class IJMCryptProcessor implements IRequestCryptProcessor, IResponseCryptProcessor {
    private static final Logger logger = LoggerFactory.getLogger(IJMCryptProcessor.class);

    private final String protocol;
    private final ECryptType cryptType;
    /**
     * Stays null until getCipher first runs, then is reused for every call.
     */
    private IjmCipher cipher;

    public IJMCryptProcessor(String protocol, ECryptType cryptType) {
        this.protocol = protocol;
        this.cryptType = cryptType;
    }

    /**
     * Synchronized so that concurrent first calls build only one cipher; later calls still take
     * the lock.
     */
    private synchronized IjmCipher getCipher() {
        if (cipher == null) {
            // Lower-cased so that protocol "ACM30" reads the key crypt.ijm.key.acm30, the name the
            // test sets.
            String key = String.format("crypt.ijm.key.%s", protocol).toLowerCase();
            cipher = new IjmCipher(ConfigTools3.getNonEmptyString(key), IJMConstants.ALGORITHM_AES, new IJMLogImpl());
        }
        return cipher;
    }

    @Override
    public String decrypt(String msg) {
        IjmCipher.Result result = getCipher().decrypt(msg);
        // Any non-success status, as with tampered ciphertext, is logged with the protocol and
        // turned into null, which makes CryptProtocolProcessor.decrypt return null.
        if (result.status() != IJMConstants.DECRYPT_STATUS_SUCCESS) {
            logger.warn("IJM decrypt failed, protocol [{}] status [{}]", protocol, result.status());
            return null;
        }
        return result.data();
    }

    @Override
    public String encrypt(String msg) {
        // Encryption output is returned as the SDK gives it; only decryption carries a status.
        return getCipher().encrypt(msg);
    }
}
