/*
 * Checks the token on each intercepted request before its handler runs. preHandle first asks
 * isRequireVerifyToken whether the URI starts with a configured exclusion prefix. If it does not,
 * verifyToken reads token and operatorId from a header or request parameter and passes them to
 * GoosePortalTokenService.checkToken. A failing ETokenStatus becomes a JSON ApiBaseResponse that
 * is written straight to the response, and returning false stops the handler chain.
 */
package com.jalvonor.web.springboot.starter.goose.portal.token.interceptor;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.jalvonor.web.springboot.starter.goose.portal.token.model.ETokenStatus;
import com.jalvonor.web.springboot.starter.goose.portal.token.service.GoosePortalTokenService;

import comm.base.tools.api.model.ApiBaseResponse;

import common.config.tools.config.ConfigTools3;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Description: Goose portal token checker
 **/
public class GoosePortalTokenInterceptor extends HandlerInterceptorAdapter {

    private Logger logger = LoggerFactory.getLogger(GoosePortalTokenInterceptor.class);

    /**
     * These codes go into the JSON body: the EXPIRE status maps to ERR_TOKEN_EXPIRED, and every
     * other failing status maps to ERR_TOKEN_INVALID.
     */
    public static final int ERR_TOKEN_EXPIRED = 7001001;
    public static final int ERR_TOKEN_INVALID = 7001002;

    /**
     * The interceptor holds its own service instance, and every token check goes through it.
     */
    private GoosePortalTokenService apiTokenService = new GoosePortalTokenService();
    private Gson gson = new Gson();

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (isRequireVerifyToken(request)) {
            ETokenStatus status = verifyToken(request, response);
            if (!status.isSuccess()) {
                setErrorResponse(response, status);
                // Returning false tells Spring MVC that the response is already written, so the
                // handler and any later interceptors' preHandle do not run.
                return false;
            }
        }
        return true;
    }

    public String getToken(HttpServletRequest request) {
        return getParameter(request, "token");
    }

    public String getLoginId(HttpServletRequest request) {
        return getParameter(request, "operatorId");
    }

    /**
     * Verify if the current request needs token verification
     */
    public Boolean isRequireVerifyToken(HttpServletRequest request) {
        // @RequestMapping url
        String url = request.getRequestURI();
        // Each entry is a URI prefix. For example, the entry /api/open skips /api/open/list. When
        // the list is empty, the loop finds no match and the request is verified.
        List<String> excludeUrls = ConfigTools3.getAsList("token.verify.goose.portal.url.exclude");
        for (String e : excludeUrls) {
            if (url.startsWith(e)) {
                return false;
            }
        }
        return true;
    }

    public ETokenStatus verifyToken(HttpServletRequest request, HttpServletResponse response) {
        String token = getToken(request);
        String loginId = getLoginId(request);
        return apiTokenService.checkToken(token, loginId);
    }

    /**
     * 令牌校验失败时，设置异常返回提示
     */
    private void setErrorResponse(HttpServletResponse response, ETokenStatus status) {
        if (status.isSuccess()) {
            return;
        }
        ApiBaseResponse apiResponse = new ApiBaseResponse();
        if (status == ETokenStatus.EXPIRE) {
            apiResponse.setErrCode(ERR_TOKEN_EXPIRED);
            apiResponse.setMessage(String.format("Invalid Token [%s]", status.toString()));
        } else {
            apiResponse.setErrCode(ERR_TOKEN_INVALID);
            apiResponse.setMessage(status.toString());
        }
        try {
            // This drops any buffered body bytes so the JSON error is the only content. A
            // committed response cannot be reset, and resetBuffer would throw
            // IllegalStateException, which is why the check is needed.
            if (!response.isCommitted())
                response.resetBuffer();
            // The status code is not set on this path, so clients tell a failure apart by errCode
            // in the JSON body.
            response.setContentType(MediaType.APPLICATION_JSON_VALUE);
            String payload = gson.toJson(apiResponse);
            OutputStream out = response.getOutputStream();
            out.write(payload.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // If building or writing the body throws, the exception is logged and the status is
            // set to 503 instead.
            logger.info("Token verify failed!", e);
            response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
        }
    }

    /**
     * 从HttpServletRequest中取出Parameter or Header
     */
    private String getParameter(HttpServletRequest request, String key) {
        // The header is tried before the request parameter, and a null or empty value falls
        // through to the next source. When both sources are missing, "" is returned, so callers
        // never get null from this method.
        String v = request.getHeader(key);
        if (!Strings.isNullOrEmpty(v)) {
            return v;
        }
        v = request.getParameter(key);
        if (!Strings.isNullOrEmpty(v)) {
            return v;
        }
        return "";
    }

}
