/*
 * Describes one order as returned by CancelablePlacementApi and both PositionPlacementApi queries:
 * the security and side, the declared quantity, price and amount, what has filled, its status and
 * portfolio, and any reject details. Fields start null, and the getters and setters pass values
 * through without validation. Numbers use BigDecimal so amounts keep their exact decimal scale.
 * The class is Serializable but declares no serialVersionUID, so the JVM derives one from the
 * class shape, and adding or removing members changes it.
 */
package com.daltazo.legion.apis.legion.trade;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>委托查询结果</p>
 *
 */
public class PlacementQueryResult implements Serializable{

	//委托Id
	private String placementId;
	//证券Id
	private String securityId;
	//证券代码
	private String securityCode;
	//中文名
	private String shortNameCn;
	//交易类型
	private String tradeTypeDisplay;
	//委托报价类型
	private String priceTypeDisplay;
	//申报数量
	private BigDecimal placementQty;
	//申报价格
	private BigDecimal placementPrice;
	//申报金额
	private BigDecimal placementAmount;
	//成交数量
	private BigDecimal fillQty;
	//成交价
	private BigDecimal fillPrice;
	//成交金额
	private BigDecimal fillAmount;
	//成交比率
	private BigDecimal fillRate;
	//委托状态
	private String placementStatusDisplay;
	//组合id
	private String portfolioId;
	//组合名称
	private String portfolioName;
	//委托状态
	private String placementStatus;
	//基金id
	private String fundId;

	private String trader;

	/**
	 * rejectMessage and rejectCode are independent strings; neither is derived from
	 * placementStatus, so callers read them directly.
	 */
	private String rejectMessage;

	private String rejectCode;

	/**
	 * The trading account is kept apart from portfolioId and fundId; all three are plain strings,
	 * and no link between them is enforced here.
	 */
	private String tradeAccountId;

	/**
	 * createTimeDisplay has a getter but no setter, so code that uses the setters cannot fill it;
	 * it stays null unless something writes the field directly, such as a reflective deserializer.
	 */
	private String createTimeDisplay;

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

	/**
	 * placementQty, placementPrice and placementAmount are stored independently; the amount is
	 * never computed from quantity times price here, so all three come straight from the response.
	 */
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

	/**
	 * fillRate is stored as given and is not recomputed from fillQty and placementQty.
	 */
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

	/**
	 * placementStatus and placementStatusDisplay have separate setters; updating one leaves the
	 * other unchanged.
	 */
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
