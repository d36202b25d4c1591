/*
 * Reads a language tag from the request and, when one is present, hands the rest of the filter
 * chain a wrapped request whose locale getters return the locale parsed from that tag. Headers,
 * parameters and everything else still come from the original request.
 */
package com.jalvonor.web.springboot.starter.i18n.filter;

import com.google.common.base.Strings;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Gives the request the locale of its non-empty `lang` header, else of its `lang` parameter, as a language tag.
 * Without one the request passes unchanged.
 */
public class I18nFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        String lang = httpRequest.getHeader("lang");
        // An empty header counts as absent, so the parameter can still supply the tag.
        if (Strings.isNullOrEmpty(lang)) {
            lang = httpRequest.getParameter("lang");
        }
        if (Strings.isNullOrEmpty(lang)) {
            chain.doFilter(request, response);
            return;
        }
        // Ill-formed subtags and everything after them are dropped rather than raising an error;
        // "en-US", for example, gives language en and country US.
        Locale locale = Locale.forLanguageTag(lang);
        chain.doFilter(new HttpServletRequestWrapper(httpRequest) {
            @Override
            public Locale getLocale() {
                return locale;
            }

            @Override
            public Enumeration<Locale> getLocales() {
                // Callers that iterate preferred locales get exactly one entry, the same one that
                // getLocale returns.
                return Collections.enumeration(Collections.singletonList(locale));
            }
        }, response);
    }
}
