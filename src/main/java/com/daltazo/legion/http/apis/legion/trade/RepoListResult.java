/*
 * Serializable snapshot of one repo security as listed by RepoListApi: its identity, the day's
 * quote data, and the repo terms. Every field has a plain getter and setter. Two helpers build a
 * Stock from it, one with only the securityId and one that also adds symbol, name and type.
 */
package com.daltazo.legion.http.apis.legion.trade;

import com.daltazo.legion.ui.trade.Stock;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so Java serialization covers the whole object.
 */
public class RepoListResult implements Serializable{
    private String securityId; //证券ID
    private String symbol;
    private String name;
    private String exchange;
    private String type;
    private boolean suspensionFlag; //停盘标志
    /**
     * The price fields are double, so sums and differences can carry binary rounding: 0.1 + 0.2
     * gives 0.30000000000000004. Round values before showing them.
     */
    private double marketPrice; //市面价格
    private double price; //一手的对价
    private String time; //当前时间
    /**
     * amount is a long and volume an int, so volume holds at most 2,147,483,647 while amount
     * reaches about 9.2e18.
     */
    private long amount; //成交额
    private int volume; //成交量
    private double preClose; //昨收
    private double open; //今开
    private double dayHigh; //当日最高
    private double dayLow; //当日最低
    /**
     * Stored as sent; nothing in the class recomputes these from preClose or the current price.
     */
    private double dailyChange; //涨跌
    private double dailyRate; //涨跌幅
    private int interval; //时间间隔
    private double commission; //手续费
    /**
     * This is an int here, while RepoResult holds the same-named field as a double, so moving
     * values between the two needs a conversion.
     */
    private int interestRateBase; //利率计算基础
    private double interestRate; //年化利率
    /**
     * Stored as received; the class does not compute interest from interestRate, interestRateBase
     * and interval.
     */
    private double interest; //预计利息收益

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

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setVolume(int volume) {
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

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setInterestRateBase(int interestRateBase) {
        this.interestRateBase = interestRateBase;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setInterest(double interest) {
        this.interest = interest;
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

    public long getAmount() {
        return amount;
    }

    public int getVolume() {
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

    public int getInterval() {
        return interval;
    }

    public double getCommission() {
        return commission;
    }

    public int getInterestRateBase() {
        return interestRateBase;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public double getInterest() {
        return interest;
    }

    /**
     * Builds a new Stock on each call with only the securityId set; every other Stock field keeps
     * whatever Stock itself starts with.
     */
    public Stock getSimpleStock() {
        Stock stock = new Stock();
        stock.setSecurityId(getSecurityId());
        return stock;
    }

    /**
     * Builds a fresh Stock with securityId, symbol, name and type. Exchange, quote data and repo
     * terms are not copied. Each call makes a new Stock, so changing the returned Stock does not
     * touch this object.
     */
    public Stock getFullDetailStock() {
        Stock stock = new Stock();
        stock.setSecurityId(getSecurityId());
        stock.setSymbol(symbol);
        stock.setName(name);
        stock.setType(type);
        return stock;
    }
}
