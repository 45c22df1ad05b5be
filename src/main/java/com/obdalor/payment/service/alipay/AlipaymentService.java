/*
 * Builds Alipay app-payment order strings as a PaymentService subclass. doPay accepts only the
 * ALI_TRADE_APP_PAY trade type and delegates to tradeAppPay, which signs a request with the
 * credentials held in alipayConfig and returns its body. checkConfig rejects an AlipayConfig that
 * is missing any of its six required fields by throwing an unchecked exception.
 */
package com.obdalor.payment.service.alipay;

import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradeAppPayModel;
import com.alipay.api.request.AlipayTradeAppPayRequest;
import com.alipay.api.response.AlipayTradeAppPayResponse;
import com.obdalor.payment.entity.PayResponse;
import com.obdalor.payment.enums.TradeTypeEnum;
import com.obdalor.payment.model.Payment;
import com.obdalor.payment.service.PaymentConfig;
import com.obdalor.payment.service.PaymentService;

import java.math.BigDecimal;

import org.springframework.util.StringUtils;

public class AlipaymentService extends PaymentService {

    /**
     * Kept as the concrete AlipayConfig so tradeAppPay can read Alipay-specific getters without
     * casting the base config.
     */
    private AlipayConfig alipayConfig;

    public AlipaymentService(AlipayConfig alipayConfig) {
        super(alipayConfig);
        this.alipayConfig=alipayConfig;
    }

    @Override
    protected PayResponse doPay(TradeTypeEnum tradeTypeEnum, String title, String subject, String outTradeNo, BigDecimal amount) throws Exception {
        // A null trade type fails here with a NullPointerException; any type other than
        // ALI_TRADE_APP_PAY raises a checked exception instead.
        if(tradeTypeEnum.equals(TradeTypeEnum.ALI_TRADE_APP_PAY))
        {
            return new PayResponse("success",this.tradeAppPay(title,subject,outTradeNo,amount));
        }else {
            throw new Exception("doPay失败，不存在的tradeTypeEnum");
        }
    }

    @Override
    protected void doRefund(Payment payment) {

    }

    @Override
    protected void checkConfig(PaymentConfig config) {
        // A config of any other PaymentConfig subtype makes this cast throw ClassCastException.
        AlipayConfig cfg=(AlipayConfig)config;
        try {
            // Fields are checked in this order, and the first one that is null or zero-length
            // stops the check, so only that field's name is reported.
            if(StringUtils.isEmpty(cfg.getAppId()))
            {
                throw new Exception("APP_ID 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getAppPrivateKey()))
            {
                throw new Exception("APP_PRIVATE_KEY 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getCharset()))
            {
                throw new Exception("CHARSET 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getAlipayPublicKey()))
            {
                throw new Exception("ALIPAY_PUBLIC_KEY 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getAsyncNotifyUrl()))
            {
                throw new Exception("ASYNC_NOTIFY_URL 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getTimeoutExpress()))
            {
                throw new Exception("TIMEOUT_EXPRESS 不能为空");
            }
        }catch (Exception e)
        {
            // Wraps the checked exception so the override keeps its unchecked signature; the cause
            // carries the failing field's message.
            throw new RuntimeException(e);
        }
    }


    private String tradeAppPay(String title,String subject,String outTradeNo,BigDecimal amount) throws Exception
    {
        // A new client is built on each call, using JSON format and RSA signing with the
        // configured app private key, charset and Alipay public key.
        AlipayClient alipayClient = new DefaultAlipayClient("https://openapi.alipay.com/gateway.do",alipayConfig.getAppId(),alipayConfig.getAppPrivateKey(),"json",alipayConfig.getCharset(),alipayConfig.getAlipayPublicKey(),"RSA");

        AlipayTradeAppPayRequest request = new AlipayTradeAppPayRequest();

        AlipayTradeAppPayModel model =new AlipayTradeAppPayModel();
        model.setBody(title);
        model.setSubject(subject);
        model.setOutTradeNo(outTradeNo);
        model.setTimeoutExpress(alipayConfig.getTimeoutExpress());
        // The amount is rounded half-up to two decimals, so 12.345 becomes "12.35" and 5 becomes
        // "5.00".
        model.setTotalAmount(amount.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
        model.setProductCode("QUICK_MSECURITY_PAY");
        request.setBizModel(model);
        request.setNotifyUrl(alipayConfig.getAsyncNotifyUrl());
        // The response body is returned unchanged and becomes the payload of doPay's success
        // PayResponse.
        AlipayTradeAppPayResponse response = alipayClient.sdkExecute(request);
        return response.getBody();
    }

}
