package com.obdalor.payment.enums;

/**
 * 订单类型
 */
public enum TradeTypeEnum {
    /**
     * 支付宝APP支付
     */
    ALI_TRADE_APP_PAY,
    /**
     * 微信APP支付
     */
    WEIXIN_APP
}
