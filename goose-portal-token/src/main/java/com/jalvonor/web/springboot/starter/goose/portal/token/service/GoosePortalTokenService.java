/*
 * Asks the portal for the user detail of a login id with a token, and maps the answer to an
 * ETokenStatus. Empty input returns EMPTY without a call. A non-2xx answer, a missing body or any
 * exception gives FAILED. Otherwise the portal's errCode decides the status, and the user detail
 * itself is not used.
 */
package com.jalvonor.web.springboot.starter.goose.portal.token.service;

import com.google.common.base.Strings;
import com.jalvonor.web.springboot.starter.goose.portal.token.model.ETokenStatus;
import com.jalvonor.web.springboot.starter.goose.portal.token.model.GooseWebApiResponse;
import com.jalvonor.web.springboot.starter.goose.portal.token.model.UserDetailResponse;
import com.jalvonor.web.springboot.starter.goose.portal.token.service.config.GooseApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoosePortalTokenService {

    private Logger logger = LoggerFactory.getLogger(GoosePortalTokenService.class);

    /**
     * The client is built once per service instance, so the host and timeouts read at first use
     * stay fixed for that instance.
     */
    private IGoosePortalApi goosePortalApi;

    /**
     * Asks the portal for the user detail of loginId with token. A failed call gives FAILED, never an exception.
     */
    public ETokenStatus checkToken(String token, String loginId) {
        // Strings.isNullOrEmpty treats null and "" alike, so either missing value returns EMPTY.
        if (Strings.isNullOrEmpty(token) || Strings.isNullOrEmpty(loginId)) {
            return ETokenStatus.EMPTY;
        }
        try {
            // The login id goes first here and the token second, which is the opposite of this
            // method's own parameter order.
            Response<GooseWebApiResponse<UserDetailResponse>> response = getGoosePortalApi().getUserDetailV1(loginId, token).execute();
            // A broken answer gives FAILED rather than INVALID, which keeps a portal fault apart
            // from a rejected token.
            if (!response.isSuccessful() || response.body() == null) {
                logger.warn("Goose portal token check answered HTTP {}", response.code());
                return ETokenStatus.FAILED;
            }
            // For example, errCode 0 gives SUCCESS, 7001001 gives EXPIRE and 7001002 gives
            // INVALID.
            return ETokenStatus.of(response.body().getErrCode());
        } catch (Exception e) {
            logger.warn("Goose portal token check failed: {}", e.toString());
            return ETokenStatus.FAILED;
        }
    }

    /**
     * The Retrofit client on GooseApiConfig's host and timeouts, built on first use.
     */
    private synchronized IGoosePortalApi getGoosePortalApi() {
        // Timeouts are in milliseconds and come from GooseApiConfig. The method is synchronized so
        // that two threads cannot each build a client.
        if (goosePortalApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(GooseApiConfig.goosePortalApiConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(GooseApiConfig.goosePortalApiReadTimeout(), TimeUnit.MILLISECONDS)
                    .build();
            goosePortalApi = new Retrofit.Builder().baseUrl(GooseApiConfig.goosePortalApiHosts()).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(IGoosePortalApi.class);
        }
        return goosePortalApi;
    }
}
