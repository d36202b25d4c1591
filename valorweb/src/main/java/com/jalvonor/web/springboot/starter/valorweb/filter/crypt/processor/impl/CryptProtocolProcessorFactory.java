/*
 * Keeps a static, insertion-ordered registry of protocol processors keyed by protocol string,
 * which the static initializer fills with one ACM30 processor. That processor holds an IJM step
 * under 1 and an AES step under 2, both built with the ACM30 string. Callers look processors up
 * with getProcessor and may register more with addProcessor.
 */
package com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl;

import com.google.common.collect.Maps;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.ECryptType;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.EProtocol;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CryptProtocolProcessorFactory {
    private static final Logger logger = LoggerFactory.getLogger(CryptProtocolProcessorFactory.class);

    private static Map<String, CryptProtocolProcessor> processorMap = Maps.newLinkedHashMap();

    static {
        initProcessor();
    }

    /**
     * Returns null when no processor is registered under the exact protocol string.
     */
    public static CryptProtocolProcessor getProcessor(String protocol) {
        if (processorMap.containsKey(protocol)) {
            return processorMap.get(protocol);
        }

        return null;
    }

    /**
     * Keys by the processor's own protocol, so a second processor with the same protocol replaces
     * the first.
     */
    public static void addProcessor(CryptProtocolProcessor processor) {
        processorMap.put(processor.getProtocol(), processor);
    }

    public static void initProcessor() {
        addProcessor(getACM30Processor());
    }

    private static CryptProtocolProcessor getACM30Processor() {
        String protocol = EProtocol.PROTOCOL_ACM30.getProtocol();
        CryptProtocolProcessor acm30Processor = new CryptProtocolProcessor(protocol);
        acm30Processor.addProcessor(1, new IJMCryptProcessor(protocol, ECryptType.IJM));
        acm30Processor.addProcessor(2, new AESCryptProcessor(protocol, ECryptType.AES));

        return acm30Processor;
    }
}
