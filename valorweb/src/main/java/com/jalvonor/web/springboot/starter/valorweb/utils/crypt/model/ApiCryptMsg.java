/*
 * Message holder with five fields, each with a getter and a setter that returns this, so calls can
 * be chained, e.g. new ApiCryptMsg().setH(h).setT(t). Under the no-arg constructor the strings
 * start as null and t starts at 0.
 */
package com.jalvonor.web.springboot.starter.valorweb.utils.crypt.model;

import common.base.tools.AbstractPrintable;

public class ApiCryptMsg extends AbstractPrintable {
    private String h; // 报文头
    private long t; // 时间戳
    private String v; // 版本
    private String m; // 报文内容
    private String s; // 签名

    public ApiCryptMsg() {

    }

    /**
     * Assigns all five fields as given, with no checks.
     */
    public ApiCryptMsg(String h, long t, String v, String m, String s) {
        this.h = h;
        this.t = t;
        this.v = v;
        this.m = m;
        this.s = s;
    }

    public long getT() {
        return t;
    }

    public ApiCryptMsg setT(long t) {
        this.t = t;
        return this;
    }

    public String getH() {
        return h;
    }

    public ApiCryptMsg setH(String h) {
        this.h = h;
        return this;
    }

    public String getV() {
        return v;
    }

    public ApiCryptMsg setV(String v) {
        this.v = v;
        return this;
    }

    public String getM() {
        return m;
    }

    public ApiCryptMsg setM(String m) {
        this.m = m;
        return this;
    }

    public String getS() {
        return s;
    }

    public ApiCryptMsg setS(String s) {
        this.s = s;
        return this;
    }


}
