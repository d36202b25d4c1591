/*
 * Boots a Spring Boot app with one REST handler that echoes a path name and the request's locale.
 * The tests use it to show which paths the token checks guard and how the locale is chosen.
 */
package com.jalvonor.web.springboot.starter.example;

import java.util.Locale;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * A host for the starters: every configuration comes from their auto-configuration.
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * The three patterns share one handler so that the tests can reach paths the token
     * interceptors treat differently. /api/hello needs a portal token, /api/eus/hello needs an EUS
     * token, and /api/ping/hello passes with no token.
     */
    @GetMapping({"/api/{name}", "/api/eus/{name}", "/api/ping/{name}"})
    public String hello(@PathVariable String name, Locale locale) {
        // Spring resolves the locale before the call, so GET /api/ping/x with header lang: zh-CN
        // returns "Hello x [zh-CN]".
        return "Hello " + name + " [" + locale.toLanguageTag() + "]";
    }
}
