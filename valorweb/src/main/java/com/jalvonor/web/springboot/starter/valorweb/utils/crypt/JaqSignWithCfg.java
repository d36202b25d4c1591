/*
 * Signs messages with a secret looked up by key name. The message bytes and the bytes of
 * config.d(jaqkey) go to e.a, and d.a turns the result into the returned string. The constructor
 * fails with ErrNoCfgLoaded when b.a(cfgPath) returns null.
 */
package com.jalvonor.web.springboot.starter.valorweb.utils.crypt;

import com.google.common.base.Strings;
import com.taobao.a.b;
import com.taobao.a.d;
import com.taobao.a.e;
import com.taobao.wsgsvr.WsgException;

public class JaqSignWithCfg {
    private b config = null;

    public JaqSignWithCfg(String cfgPath) throws WsgException {
        this.config = b.a(cfgPath);
        if (this.config == null) {
            throw new WsgException(WsgException.ErrorCode.ErrNoCfgLoaded);
        }
    }

    /**
     * A null or empty message returns "" before any key lookup.
     */
    public String sign(String message, String jaqkey) throws WsgException {

        if (Strings.isNullOrEmpty(message)) {
            return "";
        }

        String secret = this.config.d(jaqkey);
        byte[] signBytes = e.a(message.getBytes(), secret.getBytes());
        return d.a(signBytes);
    }
}
