/*
 * Immutable log entry that ties a response's text to its merchant order number; PaymentService.pay
 * fills content with String.valueOf of the response data.
 */
package com.obdalor.payment.model;

/**
 * log日志
 */
public class PayLog {
    /**
     * 商户订单号
     */
    private String outTradeNo;
    /**
     * 日志内容
     */
    private String content;

    public PayLog(String outTradeNo, String content) {
        this.outTradeNo=outTradeNo;
        this.content=content;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getContent() {
        return content;
    }
}
