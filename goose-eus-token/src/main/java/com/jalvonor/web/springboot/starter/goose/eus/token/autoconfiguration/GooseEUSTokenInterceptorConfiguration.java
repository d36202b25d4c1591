/*
 * Adds the token-checking interceptor to Spring MVC, but only in a web application. It applies to
 * every path under /api except the ping endpoints. Each call builds a new interceptor instance.
 */
package com.jalvonor.web.springboot.starter.goose.eus.token.autoconfiguration;

import com.jalvonor.web.springboot.starter.goose.eus.token.interceptor.GooseEUSTokenInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
@ConditionalOnWebApplication
public class GooseEUSTokenInterceptorConfiguration extends WebMvcConfigurerAdapter {
	private Logger logger = LoggerFactory.getLogger(GooseEUSTokenInterceptorConfiguration.class);
	
	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		InterceptorRegistration gooseEUSTokenInterceptorRegistration = registry.addInterceptor(new GooseEUSTokenInterceptor());
		// In Spring MVC, exclude patterns win no matter which order they are added in. A single
		// "*" matches one path segment, so /api/ping/x skips the interceptor but /api/ping/x/y is
		// still checked.
		gooseEUSTokenInterceptorRegistration.excludePathPatterns("/api/ping/*");
		gooseEUSTokenInterceptorRegistration.addPathPatterns("/api/**");
		logger.info("Add Interceptor:[GooseEUSTokenInterceptor:]");
	}
}
