/*
 * Holds the WeChat Pay merchant settings and implements the SDK's WXPayConfig, so the same object
 * can be given to the SDK as its config. The key signs requests and checks answers, so it must
 * equal the key the gateway uses; the tests pass the same key to both.
 */
package com.obdalor.payment.service.wxpay;

import com.github.wxpay.sdk.WXPayConfig;
import com.obdalor.payment.service.PaymentConfig;

import java.io.InputStream;

/**
 * 微信支付配置
 */
public class WXpayConfig extends PaymentConfig implements WXPayConfig {
    private String appID;
    private String mchID;
    /**
     * 商户密钥
     */
    private String key;
    /**
     * 商户证书
     */
    private InputStream certStream;
    /**
     * Connect and read timeouts in milliseconds; the example uses 1000 for each.
     */
    private int httpConnectTimeoutMs;
    private int httpReadTimeoutMs;
    /**
     * 终端IP
     */
    private String spbillCreateIp;

    public WXpayConfig(String appID, String mchID, String key, InputStream certStream, int httpConnectTimeoutMs, int httpReadTimeoutMs, String asyncNotifyUrl, String spbillCreateIp) {
        super(asyncNotifyUrl);
        this.appID=appID;
        this.mchID=mchID;
        this.key=key;
        this.certStream=certStream;
        this.httpConnectTimeoutMs=httpConnectTimeoutMs;
        this.httpReadTimeoutMs=httpReadTimeoutMs;
        this.spbillCreateIp=spbillCreateIp;
    }

    public String getAppID() {
        return appID;
    }

    public String getMchID() {
        return mchID;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the same stream object on every call, so bytes one caller reads are gone for the
     * next.
     */
    public InputStream getCertStream() {
        return certStream;
    }

    public int getHttpConnectTimeoutMs() {
        return httpConnectTimeoutMs;
    }

    public int getHttpReadTimeoutMs() {
        return httpReadTimeoutMs;
    }

    public String getSpbillCreateIp() {
        return spbillCreateIp;
    }
}
