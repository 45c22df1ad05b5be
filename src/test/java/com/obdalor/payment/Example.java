/*
 * Runs one Alipay APP payment and then one WeChat APP payment with the same command-line order
 * data. Both share an in-memory DAO that prints each log's content and discards payments. The
 * WeChat call goes to a local gateway, which is started first and stopped in finally even if the
 * payment throws.
 */
package com.obdalor.payment;

import com.obdalor.payment.enums.TradeTypeEnum;
import com.obdalor.payment.model.PayLog;
import com.obdalor.payment.model.Payment;
import com.obdalor.payment.service.DaoInterface;
import com.obdalor.payment.service.PaymentService;
import com.obdalor.payment.service.alipay.AlipayConfig;
import com.obdalor.payment.service.alipay.AlipaymentService;
import com.obdalor.payment.service.wxpay.WXpayConfig;
import com.obdalor.payment.service.wxpay.WXpaymentService;
import com.sun.net.httpserver.HttpServer;
import gateway.WXPayServer;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

/**
 * 示例：支付宝APP支付，再经替身微信APP支付，打印log日志
 * 参数：title subject outTradeNo amount
 */
public class Example {
    public static AlipayConfig alipayConfig() throws Exception {
        // A fresh RSA pair is made on each call. The private key is sent as Base64 of its PKCS#8
        // encoding, and the public key, as Base64 of its X.509 encoding, is passed as Alipay's
        // public key.
        KeyPair keyPair=KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Base64.Encoder base64=Base64.getEncoder();
        return new AlipayConfig("2021000000000000",base64.encodeToString(keyPair.getPrivate().getEncoded()),
                "UTF-8",base64.encodeToString(keyPair.getPublic().getEncoded()),"http://localhost/notify","30m");
    }

    public static WXpayConfig wxpayConfig(String key) {
        // An empty byte stream serves as the certificate. The key must equal the one given to
        // WXPayServer.start, or the gateway answers with a signature error.
        return new WXpayConfig("wx1","1900000109",key,new ByteArrayInputStream(new byte[0]),1000,1000,"http://localhost/notify","127.0.0.1");
    }

    public static void main(String[] args) throws Exception {
        DaoInterface dao=new DaoInterface() {
            public PayLog saveLog(PayLog payLog) {
                System.out.println(payLog.getContent());
                return payLog;
            }

            public Payment savePayment(Payment payment) {
                return payment;
            }
        };
        // args must hold title, subject, order number and amount, in that order; an amount that is
        // not a number throws NumberFormatException before any payment.
        BigDecimal amount=new BigDecimal(args[3]);
        PaymentService alipay=new AlipaymentService(alipayConfig());
        alipay.setDaoInterface(dao);
        alipay.pay(TradeTypeEnum.ALI_TRADE_APP_PAY,args[0],args[1],args[2],amount);
        // start sends every https URL connection in this JVM to the local server. It can run only
        // once per JVM, because URL accepts a single stream handler factory.
        HttpServer server=WXPayServer.start("key");
        try {
            PaymentService wxpay=new WXpaymentService(wxpayConfig("key"));
            wxpay.setDaoInterface(dao);
            wxpay.pay(TradeTypeEnum.WEIXIN_APP,args[0],args[1],args[2],amount);
        }finally {
            server.stop(0);
        }
    }
}
