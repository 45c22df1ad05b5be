package com.obdalor.payment.service;

import com.obdalor.payment.model.PayLog;
import com.obdalor.payment.model.Payment;

/**
 * Both saves return an object, which callers can use instead of the argument.
 */
public interface DaoInterface {
    /**
     * 保存log日志
     * @param payLog 日志对象
     */
    PayLog saveLog(PayLog payLog);

    /**
     * 保存交易记录
     * @param payment 交易
     */
    Payment savePayment(Payment payment);
}
