package com.daltazo.legion.http.apis.legion.trade;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One portfolio of the real trade account ("DEFAULT" is the account's own holdings) with its
 * positions, as listed by /position?category=... .
 */
public class MyPositionModel implements Serializable {

    private String portfolioId; //组合id
    private String portfolioName; //组合名称
    private List<MyPortfolioPositionDetail> details; //持仓明细

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    /**
     * Never null: a portfolio sent without details has none.
     */
    public List<MyPortfolioPositionDetail> getDetails() {
        if (details == null) {
            details = new ArrayList<MyPortfolioPositionDetail>();
        }
        return details;
    }

    public void setDetails(List<MyPortfolioPositionDetail> details) {
        this.details = details;
    }

    /**
     * One security held in the portfolio. Serializable so a row can be handed to the position
     * detail screen whole. Amounts are BigDecimal; profitRate is a percent figure (12.3 means
     * 12.3%).
     */
    public static class MyPortfolioPositionDetail implements Serializable {
        private String securityId; //证券ID
        private String symbol; //证券代码
        private String exchange; //交易所
        private String securityName; //证券名称
        private String type; //证券类型
        private BigDecimal positionAmount; //持仓数量
        private BigDecimal canSellAmount; //可卖数量
        private BigDecimal costPrice; //成本价
        private BigDecimal marketPrice; //市价
        private BigDecimal marketValue; //市值
        private BigDecimal profit; //盈亏
        private BigDecimal profitRate; //盈亏率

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

        public String getSecurityName() {
            return securityName;
        }

        public void setSecurityName(String securityName) {
            this.securityName = securityName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public BigDecimal getPositionAmount() {
            return positionAmount;
        }

        public void setPositionAmount(BigDecimal positionAmount) {
            this.positionAmount = positionAmount;
        }

        public BigDecimal getCanSellAmount() {
            return canSellAmount;
        }

        public void setCanSellAmount(BigDecimal canSellAmount) {
            this.canSellAmount = canSellAmount;
        }

        public BigDecimal getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(BigDecimal costPrice) {
            this.costPrice = costPrice;
        }

        public BigDecimal getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(BigDecimal marketPrice) {
            this.marketPrice = marketPrice;
        }

        public BigDecimal getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(BigDecimal marketValue) {
            this.marketValue = marketValue;
        }

        public BigDecimal getProfit() {
            return profit;
        }

        public void setProfit(BigDecimal profit) {
            this.profit = profit;
        }

        public BigDecimal getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(BigDecimal profitRate) {
            this.profitRate = profitRate;
        }
    }
}
