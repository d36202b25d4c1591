/*
 * Tests the EUS interceptor's path rules and the order in which it reads header and parameter,
 * plus the service's result when no server answers. Every setting is a System property and is
 * cleared after each test so that it cannot leak into the next one.
 */
package com.jalvonor.web.springboot.starter.goose.eus.token;

import static org.junit.jupiter.api.Assertions.*;

import com.jalvonor.web.springboot.starter.goose.eus.token.interceptor.GooseEUSTokenInterceptor;
import com.jalvonor.web.springboot.starter.goose.eus.token.service.ETokenStatus;
import com.jalvonor.web.springboot.starter.goose.eus.token.service.GooseEUSTokenService;

import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class GooseEUSTokenRulesTest {
	private static final String INCLUDE = "token.verify.goose.eus.url.include";
	private static final String EXCLUDE = "token.verify.goose.eus.url.exclude";
	private final GooseEUSTokenInterceptor interceptor = new GooseEUSTokenInterceptor();
	
	@AfterEach
	void clear() {
		System.clearProperty(INCLUDE);
		System.clearProperty(EXCLUDE);
		System.clearProperty("token.verify.goose.eus.host");
	}
	
	private boolean required(String uri) {
		// Sends a GET request with only the URI set, since the path is all that the rules look at.
		return interceptor.isRequireVerifyToken(new MockHttpServletRequest("GET", uri));
	}
	
	@Test
	void includeListWinsOverExclude() {
		// With no include list and no exclude list, the test expects that no path needs a token.
		assertFalse(required("/api/user/1"));
		System.setProperty(EXCLUDE, "/api/user");
		assertFalse(required("/api/user/1"));
		// With only an exclude list, every path outside it needs a token.
		assertTrue(required("/api/order/1"));
		System.setProperty(INCLUDE, "/api/user");
		// Once an include list is set, only included paths need a token, so /api/order/1 no longer
		// does even though it is not excluded.
		assertTrue(required("/api/user/1"));
		assertFalse(required("/api/order/1"));
	}
	
	@Test
	void headerWinsOverParameter() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("token", "header");
		request.setParameter("token", "parameter");
		request.setParameter("mac", "m1");
		assertEquals("header", interceptor.getToken(request));
		assertEquals("m1", interceptor.getMac(request));
		// A header wins over a parameter, a parameter is used when no header is given, and a value
		// found in neither gives an empty string.
		assertEquals("", interceptor.getLoginId(request));
	}
	
	@Test
	void serverDownGivesFailedStatus() throws Exception {
		// Binding a socket and then closing it yields a port with nothing listening on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("token.verify.goose.eus.host", "http://localhost:" + socket.getLocalPort() + "/");
		}
		GooseEUSTokenService service = new GooseEUSTokenService();
		// An empty mac returns EMPTY before any connection is tried.
		assertEquals(ETokenStatus.EMPTY, service.checkToken("t", "", "alice"));
		// The refused connection is caught and reported as FAILED. A fresh service is used so that
		// its client picks up this host.
		assertEquals(ETokenStatus.FAILED, service.checkToken("t", "m1", "alice"));
	}
}
