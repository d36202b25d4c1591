/*
 * A Retrofit declaration of the portal call that fetches a user's details. It sends the operator
 * id and token as HTTP headers in a POST with a JSON content type and no body.
 */
package com.jalvonor.web.springboot.starter.goose.portal.token.service;

import com.jalvonor.web.springboot.starter.goose.portal.token.model.GooseWebApiResponse;
import com.jalvonor.web.springboot.starter.goose.portal.token.model.UserDetailResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IGoosePortalApi {

    @Headers({"Content-Type: application/json"})
    @POST("/api/web/account/getUserDetail/outer/v1")
    Call<GooseWebApiResponse<UserDetailResponse>> getUserDetailV1(@Header("operatorId") String operatorId,
                                                                  @Header("token") String token);
}
