/*
 * Holds a snapshot of account figures returned by SecurityAccountInfoApi: total assets, cash,
 * available cash, stock market value, profit figures and the cash share of assets. Each figure is
 * a BigDecimal with a plain getter and setter, so values stay as sent and none is derived from
 * another here.
 */
package com.daltazo.legion.apis.legion.trade;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>账户信息</p>
 *
 */
public class SecurityAccountInfoModel implements Serializable {
	/**
	 * A fixed serial id keeps serialized instances readable after compatible edits; changing it
	 * makes previously serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8191821133726612919L;
	//总资产
	private BigDecimal totalAsset;
	
	//现金余额
	private BigDecimal actualCashAmount;

	//可用现金
	private BigDecimal cashAvaliableAmount;

	//股票市值
	private BigDecimal stockMarketValue;

	//最近一日盈亏
	private BigDecimal profitRate;

	//实时盈亏
	private BigDecimal profit;

	//现金占总资产比例
	private BigDecimal cashTotalAssetRate;

	public BigDecimal getTotalAsset() {
		return totalAsset;
	}

	public void setTotalAsset(BigDecimal totalAsset) {
		this.totalAsset = totalAsset;
	}

	public BigDecimal getActualCashAmount() {
		return actualCashAmount;
	}

	public void setActualCashAmount(BigDecimal actualCashAmount) {
		this.actualCashAmount = actualCashAmount;
	}

	public BigDecimal getCashAvaliableAmount() {
		return cashAvaliableAmount;
	}

	public void setCashAvaliableAmount(BigDecimal cashAvaliableAmount) {
		this.cashAvaliableAmount = cashAvaliableAmount;
	}

	public BigDecimal getStockMarketValue() {
		return stockMarketValue;
	}

	public void setStockMarketValue(BigDecimal stockMarketValue) {
		this.stockMarketValue = stockMarketValue;
	}

	/**
	 * profitRate and profit are independent values; no rate is computed from profit and
	 * totalAsset.
	 */
	public BigDecimal getProfitRate() {
		return profitRate;
	}

	public void setProfitRate(BigDecimal profitRate) {
		this.profitRate = profitRate;
	}

	public BigDecimal getProfit() {
		return profit;
	}

	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}

	public BigDecimal getCashTotalAssetRate() {
		return cashTotalAssetRate;
	}

	public void setCashTotalAssetRate(BigDecimal cashTotalAssetRate) {
		this.cashTotalAssetRate = cashTotalAssetRate;
	}

}
