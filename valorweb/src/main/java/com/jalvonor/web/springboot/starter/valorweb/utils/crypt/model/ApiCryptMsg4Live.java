/*
 * Message holder for live requests: protocol, type, command, payload and signature, each with a
 * getter and a setter that returns this for chaining, plus a creation timestamp.
 */
package com.jalvonor.web.springboot.starter.valorweb.utils.crypt.model;

import com.jalvonor.web.springboot.starter.valorweb.filter.crypt.processor.EProtocol;

import common.base.tools.AbstractPrintable;

public class ApiCryptMsg4Live extends AbstractPrintable {
	//protocol 协议号,默认为ACM30
	private String prot = EProtocol.PROTOCOL_ACM30.getProtocol();
	//请求类型
    private String type;
	//请求命令
    private String cmd;
	//请求的载体
    private String payload;
	//数据签名
    private String signature;
    /**
     * Taken from System.currentTimeMillis when the object is created, under either constructor; no
     * setter changes it.
     */
    private long timestamp = System.currentTimeMillis();

    public ApiCryptMsg4Live() {

    }

    /**
     * Overwrites the ACM30 default with the given prot, even when that value is null; only the
     * no-arg constructor keeps ACM30.
     */
    public ApiCryptMsg4Live(String prot, String type, String cmd, String payload, String signature) {
        this.prot = prot;
        this.type = type;
        this.cmd = cmd;
        this.payload = payload;
        this.signature = signature;
    }

    public String getCmd() {
        return cmd;
    }

    public ApiCryptMsg4Live setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public String getPayload() {
        return payload;
    }

    public ApiCryptMsg4Live setPayload(String payload) {
        this.payload = payload;
        return this;
    }

    public String getProt() {
        return prot;
    }

    public ApiCryptMsg4Live setProt(String prot) {
        this.prot = prot;
        return this;
    }

    public String getType() {
        return type;
    }

    public ApiCryptMsg4Live setType(String type) {
        this.type = type;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public ApiCryptMsg4Live setSignature(String signature) {
        this.signature = signature;
        return this;
    }
}
