/*
 * Registers a GoosePortalTokenService as a Spring bean, as a default that applies only when the
 * application context does not already define one.
 */
package com.jalvonor.web.springboot.starter.goose.portal.token.autoconfig;

import com.jalvonor.web.springboot.starter.goose.portal.token.service.GoosePortalTokenService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class GoosePortalTokenAutoConfiguration {

    private Logger logger = LoggerFactory.getLogger(GoosePortalTokenAutoConfiguration.class);

    @Bean
    @ConditionalOnMissingBean
    GoosePortalTokenService goosePortalTokenService() {
        return new GoosePortalTokenService();
    }

}
