/*
 * Immutable result of a payment call, pairing a result code with an untyped payload; in the tests
 * the payload is a String for Alipay and a Map for WeChat.
 */
package com.obdalor.payment.entity;

/**
 * 支付返回对象
 */
public class PayResponse {
    /**
     * 结果码
     */
    private String resultCode;
    /**
     * 返回数据
     */
    private Object data;

    public PayResponse(String resultCode, Object data) {
        this.resultCode=resultCode;
        this.data=data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public Object getData() {
        return data;
    }
}
