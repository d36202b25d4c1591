package com.jalvonor.web.springboot.starter.goose.eus.token.service.config;

import common.config.tools.config.ConfigTools3;

public class GooseEUSApiConfig {
	/**
	 * Base host for the EUS API. No default is given here.
	 */
	public static String gooseEUSApiHosts() {
		return ConfigTools3.getString("token.verify.goose.eus.host");
	}
	
	public static int gooseEUSApiConnectTimeout() {
		return ConfigTools3.getInt("token.verify.goose.eus.connectTimeout", 10000);
	}
	
	public static int gooseEUSApiReadTimeout() {
		return ConfigTools3.getInt("token.verify.goose.eus.readTimeout", 10000);
	}
}
