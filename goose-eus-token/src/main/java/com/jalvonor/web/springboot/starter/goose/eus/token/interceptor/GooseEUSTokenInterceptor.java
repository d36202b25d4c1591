/*
 * Checks a token on incoming MVC requests before the handler runs. Config keys decide, by URI
 * prefix, whether a request needs checking. The token, mac and loginId are read from headers, or
 * from request parameters when the header is empty. They are then passed to
 * GooseEUSTokenService.checkToken. When the check fails, a JSON ApiBaseResponse with an error code
 * replaces the response and the handler is never called.
 */
package com.jalvonor.web.springboot.starter.goose.eus.token.interceptor;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.jalvonor.web.springboot.starter.goose.eus.token.service.ETokenStatus;
import com.jalvonor.web.springboot.starter.goose.eus.token.service.GooseEUSTokenService;

import comm.base.tools.api.model.ApiBaseResponse;

import common.config.tools.config.ConfigTools3;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class GooseEUSTokenInterceptor extends HandlerInterceptorAdapter {
	private Logger logger = LoggerFactory.getLogger(GooseEUSTokenInterceptor.class);
	public static final int ERR_TOKEN_EXPIRED = 7001001;
	public static final int ERR_TOKEN_INVALID = 7001002;
	
	private GooseEUSTokenService apiTokenService = new GooseEUSTokenService();
	private Gson gson = new Gson();
		
	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		if (isRequireVerifyToken(request)) {
			ETokenStatus status = verifyToken(request, response);
			// Returning false stops the handler chain, so the error body written by
			// setErrorResponse is the whole reply.
			if (status.isSuccess()==false) {
				setErrorResponse(response, status);
				return false;
			}
		}
		
		return true;
	}
	
	public String getToken(HttpServletRequest request) {
		return getParameter(request, "token");
	}
	
	public String getMac(HttpServletRequest request) {
		return getParameter(request, "mac");
	}
	
	public String getLoginId(HttpServletRequest request) {
		return getParameter(request, "loginId");
	}
	
	/**
	 * The include list takes priority: when it is set, the exclude list is never read. For
	 * example, with include ["/api/order"], "/api/order/1" is verified and "/api/user" is not. If
	 * both lists are empty, no request is verified.
	 */
	public Boolean isRequireVerifyToken(HttpServletRequest request) {
		String url = request.getRequestURI();
				
		List<String> includeUrls = ConfigTools3.getAsList("token.verify.goose.eus.url.include");
		if (includeUrls.isEmpty()==false) {			
			return includeUrls.stream().anyMatch(e -> url.startsWith(e));
		}
		
		List<String> excludeUrls = ConfigTools3.getAsList("token.verify.goose.eus.url.exclude");
		if (excludeUrls.isEmpty()==false) {			
			return excludeUrls.stream().noneMatch(e -> url.startsWith(e));
		}
		
		return false;
	}
	
	public ETokenStatus verifyToken(HttpServletRequest request, HttpServletResponse response) {
		String token = this.getToken(request);
		String mac = this.getMac(request);
		String loginId = this.getLoginId(request);
		
		// Values that are missing reach checkToken as "" and never as null.
		return apiTokenService.checkToken(token, mac, loginId);
	}
	
	private void setErrorResponse(HttpServletResponse response, ETokenStatus status) {
		if (status.isSuccess())
			return;
		
		ApiBaseResponse apiResponse = new ApiBaseResponse();
		// Only EXPIRE maps to ERR_TOKEN_EXPIRED (7001001). Every other non-success status gets
		// ERR_TOKEN_INVALID (7001002), with the status name as its message.
		if (status==ETokenStatus.EXPIRE) {
			apiResponse.setErrCode(ERR_TOKEN_EXPIRED);
			apiResponse.setMessage(String.format("Invalid Token [%s]", status.toString()));
		} else {
			apiResponse.setErrCode(ERR_TOKEN_INVALID);
			apiResponse.setMessage(status.toString());
		}
		try {
			// resetBuffer throws IllegalStateException on a committed response, so it runs only
			// before the commit, to drop any partial body.
			if (!response.isCommitted())
				response.resetBuffer();

			response.setContentType("application/json");
			String payload = gson.toJson(apiResponse);			
			OutputStream out = response.getOutputStream();
			out.write(payload.getBytes(StandardCharsets.UTF_8));			
		} catch (Exception e) {
			logger.info("Token verify failed!", e);
			response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
		}
	}
	
	/**
	 * A non-empty header beats a query or form parameter of the same name.
	 */
	private String getParameter(HttpServletRequest request, String key) {
		/// Get token from http header
		String v = request.getHeader(key);
		if (!Strings.isNullOrEmpty(v))
			return v;
		
		/// Get token from url request parameter
		v = request.getParameter(key);
		if (!Strings.isNullOrEmpty(v))
			return v;
				
		return "";
	}
}
