/*
 * Immutable record of one trade: channel, merchant order number and amount. PaymentService.pay
 * builds it only after doPay returns and hands it to the DAO's savePayment. The amount is stored
 * as given, so the test's 12.345 is kept unrounded here even though the Alipay order string shows
 * 12.35.
 */
package com.obdalor.payment.model;

import com.obdalor.payment.enums.TradeTypeEnum;

import java.math.BigDecimal;

/**
 * 交易记录
 */
public class Payment {
    /**
     * 订单类型
     */
    private TradeTypeEnum tradeTypeEnum;
    /**
     * 商户订单号
     */
    private String outTradeNo;
    /**
     * 金额
     */
    private BigDecimal amount;

    public Payment(TradeTypeEnum tradeTypeEnum, String outTradeNo, BigDecimal amount) {
        this.tradeTypeEnum=tradeTypeEnum;
        this.outTradeNo=outTradeNo;
        this.amount=amount;
    }

    public TradeTypeEnum getTradeTypeEnum() {
        return tradeTypeEnum;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
