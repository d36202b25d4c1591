package com.jalvonor.web.springboot.starter.goose.eus.token.service;

import com.jalvonor.web.springboot.starter.goose.eus.token.interceptor.GooseEUSTokenInterceptor;

public enum ETokenStatus {
	SUCCESS,
	/** No token, mac or login id was given. */
	EMPTY,
	EXPIRE,
	INVALID,
	/** The EUS could not be asked. */
	FAILED;

	public boolean isSuccess() {
		return this == SUCCESS;
	}

	/** The status of the EUS errCode: 0 success, 7001001 expired, any other invalid. */
	public static ETokenStatus of(int errCode) {
		return errCode == 0 ? SUCCESS : errCode == GooseEUSTokenInterceptor.ERR_TOKEN_EXPIRED ? EXPIRE : INVALID;
	}
}
