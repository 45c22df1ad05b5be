/*
 * Template for a payment channel: subclasses supply doPay, doRefund and checkConfig. Its pay
 * method runs doPay, then records the trade and its response through the caller's DAO.
 */
package com.obdalor.payment.service;

import com.obdalor.payment.entity.PayResponse;
import com.obdalor.payment.enums.TradeTypeEnum;
import com.obdalor.payment.model.PayLog;
import com.obdalor.payment.model.Payment;

import java.math.BigDecimal;

/**
 * 支付服务
 */
public abstract class PaymentService {
    /**
     * 调用方的存储
     */
    private DaoInterface daoInterface;

    /**
     * checkConfig runs during construction, so a bad config throws before the service exists; the
     * config is not kept here.
     */
    public PaymentService(PaymentConfig config) {
        checkConfig(config);
    }

    /**
     * 支付，并保存交易记录和log日志
     */
    public PayResponse pay(TradeTypeEnum tradeTypeEnum, String title, String subject, String outTradeNo, BigDecimal amount) throws Exception {
        // doPay runs first, so if it throws, nothing is saved. setDaoInterface must be called
        // before pay, because daoInterface is used without a null check.
        PayResponse payResponse=doPay(tradeTypeEnum,title,subject,outTradeNo,amount);
        daoInterface.savePayment(new Payment(tradeTypeEnum,outTradeNo,amount));
        daoInterface.saveLog(new PayLog(outTradeNo,String.valueOf(payResponse.getData())));
        return payResponse;
    }

    public void setDaoInterface(DaoInterface daoInterface) {
        this.daoInterface=daoInterface;
    }

    protected abstract PayResponse doPay(TradeTypeEnum tradeTypeEnum, String title, String subject, String outTradeNo, BigDecimal amount) throws Exception;

    protected abstract void doRefund(Payment payment);

    protected abstract void checkConfig(PaymentConfig config);
}
