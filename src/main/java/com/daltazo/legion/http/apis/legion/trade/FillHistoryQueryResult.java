/*
 * Mutable record of one historical fill as returned by FillQueryApi.queryHistory. It covers the
 * security, the date and time of the fill, quantity and price, fees, and the balances that result.
 * Each field has a plain getter and setter with no checks, so null and any value are stored as
 * given. toString joins the fields into one line for inspection.
 */
package com.daltazo.legion.http.apis.legion.trade;

import java.math.BigDecimal;

public class FillHistoryQueryResult {
    /**
     * positionStr is text, not a number, so it cannot be combined with fillQty by arithmetic
     * without parsing it first.
     */
    private String positionStr; //持仓数量
    private String fillDate; // 成交日期
    private String placementId; //委托id
    private String tradeType; //业务名称
    private String tradeTypeDisplay; //买卖方向
    private String symbol; //证券代码
    private String securityName; //证券名称
    /**
     * fillDate and fillTime are separate strings, so ordering fills by their exact moment needs
     * both of them.
     */
    private String fillTime; //成交时间 "15:00:00"
    /**
     * fillQty and fillPrice are BigDecimal but fillAmount is a String, so the class never derives
     * the amount. BigDecimal.multiply would keep exact decimals: 100 times 10.50 gives 1050.00
     * with scale 2.
     */
    private BigDecimal fillQty; //成交数量
    private BigDecimal fillPrice; //成交价格
    private String fillAmount; //成交金额
    /**
     * sxf, yhs, fsje, balance and cashBalance are BigDecimal, so compare them with compareTo
     * rather than equals: equals treats 1.0 and 1.00 as different because their scales differ.
     */
    private BigDecimal sxf; //手续费,
    private BigDecimal yhs; //印花税,
    private String fillId; //成交编号,
    private BigDecimal fsje; //发生金额,
    private BigDecimal balance; //清算余额,
    private BigDecimal cashBalance; //资金余额

    public String getPositionStr() {
        return positionStr;
    }

    public void setPositionStr(String positionStr) {
        this.positionStr = positionStr;
    }

    public String getFillDate() {
        return fillDate;
    }

    public void setFillDate(String fillDate) {
        this.fillDate = fillDate;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getFillTime() {
        return fillTime;
    }

    public void setFillTime(String fillTime) {
        this.fillTime = fillTime;
    }

    public BigDecimal getFillQty() {
        return fillQty;
    }

    public void setFillQty(BigDecimal fillQty) {
        this.fillQty = fillQty;
    }

    public BigDecimal getFillPrice() {
        return fillPrice;
    }

    public void setFillPrice(BigDecimal fillPrice) {
        this.fillPrice = fillPrice;
    }

    public String getFillAmount() {
        return fillAmount;
    }

    public void setFillAmount(String fillAmount) {
        this.fillAmount = fillAmount;
    }

    public BigDecimal getSxf() {
        return sxf;
    }

    public void setSxf(BigDecimal sxf) {
        this.sxf = sxf;
    }

    public BigDecimal getYhs() {
        return yhs;
    }

    public void setYhs(BigDecimal yhs) {
        this.yhs = yhs;
    }

    public String getFillId() {
        return fillId;
    }

    public void setFillId(String fillId) {
        this.fillId = fillId;
    }

    public BigDecimal getFsje() {
        return fsje;
    }

    public void setFsje(BigDecimal fsje) {
        this.fsje = fsje;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(BigDecimal cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getTradeTypeDisplay() {
        return tradeTypeDisplay;
    }

    public void setTradeTypeDisplay(String tradeTypeDisplay) {
        this.tradeTypeDisplay = tradeTypeDisplay;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation. A null field prints as "null". A BigDecimal
        // prints through its toString, which can use exponent form such as 1E+3 for a value with a
        // negative scale. tradeTypeDisplay does not appear in the output.
        return "FillHistoryQueryResult [positionStr=" + positionStr + ", fillDate=" + fillDate + ", placementId=" + placementId + ", tradeType=" + tradeType
                + ", symbol=" + symbol + ", securityName=" + securityName + ", fillTime=" + fillTime + ", fillQty=" + fillQty + ", fillPrice=" + fillPrice + ", fillAmount="
                + fillAmount + ", sxf=" + sxf + ", yhs=" + yhs + ", fillId=" + fillId + ", fsje=" + fsje + ", balance=" + balance + ", cashBalance=" + cashBalance + "]";
    }
}
