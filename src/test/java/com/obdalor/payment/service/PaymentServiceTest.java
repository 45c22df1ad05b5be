/*
 * Checks both channels end to end, with the test class itself acting as the DAO, so every saved
 * Payment and PayLog lands in one list in call order. JUnit 4 makes a new instance for each test
 * method, so the list starts empty in each test.
 */
package com.obdalor.payment.service;

import com.obdalor.payment.Example;
import com.obdalor.payment.enums.TradeTypeEnum;
import com.obdalor.payment.model.PayLog;
import com.obdalor.payment.model.Payment;
import com.obdalor.payment.service.alipay.*;
import com.obdalor.payment.service.wxpay.WXpaymentService;
import com.sun.net.httpserver.HttpServer;
import gateway.WXPayServer;
import org.junit.Test;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class PaymentServiceTest implements DaoInterface {
    private final List<Object> saved=new ArrayList<>();

    public PayLog saveLog(PayLog payLog) {
        saved.add(payLog);
        return payLog;
    }

    public Payment savePayment(Payment payment) {
        saved.add(payment);
        return payment;
    }

    @Test
    public void alipayAppPay() throws Exception {
        PaymentService service=new AlipaymentService(Example.alipayConfig());
        service.setDaoInterface(this);
        String orderString=(String)service.pay(TradeTypeEnum.ALI_TRADE_APP_PAY,"会员","月卡","A1",new BigDecimal("12.345")).getData();
        // Decoded so the JSON fragments inside biz_content can be matched as plain text; 12.345
        // must show up as total_amount 12.35.
        String decoded=URLDecoder.decode(orderString,"UTF-8");
        for(String part:new String[]{"biz_content={","\"out_trade_no\":\"A1\"","\"subject\":\"月卡\"","\"timeout_express\":\"30m\"","\"total_amount\":\"12.35\"","sign="})
        {
            assertTrue(part,decoded.contains(part));
        }
        // Index 0 is the Payment and index 1 the PayLog because pay saves them in that order, and
        // the log holds the order string itself.
        assertEquals("A1",((Payment)saved.get(0)).getOutTradeNo());
        assertEquals(orderString,((PayLog)saved.get(1)).getContent());
        // pay passes on doPay's exception unchanged, so the Alipay service's refusal of the WeChat
        // trade type reaches the caller with this message.
        assertEquals("doPay失败，不存在的tradeTypeEnum",assertThrows(Exception.class,()->service.pay(TradeTypeEnum.WEIXIN_APP,"会员","月卡","A2",BigDecimal.ONE)).getMessage());
        assertThrows(RuntimeException.class,()->new AlipaymentService(new AlipayConfig("",null,null,null,null,null)));
    }

    @Test
    public void wxpayAppPay() throws Exception {
        // The gateway must be up before pay, which reaches it only through the https redirection
        // that start installs.
        HttpServer server=WXPayServer.start("key");
        PaymentService service=new WXpaymentService(Example.wxpayConfig("key"));
        service.setDaoInterface(this);
        Map<?, ?> answer=(Map<?, ?>)service.pay(TradeTypeEnum.WEIXIN_APP,"会员","月卡","W1",new BigDecimal("12.345")).getData();
        server.stop(0);
        // The gateway gives SUCCESS only for a valid signature and a total_fee that is a positive
        // whole number, so 12.345 must have been sent in that form; the map's text is the failure
        // message.
        assertEquals(answer.toString(),"SUCCESS",answer.get("result_code"));
        assertTrue(((String)answer.get("prepay_id")).startsWith("wx"));
        assertThrows(RuntimeException.class,()->new WXpaymentService(Example.wxpayConfig("")));
    }
}
