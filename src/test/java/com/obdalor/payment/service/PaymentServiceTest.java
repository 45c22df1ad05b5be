package com.obdalor.payment.service;

import com.obdalor.payment.enums.TradeTypeEnum;
import com.obdalor.payment.model.PayLog;
import com.obdalor.payment.model.Payment;
import com.obdalor.payment.service.alipay.AlipayConfig;
import com.obdalor.payment.service.alipay.AlipaymentService;
import org.junit.Test;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.*;

public class PaymentServiceTest implements DaoInterface {
    /**
     * 保存到的交易记录和log日志
     */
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
        KeyPair keyPair=KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Base64.Encoder base64=Base64.getEncoder();
        PaymentService service=new AlipaymentService(new AlipayConfig("2021000000000000",base64.encodeToString(keyPair.getPrivate().getEncoded()),
                "UTF-8",base64.encodeToString(keyPair.getPublic().getEncoded()),"http://localhost/notify","30m"));
        service.setDaoInterface(this);
        String orderString=(String)service.pay(TradeTypeEnum.ALI_TRADE_APP_PAY,"会员","月卡","A1",new BigDecimal("12.345")).getData();
        String decoded=URLDecoder.decode(orderString,"UTF-8");
        for(String part:new String[]{"biz_content={","\"out_trade_no\":\"A1\"","\"subject\":\"月卡\"","\"timeout_express\":\"30m\"","\"total_amount\":\"12.35\"","sign="})
        {
            assertTrue(part,decoded.contains(part));
        }
        assertEquals("A1",((Payment)saved.get(0)).getOutTradeNo());
        assertEquals(orderString,((PayLog)saved.get(1)).getContent());
        try {
            service.pay(TradeTypeEnum.WEIXIN_APP,"会员","月卡","A2",BigDecimal.ONE);
            fail();
        }catch (Exception e)
        {
            assertEquals("doPay失败，不存在的tradeTypeEnum",e.getMessage());
        }
    }
}
