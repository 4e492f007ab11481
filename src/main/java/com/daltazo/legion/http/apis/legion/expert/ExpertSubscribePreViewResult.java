/*
 * Plain holder of the preview reply, with getters and setters. Its primitives read as 0 or false
 * when the server leaves them out, so a missing flag means that way of paying is closed.
 */
package com.daltazo.legion.http.apis.legion.expert;

/**
 * What a subscription to an expert would cost before paying: the price with its unit, the gift
 * money the user holds, and which ways of paying are open.
 */
public class ExpertSubscribePreViewResult {

    /**
     * Text telling until when the subscription would run.
     */
    private String message;
    /**
     * A whole number, so a fractional price can't be held here; priceUnit is the separate text
     * naming its unit.
     */
    private int price;
    private String priceUnit;
    /**
     * Gift money (牛币) balance of the user.
     */
    private double giftMoney;
    /**
     * Whether gift money may pay for this subscription.
     */
    private boolean canUseGiftMoney;
    /**
     * Whether paying in RMB is open.
     */
    private boolean canUseRMB;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public double getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(double giftMoney) {
        this.giftMoney = giftMoney;
    }

    public boolean isCanUseGiftMoney() {
        return canUseGiftMoney;
    }

    public void setCanUseGiftMoney(boolean canUseGiftMoney) {
        this.canUseGiftMoney = canUseGiftMoney;
    }

    public boolean isCanUseRMB() {
        return canUseRMB;
    }

    public void setCanUseRMB(boolean canUseRMB) {
        this.canUseRMB = canUseRMB;
    }
}
