// Stand-in for the JAQ SDK's error.
package com.taobao.wsgsvr;

public class WsgException extends Exception {

    public enum ErrorCode {
        ErrNoCfgLoaded
    }

    public WsgException(ErrorCode code) {
        super(code.name());
    }
}
