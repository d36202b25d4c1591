package com.jalvonor.web.springboot.starter.goose.portal.token.model;

import com.jalvonor.web.springboot.starter.goose.portal.token.interceptor.GoosePortalTokenInterceptor;

public enum ETokenStatus {
    SUCCESS,
    /** No token or login id was given. */
    EMPTY,
    EXPIRE,
    INVALID,
    /** The portal could not be asked. */
    FAILED;

    public boolean isSuccess() {
        return this == SUCCESS;
    }

    /** The status of the portal's errCode: 0 success, 7001001 expired, any other invalid. */
    public static ETokenStatus of(int errCode) {
        return errCode == 0 ? SUCCESS : errCode == GoosePortalTokenInterceptor.ERR_TOKEN_EXPIRED ? EXPIRE : INVALID;
    }
}
