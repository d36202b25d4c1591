/*
 * A generic API response wrapper: one constructor carries a result, and the other carries only an
 * error code and message for failures.
 */
package com.jalvonor.web.springboot.starter.goose.portal.token.model;

import comm.base.tools.api.model.ApiResponse;

public class GooseWebApiResponse<T> extends ApiResponse<T> {

    public GooseWebApiResponse(T result) {
        super(result);
    }

    public GooseWebApiResponse(int code, String msg) {
        setErrCode(code);
        setMessage(msg);
    }
}
