/*
 * Static accessors for the portal host and its connect and read timeouts, each read through
 * ConfigTools3. Both timeouts are fetched with 10000 passed as the default value.
 */
package com.jalvonor.web.springboot.starter.goose.portal.token.service.config;

import common.config.tools.config.ConfigTools3;

public class GooseApiConfig {
    public static String goosePortalApiHosts() {
        return ConfigTools3.getString("token.verify.goose.portal.host");
    }

    public static int goosePortalApiConnectTimeout() {
        return ConfigTools3.getInt("token.verify.goose.portal.connectTimeout", 10000);
    }

    public static int goosePortalApiReadTimeout() {
        return ConfigTools3.getInt("token.verify.goose.portal.readTimeout", 10000);
    }
}
