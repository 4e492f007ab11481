/*
 * Holds one holding of an expert's portfolio as parsed from the reply and adds views for screens.
 * It gives prices formatted by MarketDataFormat according to type, a profit that is never null,
 * and a SecurityResult with the identity fields. Numeric fields other than profit are primitives,
 * so missing values read as 0 or false.
 */
package com.daltazo.legion.http.apis.legion.expert;

import com.daltazo.legion.http.apis.marketdata.SecurityResult;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;

import java.math.BigDecimal;

/**
 * One holding of an expert's portfolio. Weight and profit rate are percent values; profit is a
 * BigDecimal so its sign can be compared exactly.
 */
public class ExpertPositionResult {

    private String securityId;
    private String symbol;
    private String exchange;
    private String name;
    /**
     * Security type, passed to MarketDataFormat for both prices and copied into the
     * SecurityResult.
     */
    private String type;
    /**
     * Copied into the SecurityResult as its suspension flag.
     */
    private boolean suspensionFlag;
    /**
     * Both prices are doubles, unlike profit, and screens get their text from the getFormat
     * methods below.
     */
    private double costPrice;
    private double marketPrice;
    /**
     * Example: 12.5 means 12.5% of the portfolio.
     */
    private double weight;
    private double profitRate;
    private BigDecimal profit;

    public String getSecurityId() {
        return securityId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSuspensionFlag() {
        return suspensionFlag;
    }

    public void setSuspensionFlag(boolean suspensionFlag) {
        this.suspensionFlag = suspensionFlag;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(double profitRate) {
        this.profitRate = profitRate;
    }

    /**
     * Missing profit reads as zero, so callers can compare it without a null check.
     */
    public BigDecimal getProfit() {
        return profit == null ? BigDecimal.ZERO : profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    /**
     * Prices are formatted by security type, like the other position models.
     */
    public String getFormatCostPrice() {
        return MarketDataFormat.formatSecurityPrice(costPrice, type);
    }

    public String getFormatMarketPrice() {
        // Uses the same type-based rule as the cost price, so the two prices of one holding are
        // formatted alike.
        return MarketDataFormat.formatSecurityPrice(marketPrice, type);
    }

    /**
     * Builds a fresh SecurityResult from this holding so the market screen can be opened on it;
     * prices and weight are not carried over.
     */
    public SecurityResult getSecurityResult() {
        // exchange is not copied either, so the result holds only id, symbol, name, type and the
        // suspension flag.
        SecurityResult result = new SecurityResult();
        result.setSecurityId(securityId);
        result.setSymbol(symbol);
        result.setName(name);
        result.setType(type);
        result.setSuspensionFlag(suspensionFlag);
        return result;
    }
}
