// Stand-in for the Goose portal and EUS servers (sign-in services): answers their token checks from a token file.
package com.jalvonor.web.springboot.starter.goose.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class GooseStubServer {
    public static final String PORTAL_PATH = "/api/web/account/getUserDetail/outer/v1";
    public static final String EUS_PATH = "/api/eus/token/check";

    /** Usage: GooseStubServer PORT TOKEN_FILE */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Goose stand-in listening on port " + server.getAddress().getPort());
    }

    /** Each line of the token file: token loginId mac expiry (an ISO instant); # starts a comment. */
    public static HttpServer start(int port, Path tokenFile) throws IOException {
        List<String[]> tokens = Files.readAllLines(tokenFile).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).map(l -> l.split("\\s+")).collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PORTAL_PATH, ex -> {
            String loginId = header(ex, "operatorId");
            int code = check(tokens, header(ex, "token"), loginId, null);
            reply(ex, code, code == 0 ? ",\"result\":{\"loginId\":\"" + loginId + "\"}" : "");
        });
        server.createContext(EUS_PATH, ex -> reply(ex, check(tokens, header(ex, "token"), header(ex, "loginId"), header(ex, "mac")), ""));
        server.start();
        return server;
    }

    /** 0 when token, loginId and (unless null) mac match an unexpired line, 7001001 when it has expired, else 7001002. */
    private static int check(List<String[]> tokens, String token, String loginId, String mac) {
        for (String[] t : tokens) {
            if (t[0].equals(token) && t[1].equals(loginId) && (mac == null || t[2].equals(mac))) {
                return Instant.parse(t[3]).isAfter(Instant.now()) ? 0 : 7001001;
            }
        }
        return 7001002;
    }

    private static String header(HttpExchange ex, String name) {
        return Objects.toString(ex.getRequestHeaders().getFirst(name), "");
    }

    private static void reply(HttpExchange ex, int code, String result) throws IOException {
        String message = code == 0 ? "OK" : code == 7001001 ? "Token expired" : "Invalid token";
        byte[] body = String.format("{\"errCode\":%d,\"message\":\"%s\"%s}", code, message, result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
