/*
 * Mutable holder for the outcome of an asynchronous payment notification, carrying a result code
 * and message plus enum values for refund state and trade type, each written and read through
 * plain accessors with no validation.
 */
package com.obdalor.payment.entity;

import com.obdalor.payment.enums.PayRefundEnum;
import com.obdalor.payment.enums.TradeTypeEnum;

/**
 * 异步返回对象
 */
public class AsyncResponse {
    /**
     * 结果码
     */
    private String resultCode;
    /**
     * 结果描述
     */
    private String resultMsg;
    /**
     * 是否已退款
     */
    private PayRefundEnum payRefundEnum;
    /**
     * 订单类型
     */
    private TradeTypeEnum tradeTypeEnum;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * Returns null until setPayRefundEnum is called, because the field has no default.
     */
    public PayRefundEnum getPayRefundEnum() {
        return payRefundEnum;
    }

    public TradeTypeEnum getTradeTypeEnum() {
        return tradeTypeEnum;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Stores the argument as given; passing null is accepted.
     */
    public void setPayRefundEnum(PayRefundEnum payRefundEnum) {
        this.payRefundEnum = payRefundEnum;
    }

    public void setTradeTypeEnum(TradeTypeEnum tradeTypeEnum) {
        this.tradeTypeEnum = tradeTypeEnum;
    }
}
