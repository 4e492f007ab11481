/*
 * Details of the user's subscription to one expert, as returned by the single-subscription query.
 * The price is a double, the counts are ints and the dates are unparsed Strings. There are only
 * getters, so an instance cannot be changed through this class once built.
 */
package com.daltazo.legion.http.apis.legion.expert;

public class ExpertSubscribeResult {

    private String createTime;
    private String subscribeDate;
    private String expireDate;
    private double price;
    private int subscribeTimes;
    private int unread;
    private boolean expired;
    private boolean acceptPush;

    public boolean isAcceptPush() {
        return acceptPush;
    }

    public int getSubscribeTimes() {
        return subscribeTimes;
    }

    public int getUnread() {
        return unread;
    }

    public double getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public boolean isExpired() {
        return expired;
    }
}
