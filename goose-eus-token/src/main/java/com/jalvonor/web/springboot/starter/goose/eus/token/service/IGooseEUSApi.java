package com.jalvonor.web.springboot.starter.goose.eus.token.service;

import comm.base.tools.api.model.ApiBaseResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IGooseEUSApi {
	
	/**
	 * token, mac and loginId go as headers, the same names the interceptor reads.
	 */
	@POST("/api/eus/token/check")
	Call<ApiBaseResponse> checkToken(@Header("token") String token, @Header("mac") String mac, @Header("loginId") String loginId);
}
