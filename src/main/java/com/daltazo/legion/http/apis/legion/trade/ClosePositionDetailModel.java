/*
 * Carries one trade action string. BUY and SALE give lowercase values for it, but the setter and
 * the public field accept any string.
 */
package com.daltazo.legion.http.apis.legion.trade;

public class ClosePositionDetailModel {
    public String tradeAction;

    public static final String BUY = "buy";
    public static final String SALE = "sale";

    public String getTradeAction() {
        return tradeAction;
    }

    public void setTradeAction(String tradeAction) {
        this.tradeAction = tradeAction;
    }
}
