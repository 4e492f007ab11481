/*
 * Mutable record of one placement as listed by CancelablePlacementApi and PositionPlacementApi. It
 * holds the security, the requested and the filled quantity, price and amount, the status, the
 * owning portfolio, fund and trade account, and any rejection. Amounts are BigDecimal and
 * everything else is a String. Each field except createTimeDisplay has a plain setter with no
 * checks.
 */
package com.daltazo.legion.http.apis.legion.trade;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field is a String or BigDecimal, both serializable, so Java serialization covers the whole
 * object.
 */
public class PlacementQueryResult implements Serializable{
    /**
     * Same type as the placementId argument of CancelPlacementApi.cancel, so it can be passed
     * without conversion.
     */
    private String placementId; //委托id
    /**
     * securityId and securityCode are separate strings. The calls in Placement send a field named
     * securityId, not the code.
     */
    private String securityId; //证券ID
    private String securityCode; //证券代码
    private String shortNameCn; //证券名称
    private String tradeTypeDisplay; //买卖方向
    private String priceTypeDisplay; //委托方式
    /**
     * The three placement values describe what was requested and the three fill values what
     * executed. Nothing here keeps them consistent. For example, with placementQty 1000 and
     * fillQty 400, placementQty.subtract(fillQty) gives the 600 still open.
     */
    private BigDecimal placementQty; //委托数量
    private BigDecimal placementPrice; //委托价格
    private BigDecimal placementAmount; //委托金额
    private BigDecimal fillQty; //成交数量
    private BigDecimal fillPrice; //成交价格
    private BigDecimal fillAmount; //成交金额
    /**
     * Stored as received, not computed here. To derive it from fillQty and placementQty,
     * BigDecimal.divide needs a scale or rounding mode: 1 divided by 3 has no exact decimal, so a
     * plain divide throws ArithmeticException.
     */
    private BigDecimal fillRate; //成交比例
    /**
     * placementStatusDisplay and placementStatus are set independently, and nothing here derives
     * one from the other.
     */
    private String placementStatusDisplay; //委托状态显示
    /**
     * Unlike every other field, this one has a getter but no setter, so code that uses the class
     * cannot assign it.
     */
    private String createTimeDisplay; //下单时间
    private String portfolioId; //持仓id
    private String portfolioName; //持仓名称
    private String placementStatus; //委托状态
    private String fundId; //资金账号ID
    private String trader; //交易员名称
    /**
     * rejectMessage and rejectCode stay null unless a setter assigns them.
     */
    private String rejectMessage; //	拒绝信息
    private String rejectCode; //拒绝代码
    private String tradeAccountId; //交易账号

    /**
     * This is the only constructor and it takes nothing, so a new instance has every field null
     * until its setters are called.
     */
    public  PlacementQueryResult(){

    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSecurityId() {
        return securityId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getShortNameCn() {
        return shortNameCn;
    }

    public void setShortNameCn(String shortNameCn) {
        this.shortNameCn = shortNameCn;
    }

    public String getTradeTypeDisplay() {
        return tradeTypeDisplay;
    }

    public void setTradeTypeDisplay(String tradeTypeDisplay) {
        this.tradeTypeDisplay = tradeTypeDisplay;
    }

    public String getPriceTypeDisplay() {
        return priceTypeDisplay;
    }

    public void setPriceTypeDisplay(String priceTypeDisplay) {
        this.priceTypeDisplay = priceTypeDisplay;
    }

    public BigDecimal getPlacementQty() {
        return placementQty;
    }

    public void setPlacementQty(BigDecimal placementQty) {
        this.placementQty = placementQty;
    }

    public BigDecimal getPlacementPrice() {
        return placementPrice;
    }

    public void setPlacementPrice(BigDecimal placementPrice) {
        this.placementPrice = placementPrice;
    }

    public BigDecimal getPlacementAmount() {
        return placementAmount;
    }

    public void setPlacementAmount(BigDecimal placementAmount) {
        this.placementAmount = placementAmount;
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

    public BigDecimal getFillAmount() {
        return fillAmount;
    }

    public void setFillAmount(BigDecimal fillAmount) {
        this.fillAmount = fillAmount;
    }

    public BigDecimal getFillRate() {
        return fillRate;
    }

    public void setFillRate(BigDecimal fillRate) {
        this.fillRate = fillRate;
    }

    public String getPlacementStatusDisplay() {
        return placementStatusDisplay;
    }

    public void setPlacementStatusDisplay(String placementStatusDisplay) {
        this.placementStatusDisplay = placementStatusDisplay;
    }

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

    public String getPlacementStatus() {
        return placementStatus;
    }

    public void setPlacementStatus(String placementStatus) {
        this.placementStatus = placementStatus;
    }

    public String getFundId() {
        return fundId;
    }

    public void setFundId(String fundId) {
        this.fundId = fundId;
    }

    public String getTrader() {
        return trader;
    }

    public void setTrader(String trader) {
        this.trader = trader;
    }

    public String getRejectMessage() {
        return rejectMessage;
    }

    public void setRejectMessage(String rejectMessage) {
        this.rejectMessage = rejectMessage;
    }

    public String getRejectCode() {
        return rejectCode;
    }

    public void setRejectCode(String rejectCode) {
        this.rejectCode = rejectCode;
    }

    public String getTradeAccountId() {
        return tradeAccountId;
    }

    public void setTradeAccountId(String tradeAccountId) {
        this.tradeAccountId = tradeAccountId;
    }

    public String getCreateTimeDisplay() {
        return createTimeDisplay;
    }


}
