/*
 * Places WeChat Pay app orders. doPay accepts only WEIXIN_APP, fills a unified-order parameter map
 * from its arguments and wXpayConfig, sends it through the WXPay SDK and wraps the returned map in
 * a success PayResponse. checkConfig refuses a WXpayConfig that lacks any of eight required
 * settings by throwing an unchecked exception.
 */
package com.obdalor.payment.service.wxpay;

import com.github.wxpay.sdk.WXPay;
import com.obdalor.payment.entity.PayResponse;
import com.obdalor.payment.enums.TradeTypeEnum;
import com.obdalor.payment.model.Payment;
import com.obdalor.payment.service.PaymentConfig;
import com.obdalor.payment.service.PaymentService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

public class WXpaymentService extends PaymentService {

    /**
     * Typed reference to the same config given to the superclass; it is also handed to WXPay as
     * that SDK's configuration.
     */
    private WXpayConfig wXpayConfig;
    public WXpaymentService(WXpayConfig config) {
        super(config);
        this.wXpayConfig=config;
    }

    @Override
    protected PayResponse doPay(TradeTypeEnum tradeTypeEnum, String title, String subject, String outTradeNo, BigDecimal amount) throws Exception {
        if(tradeTypeEnum.equals(TradeTypeEnum.WEIXIN_APP))
        {
            // A new WXPay client is created for each order, configured from wXpayConfig.
            WXPay wxpay=new WXPay(wXpayConfig);
            Map<String, String>   data =new HashMap<>();
            // Title and subject are joined with a hyphen, so "Shop" and "Order" give "Shop-Order".
            data.put("body",title+"-"+subject);
            data.put("out_trade_no",outTradeNo);
            data.put("fee_type","CNY");
            // total_fee is sent in fen: the amount is rounded half-up to two decimals, then
            // shifted two places, so 12.345 becomes 12.35 and then "1235".
            data.put("total_fee",amount.setScale(2,BigDecimal.ROUND_HALF_UP).movePointRight(2).toString());
            data.put("spbill_create_ip",wXpayConfig.getSpbillCreateIp());
            data.put("notify_url",wXpayConfig.getAsyncNotifyUrl());
            data.put("trade_type","APP");
            // The response map is wrapped as returned, without reading its result fields here.
            Map<String, String>  resp= wxpay.unifiedOrder(data);
            return new PayResponse("success",resp);
        }else {
            throw new Exception("doPay失败，不存在的tradeTypeEnum");
        }
    }

    @Override
    protected void doRefund(Payment payment) {

    }

    @Override
    protected void checkConfig(PaymentConfig config) {
        // A config of another PaymentConfig subtype makes this cast throw ClassCastException.
        WXpayConfig cfg=(WXpayConfig)config;
        try {
            if(StringUtils.isEmpty(cfg.getAppID()))
            {
                throw new Exception("APP_ID 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getMchID()))
            {
                throw new Exception("MCH_ID 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getKey()))
            {
                throw new Exception("KEY 不能为空");
            }
            if(cfg.getCertStream()==null)
            {
                throw new Exception("CERT_STREAM 不能为空");
            }
            // Only zero is rejected for the two timeouts; a negative value passes this check.
            if(cfg.getHttpConnectTimeoutMs()==0)
            {
                throw new Exception("httpConnectTimeoutMs 不能为空");
            }
            if(cfg.getHttpReadTimeoutMs()==0)
            {
                throw new Exception("httpReadTimeoutMs 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getAsyncNotifyUrl()))
            {
                throw new Exception("ASYNC_NOTIFY_URL 不能为空");
            }
            if(StringUtils.isEmpty(cfg.getSpbillCreateIp()))
            {
                throw new Exception("SPBILL_CREATE_IP 不能为空");
            }

        }catch (Exception e)
        {
            // Converts the first failed check into an unchecked exception whose cause names the
            // missing field.
            throw new RuntimeException(e);
        }
    }

}
