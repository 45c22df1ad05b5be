/*
 * Names the two kinds of transaction, payment and refund.
 */
package com.obdalor.payment.enums;

/**
 * 支付或退款
 */
public enum PayRefundEnum {
    PAY,
    REFUND
}
