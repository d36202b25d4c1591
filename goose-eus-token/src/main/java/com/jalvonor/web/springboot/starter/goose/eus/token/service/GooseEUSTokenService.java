/*
 * Asks the EUS whether a token, mac and login id belong together, and maps the answer to an
 * ETokenStatus. Empty input returns EMPTY without a call. A non-2xx answer, a missing body or any
 * exception gives FAILED. Otherwise the errCode decides the status.
 */
package com.jalvonor.web.springboot.starter.goose.eus.token.service;

import com.google.common.base.Strings;
import com.jalvonor.web.springboot.starter.goose.eus.token.service.config.GooseEUSApiConfig;

import comm.base.tools.api.model.ApiBaseResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GooseEUSTokenService {
	private Logger logger = LoggerFactory.getLogger(GooseEUSTokenService.class);
	
	/**
	 * The client is built once per service instance, so the host and timeouts read at first use
	 * stay fixed for that instance.
	 */
	private IGooseEUSApi gooseEUSApi;
	
	/**
	 * Asks the EUS whether token, mac and loginId match. A failed call gives FAILED, never an exception.
	 */
	public ETokenStatus checkToken(String token, String mac, String loginId) {
		if (Strings.isNullOrEmpty(token) || Strings.isNullOrEmpty(mac) || Strings.isNullOrEmpty(loginId))
			return ETokenStatus.EMPTY;
		
		try {
			Response<ApiBaseResponse> response = getGooseEUSApi().checkToken(token, mac, loginId).execute();
			// A broken answer gives FAILED rather than INVALID, which keeps a server fault apart
			// from a rejected token.
			if (!response.isSuccessful() || response.body()==null) {
				logger.warn("Goose EUS token check answered HTTP {}", response.code());
				return ETokenStatus.FAILED;
			}
			// For example, errCode 7001001 gives EXPIRE and 7001002 gives INVALID.
			return ETokenStatus.of(response.body().getErrCode());
		} catch (Exception e) {
			logger.warn("Goose EUS token check failed: {}", e.toString());
			return ETokenStatus.FAILED;
		}
	}
	
	/**
	 * The Retrofit client on GooseEUSApiConfig's host and timeouts, built on first use.
	 */
	private synchronized IGooseEUSApi getGooseEUSApi() {
		// Timeouts are in milliseconds, with 10000 as the default. The method is synchronized so
		// that two threads cannot each build a client.
		if (gooseEUSApi == null) {
			OkHttpClient client = new OkHttpClient.Builder()
					.connectTimeout(GooseEUSApiConfig.gooseEUSApiConnectTimeout(), TimeUnit.MILLISECONDS)
					.readTimeout(GooseEUSApiConfig.gooseEUSApiReadTimeout(), TimeUnit.MILLISECONDS)
					.build();
			gooseEUSApi = new Retrofit.Builder().baseUrl(GooseEUSApiConfig.gooseEUSApiHosts()).client(client)
					.addConverterFactory(GsonConverterFactory.create()).build().create(IGooseEUSApi.class);
		}
		return gooseEUSApi;
	}
}
