/*
 * Registers a GooseEUSTokenService bean that token checks can use. The bean is created only when
 * the application context has no other bean of that type.
 */
package com.jalvonor.web.springboot.starter.goose.eus.token.autoconfiguration;

import com.jalvonor.web.springboot.starter.goose.eus.token.service.GooseEUSTokenService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class GooseEUSTokenAutoConfiguration {
	private Logger logger = LoggerFactory.getLogger(GooseEUSTokenAutoConfiguration.class);
	
	@Bean
	@ConditionalOnMissingBean
	GooseEUSTokenService gooseApiTokenService() {
		
		return new GooseEUSTokenService();
	}
}
