/*
 * Wraps three config-driven helpers behind static methods: CheckWithConfig for encrypting and
 * decrypting bytes and strings, SignCheckWithCfg for verifying signatures, and JaqSignWithCfg for
 * producing them. init builds all three from one config path, and it must run before any other
 * method, because those methods call the static fields it fills. Each method takes a key name and
 * turns a helper's exception into an IllegalStateException that names that key. checkSign is the
 * exception: it reports failure as false.
 */
package com.jalvonor.web.springboot.starter.valorweb.utils.crypt;

import com.google.common.base.Strings;
import com.taobao.wsg.signcheck.CheckWithConfig;
import com.taobao.wsgsvr.SignCheckWithCfg;

import java.security.Signature;

public class JaqSecurity {
    private static CheckWithConfig checkWithConfig = null;
    private static SignCheckWithCfg signCheckWithCfg = null;
    private static JaqSignWithCfg jaqSignWithCfg = null;
    private static Signature signature = null;

    private static String m_cfgPath;

    /**
     * Synchronized and one-shot: a second call throws and reports the path of the first. m_cfgPath
     * is set only after all three helpers are built.
     */
    public static synchronized void init(String cfgPath) {
        if (checkWithConfig != null || signCheckWithCfg != null) {
            throw new IllegalStateException("Has init by cfg " + m_cfgPath);
        }

        try {
            checkWithConfig = new CheckWithConfig(cfgPath);
            signCheckWithCfg = new SignCheckWithCfg(cfgPath);
            jaqSignWithCfg = new JaqSignWithCfg(cfgPath);
            m_cfgPath = cfgPath;
        } catch (Exception e) {
            throw new IllegalStateException("Init failed by cfg " + cfgPath, e);
        }
    }

    public static byte[] encrypt(byte[] input, String jaqKey) {

        try {
            return checkWithConfig.encrypt(input, jaqKey);
        } catch (Exception e) {
            throw new IllegalStateException("Encrypt failed by key " + jaqKey, e);
        }
    }

    public static String encrypt(String input, String jaqKey) {
        try {
            // Null or empty input returns "" without calling the helper.
            if (Strings.isNullOrEmpty(input)) {
                return "";
            }

            return checkWithConfig.encrypt(input, jaqKey);
        } catch (Exception e) {
            throw new IllegalStateException("Encrypt failed by key " + jaqKey, e);
        }
    }

    public static String sign(String input, String jaqKey) {
        try {
            return jaqSignWithCfg.sign(input, jaqKey);
        } catch (Exception e) {
            throw new IllegalStateException("Sign failed by key " + jaqKey, e);
        }
    }

    public static byte[] decrypt(byte[] input, String jaqKey) {
        try {
            return checkWithConfig.decrypt(input, jaqKey);
        } catch (Exception e) {
            throw new IllegalStateException("Decrypt failed by key " + jaqKey, e);
        }
    }

    /**
     * Any exception is printed and reported as an unmatched signature (false) rather than thrown.
     */
    public static boolean checkSign(String input, String jaqKey, String sign) {
        try {
            return signCheckWithCfg.doSignCheck(input, jaqKey, sign);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
