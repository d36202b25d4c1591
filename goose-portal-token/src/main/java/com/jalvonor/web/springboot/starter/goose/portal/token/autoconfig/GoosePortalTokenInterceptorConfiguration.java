/*
 * In a web application, adds a GoosePortalTokenInterceptor to Spring MVC so that requests under
 * /api/ go through the token check before their handlers run, while ping endpoints are left out of
 * the check.
 */
package com.jalvonor.web.springboot.starter.goose.portal.token.autoconfig;

import com.jalvonor.web.springboot.starter.goose.portal.token.interceptor.GoosePortalTokenInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
@ConditionalOnWebApplication
public class GoosePortalTokenInterceptorConfiguration extends WebMvcConfigurerAdapter {

    private Logger logger = LoggerFactory.getLogger(GoosePortalTokenInterceptorConfiguration.class);

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        InterceptorRegistration goosePortalTokenInterceptorRegistration = registry.addInterceptor(new GoosePortalTokenInterceptor());
        // In this Ant-style pattern, * matches a single path segment: /api/users is intercepted,
        // but /api/users/1 is not.
        goosePortalTokenInterceptorRegistration.addPathPatterns("/api/*");
        // Requests that match this exclusion skip the interceptor even when they also match the
        // include pattern.
        goosePortalTokenInterceptorRegistration.excludePathPatterns("/api/ping/*");
        logger.info("*** Add Interceptor:[GoosePortalTokenInterceptor]");
    }

}
