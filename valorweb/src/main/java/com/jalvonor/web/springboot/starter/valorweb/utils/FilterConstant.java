package com.jalvonor.web.springboot.starter.valorweb.utils;

/**
 * filter里常用的一些常量
 */
public class FilterConstant {

    /**
     * 获取server时间与client时间差的参数
     */
    public static final String CLIENT_PARAM_GET_SERVER_TIME = "GetServerTime";

    /**
     * 表示server当前时间的参数
     */
    public static final String SERVER_PARAM_SERVER_TIME = "ServerTimeMS";


	/**
	 * 表示接口初始发起时间
	 */
	public static final String CLIENT_PARAM_CLIENT_TIME = "ClientTimeMS";

	/**
     * 缓存key的参数
     */
    public static final String SERVER_PARAM_CACHE_KEY = "CacheKey";

    /**
     * 是否使用缓存
     */
    public static final String SERVER_PARAM_USE_CACHE = "UseCache";

    /**
     * 接口请求到达后台的时间
     */
    public static final String SERVER_PARAM_REQUEST_ARRIVAL_TIME = "RequestArrivalTime";

    /**
     * 缓存摘要
     */
    public static final String SERVER_PARAM_CACHE_DIGEST = "CacheDigest";


}
