package com.jalvonor.web.springboot.starter.i18n.autoconfig;

import com.jalvonor.web.springboot.starter.i18n.filter.I18nFilter;

import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Service;

@Service
public class ValorWebI18nAutoconfig {
    private Logger logger = LoggerFactory.getLogger(ValorWebI18nAutoconfig.class);

    //过滤器
    @Bean
    @ConditionalOnWebApplication
    public FilterRegistrationBean<I18nFilter> i18nFilter() {
        FilterRegistrationBean<I18nFilter> filterRegistrationBean = new FilterRegistrationBean<>();

        filterRegistrationBean.setFilter(new I18nFilter());
        //过滤的url
        filterRegistrationBean.setUrlPatterns(new ArrayList<>(Arrays.asList("/api/*")));
        //请求执行的优先级 越小级别越高
        filterRegistrationBean.setOrder(5000);

        // The filter name is a fixed string here, not read from the registration.
        logger.info("Add Filter name:[{}] order[{}]", "I18nFilter", filterRegistrationBean.getOrder());
        return filterRegistrationBean;
    }

}
