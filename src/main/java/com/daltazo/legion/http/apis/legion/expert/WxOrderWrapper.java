/*
 * Pairs an order id with a WeChat prepay order so both travel together. The class adds no logic,
 * and either field stays null until set.
 */
package com.daltazo.legion.http.apis.legion.expert;

import com.daltazo.legion.http.apis.legion.wechat.WxOrderResult;

public class WxOrderWrapper {

    private String orderId;
    private WxOrderResult prePayOrder;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public WxOrderResult getPrePayOrder() {
        return prePayOrder;
    }

    public void setPrePayOrder(WxOrderResult prePayOrder) {
        this.prePayOrder = prePayOrder;
    }
}
