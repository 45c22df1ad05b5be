package com.obdalor.payment.entity;

/**
 * 支付宝异步响应返回结果
 */
public class AlipayAsyncResponse extends AsyncResponse{
}
