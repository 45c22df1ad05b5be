/*
 * Holds the Alipay app credentials and order options, all set once in the constructor and never
 * changed. AlipaymentService's constructor throws RuntimeException for a config whose app id is
 * blank and whose keys are null, as the test shows.
 */
package com.obdalor.payment.service.alipay;

import com.obdalor.payment.service.PaymentConfig;

/**
 * 支付宝配置
 */
public class AlipayConfig extends PaymentConfig {
    private String appId;
    /**
     * 应用私钥
     */
    private String appPrivateKey;
    private String charset;
    /**
     * 支付宝公钥
     */
    private String alipayPublicKey;
    /**
     * 订单超时时间，如 30m
     */
    private String timeoutExpress;

    /**
     * The example passes both keys as Base64 text and timeoutExpress as 30m, which the test then
     * finds as timeout_express in the order string.
     */
    public AlipayConfig(String appId, String appPrivateKey, String charset, String alipayPublicKey, String asyncNotifyUrl, String timeoutExpress) {
        super(asyncNotifyUrl);
        this.appId=appId;
        this.appPrivateKey=appPrivateKey;
        this.charset=charset;
        this.alipayPublicKey=alipayPublicKey;
        this.timeoutExpress=timeoutExpress;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppPrivateKey() {
        return appPrivateKey;
    }

    public String getCharset() {
        return charset;
    }

    public String getAlipayPublicKey() {
        return alipayPublicKey;
    }

    public String getTimeoutExpress() {
        return timeoutExpress;
    }
}
