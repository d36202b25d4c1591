/*
 * Integer codes for decrypt outcomes (success 1, failure -1, verify failure -2) and for algorithm
 * choice (AES 1, SM4 2).
 */
package com.jalvonor.web.springboot.starter.valorweb.utils.crypt.ijiami;

public class IJMConstants {
    public static int DECRYPT_STATUS_SUCCESS = 1;
    public static int DECRYPT_STATUS_FAILED = -1;
    public static int DECRYPT_STATUS_verify_FAILED = -2;

    public static int ALGORITHM_AES = 1;
    public static int ALGORITHM_SM4 = 2;

}
