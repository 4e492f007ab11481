/*
 * Models the simulator position response: account totals as BigDecimal, held securities as a list
 * of the inner Security class, and pending orders as a list of Placement. Security turns itself
 * into the market-data SecurityResult and formats its prices through MarketDataFormat, while
 * Placement is a plain record. Some totals have getters but no setters, so this class offers no
 * method to assign them.
 */
package com.daltazo.legion.http.apis.legion;

import com.daltazo.legion.http.apis.marketdata.SecurityResult;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;

import java.math.BigDecimal;
import java.util.List;

public class SimulatorResult {
	/**
	 * Null until set rather than empty, so iterate only after a null check.
	 */
	private List<Security> securities;
	private String expertId;
	/**
	 * All BigDecimal totals are null, not zero, until set; call a method on them only after a null
	 * check.
	 */
	private BigDecimal totalAsset;
	private BigDecimal cashValue;
	private BigDecimal securityValue;
	private BigDecimal cashAvailable;
	private BigDecimal holdingProfit;
	private String copyTradingUrl;
	private String copyTradingAsset;
	/**
	 * Pending orders; also null until set.
	 */
	private List<Placement> inProgress;

	/**
	 * Getter declared ahead of its field; Java allows this order, and the field has no setter.
	 */
	public BigDecimal getCashTransferable() {
		return cashTransferable;
	}

	private BigDecimal cashTransferable;

	/**
	 * Like cashTransferable, readable here but with no setter.
	 */
	public BigDecimal getEntrustValue() {
		return entrustValue;
	}

	private BigDecimal entrustValue;

	/**
	 * dailyProfit and dailyRate, declared just below, are BigDecimal here while Security keeps its
	 * own daily figures as double; convert before comparing the two.
	 */
	public BigDecimal getDailyProfit() {
		return dailyProfit;
	}

	public BigDecimal getDailyRate() {
		return dailyRate;
	}

	private BigDecimal dailyProfit;

	private BigDecimal dailyRate;

	public String getExpertId() {
		return expertId;
	}

	public void setExpertId(String expertId) {
		this.expertId = expertId;
	}

	public BigDecimal getTotalAsset() {
		return totalAsset;
	}

	public void setTotalAsset(BigDecimal totalAsset) {
		this.totalAsset = totalAsset;
	}

	public BigDecimal getCashValue() {
		return cashValue;
	}

	public void setCashValue(BigDecimal cashValue) {
		this.cashValue = cashValue;
	}

	public BigDecimal getSecurityValue() {
		return securityValue;
	}

	public void setSecurityValue(BigDecimal securityValue) {
		this.securityValue = securityValue;
	}

	public BigDecimal getCashAvailable() {
		return cashAvailable;
	}

	public void setCashAvailable(BigDecimal cashAvailable) {
		this.cashAvailable = cashAvailable;
	}

	public String getCopyTradingUrl() {
		return copyTradingUrl;
	}

	public String getCopyTradingAsset() {
		return copyTradingAsset;
	}

	public List<Security> getSecurities() {
		return securities;
	}

	public void setSecurities(List<Security> securities) {
		this.securities = securities;
	}

	public List<Placement> getInProgress() {
		return inProgress;
	}

	public void setInProgress(List<Placement> inProgress) {
		this.inProgress = inProgress;
	}

	public BigDecimal getHoldingProfit() {
		return holdingProfit;
	}

	public void setHoldingProfit(BigDecimal holdingProfit) {
		this.holdingProfit = holdingProfit;
	}

	/**
	 * Non-static inner class: each instance is tied to an enclosing SimulatorResult and is created
	 * as outer.new Security(), never on its own. Its money figures are double rather than
	 * BigDecimal, so sums may carry binary rounding error.
	 */
	public class Security {
		/**
		 * Builds a new SecurityResult on each call, copying only name, symbol, securityId, type
		 * and suspensionFlag; quantities, prices, exchange and profit figures are not carried
		 * over, and a later setter call on this Security does not change the returned object.
		 */
		public SecurityResult getSecurityResult() {
			SecurityResult res = new SecurityResult();
			res.setName(name);
			res.setSymbol(symbol);
			res.setSecurityId(securityId);
			res.setType(type);
			res.setSuspensionFlag(suspensionFlag);
			return res;
		}

		private String type;
		private String symbol;
		private String exchange;
		private String name;
		/**
		 * Primitive quantities default to 0 when unset, so 0 cannot be told apart from a missing
		 * value.
		 */
		private int quantity;
		/**
		 * Held separately from quantity; nothing here keeps it at or below quantity.
		 */
		private int canSellQuantity;
		private double marketPrice;
		/**
		 * costPrice and marketPrice feed the two format getters at the end of this class.
		 */
		private double costPrice;
		private double dailyRate;
		private double dailyProfit;
		private String securityId;
		/**
		 * marketValue, profit, profitRate and weight are stored as given; none is computed from
		 * quantity or prices here.
		 */
		private double marketValue;
		private double profit;
		private double profitRate;
		private double weight;
		/**
		 * Primitive, so it reads false when never set.
		 */
		private boolean suspensionFlag; // 是否停牌

		public boolean isSuspensionFlag() {
			return suspensionFlag;
		}

		public void setSuspensionFlag(boolean suspensionFlag) {
			this.suspensionFlag = suspensionFlag;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public double getMarketValue() {
			return marketValue;
		}

		public void setMarketValue(double marketValue) {
			this.marketValue = marketValue;
		}

		public double getProfit() {
			return profit;
		}

		public void setProfit(double profit) {
			this.profit = profit;
		}

		public double getProfitRate() {
			return profitRate;
		}

		public void setProfitRate(double profitRate) {
			this.profitRate = profitRate;
		}

		public double getWeight() {
			return weight;
		}

		public void setWeight(double weight) {
			this.weight = weight;
		}

		public int getQuantity() {
			return quantity;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public int getCanSellQuantity() {
			return canSellQuantity;
		}

		public void setCanSellQuantity(int canSellQuantity) {
			this.canSellQuantity = canSellQuantity;
		}

		public double getMarketPrice() {
			return marketPrice;
		}

		public void setMarketPrice(double marketPrice) {
			this.marketPrice = marketPrice;
		}

		public double getCostPrice() {
			return costPrice;
		}

		public void setCostPrice(double costPrice) {
			this.costPrice = costPrice;
		}

		public double getDailyRate() {
			return dailyRate;
		}

		public void setDailyRate(double dailyRate) {
			this.dailyRate = dailyRate;
		}

		public double getDailyProfit() {
			return dailyProfit;
		}

		public void setDailyProfit(double dailyProfit) {
			this.dailyProfit = dailyProfit;
		}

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

		/**
		 * Delegates to MarketDataFormat with this security's type; the resulting text rests on
		 * that formatter, not on code here.
		 */
		public String getFormatCostPrice() {
			return MarketDataFormat.formatSecurityPrice(costPrice, type);
		}

		/**
		 * Same as getFormatCostPrice but for marketPrice.
		 */
		public String getFormatMarketPrice() {
			return MarketDataFormat.formatSecurityPrice(marketPrice, type);
		}
	}

	/**
	 * Static nested, unlike Security, so it can be created without an enclosing SimulatorResult.
	 */
	public static class Placement {
		private String placementId;
		private String securityId;
		private String symbol;
		private String exchange;
		private String name;
		private String priceType;
		private String tradeType;
		private String tradeTypeName;
		/**
		 * createTime and tradingDayDisplay are strings, so sorting by them is textual, not by
		 * time.
		 */
		private String createTime;
		private String placementStatus;
		private String tradingDayDisplay;
		/**
		 * placementQuantity is int while fillQuantity is BigDecimal; compare them only after
		 * converting one, e.g. BigDecimal.valueOf(placementQuantity).
		 */
		private int placementQuantity;
		/**
		 * Order price, amount and fill figures are BigDecimal and null until set.
		 */
		private BigDecimal placementPrice;
		private BigDecimal placementAmount;
		private BigDecimal fillQuantity;
		private BigDecimal fillPrice;
		private BigDecimal fillAmount;
		private String rejectMessage;
		private String notes;

		/**
		 * tradeType has a getter but no setter, unlike every other field of this class.
		 */
		public String getTradeType() {
			return tradeType;
		}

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

		public String getPlacementId() {
			return placementId;
		}

		public void setPlacementId(String placementId) {
			this.placementId = placementId;
		}

		public String getPriceType() {
			return priceType;
		}

		public void setPriceType(String priceType) {
			this.priceType = priceType;
		}

		public String getTradeTypeName() {
			return tradeTypeName;
		}

		public void setTradeTypeName(String tradeTypeName) {
			this.tradeTypeName = tradeTypeName;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getPlacementStatus() {
			return placementStatus;
		}

		public void setPlacementStatus(String placementStatus) {
			this.placementStatus = placementStatus;
		}

		public String getTradingDayDisplay() {
			return tradingDayDisplay;
		}

		public void setTradingDayDisplay(String tradingDayDisplay) {
			this.tradingDayDisplay = tradingDayDisplay;
		}

		public int getPlacementQuantity() {
			return placementQuantity;
		}

		public void setPlacementQuantity(int placementQuantity) {
			this.placementQuantity = placementQuantity;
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

		public BigDecimal getFillQuantity() {
			return fillQuantity;
		}

		public void setFillQuantity(BigDecimal fillQuantity) {
			this.fillQuantity = fillQuantity;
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

		public String getRejectMessage() {
			return rejectMessage;
		}

		public void setRejectMessage(String rejectMessage) {
			this.rejectMessage = rejectMessage;
		}

		public String getNotes() {
			return notes;
		}

		public void setNotes(String notes) {
			this.notes = notes;
		}
	}
}
