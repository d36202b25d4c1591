// Stand-in for the JAQ SDK: checks a signature by computing it again.
package com.taobao.wsgsvr;

import com.taobao.a.b;
import com.taobao.a.d;
import com.taobao.a.e;

public class SignCheckWithCfg {
    private final b config;

    public SignCheckWithCfg(String cfgPath) throws WsgException {
        config = b.a(cfgPath);
        if (config == null) {
            throw new WsgException(WsgException.ErrorCode.ErrNoCfgLoaded);
        }
    }

    public boolean doSignCheck(String input, String key, String sign) {
        String expected = input == null || input.isEmpty() ? ""
                : d.a(e.a(input.getBytes(), config.d(key).getBytes()));
        return expected.equals(sign);
    }
}
