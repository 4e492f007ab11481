/*
 * Holds the terms of one repo for a security as returned by RepoApi.getRepoData: its identity, the
 * three repo dates, the time limit, commission, rate base, annual rate, expected interest and a
 * day count. Only securityId has a setter; every other field is read-only through its getter. Two
 * helpers build Stock objects the same way RepoListResult does.
 */
package com.daltazo.legion.http.apis.legion.trade;

import com.daltazo.legion.ui.trade.Stock;

/**
 * Unlike RepoListResult, this class is not Serializable, so it cannot go through Java
 * serialization as it is.
 */
public class RepoResult {
    private String securityId; //证券ID
    private String symbol;
    private String name;
    private String exchange;
    /**
     * The three dates are strings with no format applied here, so comparing them or counting the
     * days between them needs parsing first.
     */
    private String cashTransferableDate; //融出资金转回日期
    private String repoDate; //开始融出日期
    private String repoExpireDate; //借款到期日
    private int timeLimit; //时间间隔
    private double commission; //手续费
    /**
     * This is a double here, while RepoListResult holds it as an int.
     */
    private double interestRateBase; //利率计算基础
    private double interestRate; //年化利率
    private double interest; //预计利息收益
    private int disableCapitalDays; //不可取资金天数
    private String type;

    public String getSecurityId() {
        return securityId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public int getDisableCapitalDays() {
        return disableCapitalDays;
    }

    public String getRepoDate() {
        return repoDate;
    }

    public String getRepoExpireDate() {
        return repoExpireDate;
    }

    public String getCashTransferableDate() {
        return cashTransferableDate;
    }

    public String getName() {
        return name;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public double getCommission() {
        return commission;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public double getInterest() {
        return interest;
    }

    public double getInterestRateBase() {
        return interestRateBase;
    }

    public String getType() {
        return type;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getExchange() {
        return exchange;
    }

    /**
     * Builds a fresh Stock that holds only the securityId.
     */
    public Stock getSimpleStock() {
        Stock stock = new Stock();
        stock.setSecurityId(getSecurityId());
        return stock;
    }

    /**
     * Copies securityId, symbol, name and type into a fresh Stock; exchange and the repo terms are
     * not copied.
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
