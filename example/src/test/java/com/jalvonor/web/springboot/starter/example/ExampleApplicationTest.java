/*
 * Runs the whole app through MockMvc against a GooseStubServer, which answers both the portal and
 * the EUS token checks from a temporary token file. The static setup starts the server and writes
 * its address into System properties, where the token services read their hosts when they first
 * build their clients. The tests then check the portal guard, the EUS guard and the order in which
 * the locale sources are chosen.
 */
package com.jalvonor.web.springboot.starter.example;

import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jalvonor.web.springboot.starter.goose.stub.GooseStubServer;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {
    private static HttpServer goose;

    @Autowired
    private MockMvc mvc;

    @BeforeAll
    static void startGoose(@TempDir Path dir) throws Exception {
        // Each line holds token, loginId, mac and expiry. For alice with mac m1, "good" is still
        // valid and "old" has expired.
        Path tokens = Files.writeString(dir.resolve("tokens.txt"), "good alice m1 2999-01-01T00:00:00Z\nold alice m1 2000-01-01T00:00:00Z\n");
        // Port 0 lets the OS pick a free port, which is read back on the next line.
        goose = GooseStubServer.start(0, tokens);
        String host = "http://localhost:" + goose.getAddress().getPort() + "/";
        // Both hosts point at the one server because it serves both check paths. The trailing
        // slash is needed because Retrofit rejects a base URL that lacks one.
        System.setProperty("token.verify.goose.portal.host", host);
        System.setProperty("token.verify.goose.eus.host", host);
    }

    @AfterAll
    static void stopGoose() {
        goose.stop(0);
    }

    @Test
    void portalTokenGuardsApi() throws Exception {
        expectHello(portal("/api/hello", "good"));
        // An expired token gives 7001001, while an unknown token or a missing token gives 7001002.
        expectError(portal("/api/hello", "old"), 7001001);
        expectError(portal("/api/hello", "bad"), 7001002);
        expectError(get("/api/hello"), 7001002);
        // /api/ping/hello passes with no headers, so that path is not guarded.
        expectHello(get("/api/ping/hello"));
    }

    @Test
    void eusTokenGuardsIncludedPaths() throws Exception {
        expectHello(eus("good", "m1"));
        expectError(eus("old", "m1"), 7001001);
        // A valid token paired with the wrong mac (m2 instead of m1) is rejected as invalid.
        expectError(eus("good", "m2"), 7001002);
        expectError(get("/api/eus/hello"), 7001002);
    }

    @Test
    void langGivesTheLocale() throws Exception {
        expectLocale(get("/api/ping/x").header("lang", "zh-CN"), "zh-CN");
        expectLocale(get("/api/ping/x").param("lang", "fr"), "fr");
        // When both are present, the lang header wins over the lang parameter, and Accept-Language
        // is used only when neither is given.
        expectLocale(get("/api/ping/x").header("lang", "zh-CN").param("lang", "fr"), "zh-CN");
        expectLocale(get("/api/ping/x").header("Accept-Language", "de"), "de");
    }

    private static MockHttpServletRequestBuilder portal(String path, String token) {
        // The portal check takes the login id from the operatorId header.
        return get(path).header("token", token).header("operatorId", "alice");
    }

    private static MockHttpServletRequestBuilder eus(String token, String mac) {
        return get("/api/eus/hello").header("token", token).header("mac", mac).header("loginId", "alice");
    }

    private void expectHello(RequestBuilder request) throws Exception {
        // Only the prefix is checked, because the locale tag that follows depends on the request.
        mvc.perform(request).andExpect(content().string(startsWith("Hello hello")));
    }

    private void expectError(RequestBuilder request, int errCode) throws Exception {
        // A rejected request is answered with a JSON body whose errCode carries the status.
        mvc.perform(request).andExpect(jsonPath("$.errCode").value(errCode));
    }

    private void expectLocale(RequestBuilder request, String tag) throws Exception {
        mvc.perform(request).andExpect(content().string("Hello x [" + tag + "]"));
    }
}
