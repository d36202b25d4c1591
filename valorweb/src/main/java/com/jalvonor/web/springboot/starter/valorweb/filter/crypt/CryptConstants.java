/*
 * Config key names for the crypt filter: the request decrypt and verify switches, the response
 * encrypt and sign switches, the AES key and IV, and the algorithm type, plus default AES key and
 * IV values.
 */
package com.jalvonor.web.springboot.starter.valorweb.filter.crypt;

public class CryptConstants {

    /**
     * 请求解密开关
     */
    public static final String CRYPT_CFG_CRYPT_REQUEST = "crypt.crypt.request";
    /**
     * 请求验签开关
     */
    public static final String CRYPT_CFG_SIGN_REQUEST = "crypt.sign.request";
    /**
     * 响应加密开关
     */
    public static final String CRYPT_CFG_CRYPT_RESPONSE = "crypt.crypt.response";

    /**
     * 响应签名开关
     */
    public static final String CRYPT_CFG_SIGN_RESPONSE = "crypt.sign.response";


    /**
     * CryptAESIVTools does not read these two names; it builds its own per-protocol names such as
     * crypt.aes.key.acm30.
     */
    public static final String CRYPT_CFG_AES_KEY = "crypt.aes.key";
    public static final String CRYPT_CFG_AES_IV = "crypt.aes.iv";

    public static final String CRYPT_CFG_ALGORITHM_TYPE = "crypt.algorithm.type";

    public static final String CRYPT_CFG_AES_KEY_DEFAULT = "ZCOyzKPzF2ckGQWwNhgpBr==";
    public static final String CRYPT_CFG_AES_IV_DEFAULT = "oDG&6zcgcpvqkgv6";



}
