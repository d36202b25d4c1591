/*
 * Maps each protocol constant to its code string and answers whether a given string is a supported
 * protocol or one of the two VOD codes. Matching is exact and case-sensitive, done with
 * contentEquals on the stored string.
 */
package com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor;

import com.google.common.base.Strings;

public enum EProtocol {
    PROTOCOL_3("3"),
    PROTOCOL_4("4"),

    PROTOCOL_ACM1("ACM1"),
    PROTOCOL_ACM11("ACM11"),
    PROTOCOL_ACM20("ACM20"),
    PROTOCOL_ACM21("ACM21"),
    PROTOCOL_ACM30("ACM30"),
    PROTOCOL_UNKOWN("UNKOWN");

    private String protocol = "UNKOWN";

    private EProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocol() {
        return protocol;
    }

    public boolean equal(String protocol) {
        return this.protocol.contentEquals(protocol);
    }

    /**
     * Null or empty input returns false; otherwise any constant except PROTOCOL_UNKOWN must match,
     * so "ACM30" gives true while "UNKOWN" and "acm30" give false.
     */
    public static boolean isSupportProtocol(String protocol) {
        if (Strings.isNullOrEmpty(protocol)) {
            return false;
        }

        for (EProtocol p : values()) {
            if (p != PROTOCOL_UNKOWN && p.equal(protocol)) {
                return true ;
            }
        }

        return false;
    }

    public static boolean isVod(String protocol) {
        if (PROTOCOL_3.equal(protocol) || PROTOCOL_4.equal(protocol)) {
            return true;
        }

        return false;
    }
}
