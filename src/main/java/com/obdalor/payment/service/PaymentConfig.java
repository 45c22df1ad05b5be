/*
 * Shared base of both channel configs, holding the asynchronous notify URL, which is set once and
 * has no setter.
 */
package com.obdalor.payment.service;

/**
 * 支付配置
 */
public abstract class PaymentConfig {
    /**
     * 异步通知地址
     */
    private String asyncNotifyUrl;

    public PaymentConfig(String asyncNotifyUrl) {
        this.asyncNotifyUrl=asyncNotifyUrl;
    }

    public String getAsyncNotifyUrl() {
        return asyncNotifyUrl;
    }
}
