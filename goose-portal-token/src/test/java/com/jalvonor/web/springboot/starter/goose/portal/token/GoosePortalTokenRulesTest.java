/*
 * Tests the portal interceptor's exclude list and the order in which it reads header and
 * parameter, plus the service's result when no server answers. The settings are System properties
 * and are cleared after each test.
 */
package com.jalvonor.web.springboot.starter.goose.portal.token;

import static org.junit.jupiter.api.Assertions.*;

import com.jalvonor.web.springboot.starter.goose.portal.token.interceptor.GoosePortalTokenInterceptor;
import com.jalvonor.web.springboot.starter.goose.portal.token.model.ETokenStatus;
import com.jalvonor.web.springboot.starter.goose.portal.token.service.GoosePortalTokenService;

import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class GoosePortalTokenRulesTest {
    private static final String EXCLUDE = "token.verify.goose.portal.url.exclude";
    private final GoosePortalTokenInterceptor interceptor = new GoosePortalTokenInterceptor();

    @AfterEach
    void clear() {
        System.clearProperty(EXCLUDE);
        System.clearProperty("token.verify.goose.portal.host");
    }

    @Test
    void configuredExcludePassesUnchecked() {
        // The space after the comma is part of the value, and the test expects /api/free to be
        // matched despite it.
        System.setProperty(EXCLUDE, "/api/open, /api/free");
        assertFalse(interceptor.isRequireVerifyToken(new MockHttpServletRequest("GET", "/api/free")));
        // A path outside the exclude list needs a token, even though no include list is set.
        assertTrue(interceptor.isRequireVerifyToken(new MockHttpServletRequest("GET", "/api/user")));
    }

    @Test
    void headerWinsOverParameter() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("operatorId", "header");
        request.setParameter("operatorId", "parameter");
        request.setParameter("token", "t1");
        // The login id comes from operatorId, and a header wins over a parameter of the same name.
        assertEquals("header", interceptor.getLoginId(request));
        // When no header is given, the token is taken from the parameter.
        assertEquals("t1", interceptor.getToken(request));
    }

    @Test
    void serverDownGivesFailedStatus() throws Exception {
        // Binding a socket and then closing it yields a port with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("token.verify.goose.portal.host", "http://localhost:" + socket.getLocalPort() + "/");
        }
        GoosePortalTokenService service = new GoosePortalTokenService();
        // An empty token returns EMPTY before any connection is tried.
        assertEquals(ETokenStatus.EMPTY, service.checkToken("", "alice"));
        // The refused connection is caught and reported as FAILED. A fresh service is used so that
        // its client picks up this host.
        assertEquals(ETokenStatus.FAILED, service.checkToken("t1", "alice"));
    }
}
