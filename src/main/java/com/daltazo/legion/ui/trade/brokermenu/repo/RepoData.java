/*
 * Mutable holder for one security's repo figures, written and read only through its setters and
 * getters. It keeps no checks or links between its fields: the money amounts are whole ints, and
 * the rates, profit and poundage are doubles. All numeric fields start at zero and securityId
 * starts at null, so a reader sees these defaults for anything that was never set.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

public class RepoData {
    /**
     * Starts as null and keeps that value until setSecurityId is called.
     */
    private String securityId;
    private double investRate = 0.0;
    /**
     * Stored as an int, so any fractional part of an amount is lost before it gets here.
     */
    private int investMoneyAmount = 0;
    private double expectProfit = 0.0;
    private double realProfitRate = 0.0;
    private double poundage = 0.0;
    private int cashAvailable = 0;

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public void setInvestRate(double investRate) {
        this.investRate = investRate;
    }

    public void setInvestMoneyAmount(int investMoneyAmount) {
        this.investMoneyAmount = investMoneyAmount;
    }

    public void setExpectProfit(double expectProfit) {
        this.expectProfit = expectProfit;
    }

    public void setRealProfitRate(double realProfitRate) {
        this.realProfitRate = realProfitRate;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public void setCashAvailable(int cashAvailable) {
        this.cashAvailable = cashAvailable;
    }

    public String getSecurityId() {
        return securityId;
    }

    public double getInvestRate() {
        return investRate;
    }

    public int getInvestMoneyAmount() {
        return investMoneyAmount;
    }

    public double getExpectProfit() {
        return expectProfit;
    }

    public double getRealProfitRate() {
        return realProfitRate;
    }

    public double getPoundage() {
        return poundage;
    }

    public int getCashAvailable() {
        return cashAvailable;
    }
}
