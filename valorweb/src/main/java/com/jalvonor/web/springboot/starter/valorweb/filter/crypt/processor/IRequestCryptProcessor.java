package com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor;

/**
 * 请求解密和验签接口
 */
public interface IRequestCryptProcessor {
    /**
     * 解密方法
     * @param msg
     * @return
     */
    String decrypt(String msg);

    /**
     * 验签方法，默认为true
     * @param msg
     * @param sign
     * @return
     */
    default boolean checkSignature(String msg, String sign) {
        return true;
    }

    /**
     * 是否需要处理请求解密，默认为true
     * @return
     */
    default boolean isRequestCrypt() {
        return true;
    }

    /**
     * 是否需要处理验签，默认为false
     * @return
     */
    default boolean isRequestSign() {
        return false;
    }
}
