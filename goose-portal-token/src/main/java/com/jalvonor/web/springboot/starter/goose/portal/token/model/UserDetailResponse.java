package com.jalvonor.web.springboot.starter.goose.portal.token.model;

/**
 * The portal's user detail. Only the answer's errCode is read, so no field of it is mapped.
 */
public class UserDetailResponse {
}
