/*
 * Carries one forum case as ForumCaseApi.query returns it, together with a nested quote for the
 * security it names. Both the outer class and Security implement Serializable, so a case can be
 * written whole through Java serialization; a non-serializable security field would make that fail
 * with NotSerializableException. Neither class declares serialVersionUID, so the runtime derives
 * one from the class shape, and adding or removing a field stops older serialized copies from
 * reading back.
 */
package com.daltazo.legion.http.apis.legion.forum;

import java.io.Serializable;

public class ForumCaseResult implements Serializable {

    private int id;
    private int fieldId;
    /**
     * securityId is kept on the case itself and again inside Security; nothing here keeps the two
     * equal.
     */
    private String securityId;
    /**
     * The case prices are Strings as received, while the Security quote uses doubles. Comparing a
     * recommended or stop-loss price with the market price therefore needs parsing first, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String recommendPrice;
    private String stoplossPrice;
    private String holdPeriod;
    private String recommendReason;
    private String createTime;
    /**
     * Both image URLs are held as given; nothing here checks that they are well-formed or
     * non-null.
     */
    private String caseImageUrl;
    private String caseSecurityImageUrl;
    /**
     * Null when nothing set it, so callers that read the quote through getSecurity need to check
     * before dereferencing.
     */
    private Security security;

    public void setId(int id) {
        this.id = id;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public void setRecommendPrice(String recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    public void setStoplossPrice(String stoplossPrice) {
        this.stoplossPrice = stoplossPrice;
    }

    public void setHoldPeriod(String holdPeriod) {
        this.holdPeriod = holdPeriod;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the reference itself, so later changes made to the passed Security show through this
     * case too.
     */
    public void setSecurity(Security security) {
        this.security = security;
    }

    public int getId() {
        return id;
    }

    public int getFieldId() {
        return fieldId;
    }

    public String getSecurityId() {
        return securityId;
    }

    public String getRecommendPrice() {
        return recommendPrice;
    }

    public String getStoplossPrice() {
        return stoplossPrice;
    }

    public String getHoldPeriod() {
        return holdPeriod;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCaseImageUrl() {
        return caseImageUrl;
    }

    public void setCaseImageUrl(String caseImageUrl) {
        this.caseImageUrl = caseImageUrl;
    }

    public String getCaseSecurityImageUrl() {
        return caseSecurityImageUrl;
    }

    public void setCaseSecurityImageUrl(String caseSecurityImageUrl) {
        this.caseSecurityImageUrl = caseSecurityImageUrl;
    }

    public Security getSecurity() {
        return security;
    }

    /**
     * Holds a quote for one security with its day figures, all read and written through plain
     * accessors with no range checks. Its doubles default to 0.0 when unset, which reads the same
     * as a real zero price, so the number alone cannot tell a missing quote from a zero one.
     */
    public static class Security implements Serializable {

        private String securityId;
        private String symbol;
        private String name;
        private String exchange;
        private String type;
        /**
         * suspensionFlag defaults to false, and its getter uses the is prefix rather than get, as
         * bean-style tools expect for a primitive boolean.
         */
        private boolean suspensionFlag;
        private double marketPrice;
        private double price;
        /**
         * time is kept as text and is not tied to createTime on the enclosing case by anything
         * here.
         */
        private String time;
        private double amount;
        private double volume;
        private double preClose;
        private double open;
        private double dayHigh;
        private double dayLow;
        private double dailyChange;
        private double dailyRate;

        public void setSecurityId(String securityId) {
            this.securityId = securityId;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSuspensionFlag(boolean suspensionFlag) {
            this.suspensionFlag = suspensionFlag;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public void setPreClose(double preClose) {
            this.preClose = preClose;
        }

        public void setOpen(double open) {
            this.open = open;
        }

        public void setDayHigh(double dayHigh) {
            this.dayHigh = dayHigh;
        }

        public void setDayLow(double dayLow) {
            this.dayLow = dayLow;
        }

        public void setDailyChange(double dailyChange) {
            this.dailyChange = dailyChange;
        }

        public void setDailyRate(double dailyRate) {
            this.dailyRate = dailyRate;
        }

        public String getSecurityId() {
            return securityId;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getName() {
            return name;
        }

        public String getExchange() {
            return exchange;
        }

        public String getType() {
            return type;
        }

        public boolean isSuspensionFlag() {
            return suspensionFlag;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public double getAmount() {
            return amount;
        }

        public double getVolume() {
            return volume;
        }

        public double getPreClose() {
            return preClose;
        }

        public double getOpen() {
            return open;
        }

        public double getDayHigh() {
            return dayHigh;
        }

        public double getDayLow() {
            return dayLow;
        }

        public double getDailyChange() {
            return dailyChange;
        }

        public double getDailyRate() {
            return dailyRate;
        }
    }
}
