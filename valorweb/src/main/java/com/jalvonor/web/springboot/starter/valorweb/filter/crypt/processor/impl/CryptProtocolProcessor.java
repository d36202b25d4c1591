/*
 * Combines the processors registered for one protocol into a single processor that is applied
 * layer by layer. Each processor is stored twice under the same order key, once for each
 * direction. This lets decrypt and encrypt walk the same set in opposite directions, so they undo
 * each other.
 */
package com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.impl;

import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.IRequestCryptProcessor;
import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.IResponseCryptProcessor;

import java.util.TreeMap;

/**
 * A protocol's chain of processors: decrypt runs them by ascending order, encrypt in the reverse order.
 */
public class CryptProtocolProcessor implements IRequestCryptProcessor, IResponseCryptProcessor {
    private final String protocol;
    /**
     * TreeMap keeps keys sorted, so values() iterates by ascending order.
     */
    private final TreeMap<Integer, IRequestCryptProcessor> requestProcessors = new TreeMap<>();
    private final TreeMap<Integer, IResponseCryptProcessor> responseProcessors = new TreeMap<>();

    public CryptProtocolProcessor(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * Requiring both interfaces guarantees that every registered step can run in both directions.
     * A second processor added under an existing order replaces the first one in both maps.
     */
    public <T extends IRequestCryptProcessor & IResponseCryptProcessor> void addProcessor(int order, T processor) {
        requestProcessors.put(order, processor);
        responseProcessors.put(order, processor);
    }

    /**
     * Stops with null once a processor gives null.
     */
    @Override
    public String decrypt(String msg) {
        for (IRequestCryptProcessor processor : requestProcessors.values()) {
            // The check runs before each step, so a null input passes through no processor at all.
            if (msg == null) {
                break;
            }
            msg = processor.decrypt(msg);
        }
        return msg;
    }

    @Override
    public String encrypt(String msg) {
        // With A at order 1 and B at order 2, decrypt runs A then B and encrypt runs B then A, so
        // the layer peeled first is the one applied last.
        for (IResponseCryptProcessor processor : responseProcessors.descendingMap().values()) {
            msg = processor.encrypt(msg);
        }
        return msg;
    }
}
