package com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor;

/**
 * 响应加密和签名接口
 */
public interface IResponseCryptProcessor {

    /**
     * 加密方法
     *
     * @param msg 明文
     * @return 加密密文
     */
    String encrypt(String msg);

    /**
     * 签名，若不签名可以不实现
     *
     * @param msg 明文
     * @return 签名
     */
    default String signature(String msg) {
        return "";
    }

    /**
     * 是否需要处理响应加密，默认为true
     *
     * @return true/false
     */
    default boolean isResponseCrypt() {
        return true;
    }

    /**
     * 是否需要处理响应签名，默认为false
     *
     * @return true/false
     */
    default boolean isResponseSign() {
        return false;
    }
}
