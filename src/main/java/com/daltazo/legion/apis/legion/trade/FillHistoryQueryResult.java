/*
 * Carries one row of fill history as returned by FillQueryApi.queryHistory: fill date and time,
 * order id, symbol and name, quantity and price, sxf and yhs, fsje, and the balance figures after
 * the fill. Every field starts null and has a plain getter and setter that neither validates nor
 * converts, so a field the response leaves unset stays null. Money and quantity values use
 * BigDecimal, except fillAmount, which stays a String.
 */
package com.daltazo.legion.apis.legion.trade;

import java.math.BigDecimal;

public class FillHistoryQueryResult {

	
	//"2015-11-30 15:20:00"
	private String fillDate;
	//"20151111AABVNL"
	private String placementId;
	//"buy"
	private String tradeType;
	//"600624"
	private String symbol;
	//安信信托
	private String securityName;
	//"2015-11-31 15:20:00"
	private String fillTime;
	//"100"
	private BigDecimal fillQty;
	//"9.33"
	private BigDecimal fillPrice;
	//24.80
	private String fillAmount;
	//0.50
	private BigDecimal sxf;
	//0
	private BigDecimal yhs;
	
	
	//等同于fillNum
	private String fillId;
	//清算金额
	private BigDecimal fsje;
	//账户余额
	private BigDecimal balance;
	//现金余额
	private BigDecimal cashBalance;
	//持仓数
	private String positionStr;
	//交易类型转换中文
	private String tradeTypeDisplay;
	
	
	/**
	 * The position count is kept as text rather than a number, so it comes back exactly as
	 * received.
	 */
	public String getPositionStr() {
		return positionStr;
	}

	public void setPositionStr(String positionStr) {
		this.positionStr = positionStr;
	}

	/**
	 * fillDate and fillTime are both unparsed text such as "2015-11-30 15:20:00", so any ordering
	 * or comparison of rows by date is a string comparison.
	 */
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

	/**
	 * Returns the amount as its raw String, unlike fillQty and fillPrice; callers doing arithmetic
	 * must parse it first, for example new BigDecimal("24.80").
	 */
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

	/**
	 * tradeTypeDisplay is independent of tradeType; setting one does not update the other.
	 */
	public String getTradeTypeDisplay() {
		return tradeTypeDisplay;
	}

	public void setTradeTypeDisplay(String tradeTypeDisplay) {
		this.tradeTypeDisplay = tradeTypeDisplay;
	}

	/**
	 * Prints positionStr first, then the other fields in declaration order; tradeTypeDisplay is
	 * not included, so two rows that differ only there print alike.
	 */
	@Override
	public String toString() {
		return "FillHistoryQueryResult [positionStr=" + positionStr
				+ ", fillDate=" + fillDate + ", placementId=" + placementId
				+ ", tradeType=" + tradeType + ", symbol=" + symbol
				+ ", securityName=" + securityName + ", fillTime=" + fillTime
				+ ", fillQty=" + fillQty + ", fillPrice=" + fillPrice
				+ ", fillAmount=" + fillAmount + ", sxf=" + sxf + ", yhs="
				+ yhs + ", fillId=" + fillId + ", fsje=" + fsje + ", balance="
				+ balance + ", cashBalance=" + cashBalance + "]";
	}

	 



}
