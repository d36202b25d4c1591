/*
 * Step types used to tag crypt processors; the factory uses IJM and AES.
 */
package com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor;

public enum ECryptType {
    GZIP,
    AES,
    IJM,
    JAQ
}
