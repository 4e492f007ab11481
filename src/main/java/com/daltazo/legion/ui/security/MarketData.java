/*
 * Holds one quote snapshot for a security: last price, day range, limits, five bid and five ask
 * levels, valuation figures and market breadth counts. Callers fill it through setters and read
 * display strings from the getFormat methods. Every price-like formatter goes through formatPrice,
 * so its precision depends on securityType at the moment of the call, not when the value was set.
 * Volumes, amounts and percentages use other MarketDataFormat helpers, the daily change percent is
 * scaled here, and the IOPV is returned as stored.
 */
package com.daltazo.legion.ui.security;

import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.util.BigDecimalConvertUtil;
import com.daltazo.legion.util.DateUtils;

import java.math.BigDecimal;

public class MarketData {

	public final static String STOCK = "STOCK";

	/**
	 * Forwarded, possibly null, to MarketDataFormat.formatSecurityPrice by every price formatter,
	 * so changing it later changes how prices already stored are shown.
	 */
	private String securityType;

	private String symbol; // 标的代码
	private String exchange; // 标的交易所
	/**
	 * Raw value handed to DateUtils.formatDateTime by getFormatDateTime; nothing here checks its
	 * unit or range.
	 */
	private long time; // 时间戳
	private double price; // 当前价格
	private long volume; // 成交数量
	/**
	 * Kept as text rather than a number and only passed to MarketDataFormat.formatAmount, so
	 * whatever string the source supplies reaches that helper unchanged.
	 */
	private String amount; // 成交总额
	private double preClose; // 昨收盘
	private double open; // 今开盘价
	private double dayHigh; // 当天最高价
	private double dayLow; // 当天最低价
	/**
	 * preSettle through averagePrice are plain strings with no formatted getter; they are returned
	 * exactly as set.
	 */
	private String preSettle; // 上次结算价
	private String settle; // 当前结算价
	private double limitUp; // 涨停价
	private double limitDown; // 跌停价
	private String preOpenInterest; // 昨持仓
	private String openInterest; // 持仓量
	private String averagePrice; // 均价
	private String iopv;
	private String netBuyPercent;
	/**
	 * Absolute change, formatted like a price; its relative counterpart is dailyChangePercent,
	 * which is stored and formatted differently.
	 */
	private double dailyChange;
	/**
	 * Five order-book levels per side: the ten prices are formatted through formatPrice, while the
	 * ten volumes, held as doubles, go to formatAskOrBidVolume.
	 */
	private double askPrice1; // 卖 委托价格
	private double bidPrice1; // 买 委托价格
	private double askPrice2; // 卖 委托价格
	private double bidPrice2; // 买 委托价格
	private double askPrice3; // 卖 委托价格
	private double bidPrice3; // 买 委托价格
	private double askPrice4; // 卖 委托价格
	private double bidPrice4; // 买 委托价格
	private double askPrice5; // 卖 委托价格
	private double bidPrice5; // 买 委托价格
	private double askVolume1; // 卖 委托数量
	private double bidVolume1; // 买 委托数量
	private double askVolume2; // 卖 委托数量
	private double bidVolume2; // 买 委托数量
	private double askVolume3; // 卖 委托数量
	private double bidVolume3; // 买 委托数量
	private double askVolume4; // 卖 委托数量
	private double bidVolume4; // 买 委托数量
	private double askVolume5; // 卖 委托数量
	private double bidVolume5; // 买 委托数量

	private double eps; // 每股收益
	/**
	 * Both valuations are shown by price formatting followed by a 亿 suffix, with no division in
	 * this class, so they must already be stored in that unit.
	 */
	private double marketValue; // 总市值
	private double cmarketValue; // 流通市值
	/**
	 * Like totalChangePercent and discountRate, passed to formatPercentProfit without being scaled
	 * here, unlike dailyChangePercent.
	 */
	private double turnOver; // 换手率
	private double totalChangePercent; // 总成交变化率

	private long insideVolume; // 内盘
	private long outsideVolume; // 外盘

	// 大盘统计数据
	private int riseCount; // 上涨数
	/**
	 * Together with riseCount and flatCount these are plain counts returned as set; no formatter
	 * in this class uses them.
	 */
	private int fallCount; // 下跌数
	private int flatCount; // 平盘数

	/**
	 * Stored as a fraction, because getFormatChangePercent multiplies it by 100 before adding the
	 * percent sign.
	 */
	private double dailyChangePercent;
	/**
	 * Unlike dailyChangePercent, handed to formatPercentProfit as is, without multiplying by 100.
	 */
	private double discountRate; // 折溢价率

	public String getSecurityType() {
		return securityType;
	}

	/**
	 * Can be set before or after the prices, since formatting reads it only when a getFormat
	 * method runs.
	 */
	public void setSecurityType(String securityType) {
		this.securityType = securityType;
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

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public double getPreClose() {
		return preClose;
	}

	/**
	 * Formatted values are built on each call and never cached, so they always reflect the current
	 * field and securityType.
	 */
	public String getFormatPreClose() {
		return formatPrice(preClose);
	}

	public void setPreClose(double preClose) {
		this.preClose = preClose;
	}

	public double getOpen() {
		return open;
	}

	public void setOpen(double open) {
		this.open = open;
	}

	public double getDayHigh() {
		return dayHigh;
	}

	public String getFormatDayHigh() {
		return formatPrice(dayHigh);
	}

	public void setDayHigh(double dayHigh) {
		this.dayHigh = dayHigh;
	}

	public String getFormatDayLow() {
		return formatPrice(dayLow);
	}

	public double getDayLow() {
		return dayLow;
	}

	public void setDayLow(double dayLow) {
		this.dayLow = dayLow;
	}

	public String getPreSettle() {
		return preSettle;
	}

	public void setPreSettle(String preSettle) {
		this.preSettle = preSettle;
	}

	public String getSettle() {
		return settle;
	}

	public void setSettle(String settle) {
		this.settle = settle;
	}

	public double getLimitUp() {
		return limitUp;
	}

	public void setLimitUp(double limitUp) {
		this.limitUp = limitUp;
	}

	public double getLimitDown() {
		return limitDown;
	}

	public void setLimitDown(double limitDown) {
		this.limitDown = limitDown;
	}

	public String getPreOpenInterest() {
		return preOpenInterest;
	}

	public void setPreOpenInterest(String preOpenInterest) {
		this.preOpenInterest = preOpenInterest;
	}

	public String getOpenInterest() {
		return openInterest;
	}

	public void setOpenInterest(String openInterest) {
		this.openInterest = openInterest;
	}

	public String getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getIopv() {
		return iopv;
	}

	public void setIopv(String iopv) {
		this.iopv = iopv;
	}

	public String getNetBuyPercent() {
		return netBuyPercent;
	}

	public void setNetBuyPercent(String netBuyPercent) {
		this.netBuyPercent = netBuyPercent;
	}

	public double getDailyChange() {
		return dailyChange;
	}

	public void setDailyChange(double dailyChange) {
		this.dailyChange = dailyChange;
	}

	public double getDailyChangePercent() {
		return dailyChangePercent;
	}

	public void setDailyChangePercent(double dailyChangePercent) {
		this.dailyChangePercent = dailyChangePercent;
	}

	public double getAskPrice1() {
		return askPrice1;
	}

	public void setAskPrice1(double askPrice1) {
		this.askPrice1 = askPrice1;
	}

	public double getBidPrice1() {
		return bidPrice1;
	}

	public void setBidPrice1(double bidPrice1) {
		this.bidPrice1 = bidPrice1;
	}

	public double getAskPrice2() {
		return askPrice2;
	}

	public void setAskPrice2(double askPrice2) {
		this.askPrice2 = askPrice2;
	}

	public double getBidPrice2() {
		return bidPrice2;
	}

	public void setBidPrice2(double bidPrice2) {
		this.bidPrice2 = bidPrice2;
	}

	public double getAskPrice3() {
		return askPrice3;
	}

	public void setAskPrice3(double askPrice3) {
		this.askPrice3 = askPrice3;
	}

	public double getBidPrice3() {
		return bidPrice3;
	}

	public void setBidPrice3(double bidPrice3) {
		this.bidPrice3 = bidPrice3;
	}

	public double getAskPrice4() {
		return askPrice4;
	}

	public void setAskPrice4(double askPrice4) {
		this.askPrice4 = askPrice4;
	}

	public double getBidPrice4() {
		return bidPrice4;
	}

	public void setBidPrice4(double bidPrice4) {
		this.bidPrice4 = bidPrice4;
	}

	public double getAskPrice5() {
		return askPrice5;
	}

	public void setAskPrice5(double askPrice5) {
		this.askPrice5 = askPrice5;
	}

	public double getBidPrice5() {
		return bidPrice5;
	}

	public void setBidPrice5(double bidPrice5) {
		this.bidPrice5 = bidPrice5;
	}

	public double getAskVolume1() {
		return askVolume1;
	}

	public void setAskVolume1(double askVolume1) {
		this.askVolume1 = askVolume1;
	}

	public double getBidVolume1() {
		return bidVolume1;
	}

	public void setBidVolume1(double bidVolume1) {
		this.bidVolume1 = bidVolume1;
	}

	public double getAskVolume2() {
		return askVolume2;
	}

	public void setAskVolume2(double askVolume2) {
		this.askVolume2 = askVolume2;
	}

	public double getBidVolume2() {
		return bidVolume2;
	}

	public void setBidVolume2(double bidVolume2) {
		this.bidVolume2 = bidVolume2;
	}

	public double getAskVolume3() {
		return askVolume3;
	}

	public void setAskVolume3(double askVolume3) {
		this.askVolume3 = askVolume3;
	}

	public double getBidVolume3() {
		return bidVolume3;
	}

	public void setBidVolume3(double bidVolume3) {
		this.bidVolume3 = bidVolume3;
	}

	public double getAskVolume4() {
		return askVolume4;
	}

	public void setAskVolume4(double askVolume4) {
		this.askVolume4 = askVolume4;
	}

	public double getBidVolume4() {
		return bidVolume4;
	}

	public void setBidVolume4(double bidVolume4) {
		this.bidVolume4 = bidVolume4;
	}

	public double getAskVolume5() {
		return askVolume5;
	}

	public void setAskVolume5(double askVolume5) {
		this.askVolume5 = askVolume5;
	}

	public double getBidVolume5() {
		return bidVolume5;
	}

	public void setBidVolume5(double bidVolume5) {
		this.bidVolume5 = bidVolume5;
	}

	/**
	 * Joins exchange and symbol with no separator, so exchange "SH" and symbol "600000" give
	 * "SH600000"; a null part turns into the text "null" through string concatenation.
	 */
	public String getSecurityId() {
		return exchange + symbol;
	}

	public String getFormatPrice() {
		return formatPrice(price);
	}

	/**
	 * Example: 0.0123 times 100 is about 1.23; the BigDecimal is built from that double, so it
	 * carries the binary error of the product until to2ScaleString scales it, and then "%" is
	 * appended. A negative fraction keeps its minus sign.
	 */
	public String getFormatChangePercent() {
		return BigDecimalConvertUtil.to2ScaleString(new BigDecimal(dailyChangePercent * 100)) + "%";
	}

	public String getFormatDailyChange() {
		return formatPrice(dailyChange);
	}

	public String getFormatOpen() {
		return formatPrice(open);
	}

	/**
	 * Total volume uses the hand-unit helper, unlike the inside, outside and order-book volumes,
	 * which use formatAskOrBidVolume.
	 */
	public String getFormatVolume() {
		return MarketDataFormat.formatVolumeHandAddUnit(volume);
	}

	public String getFormatAmount() {
		return MarketDataFormat.formatAmount(amount);
	}

	public String getFormatDateTime() {
		return DateUtils.formatDateTime(time).toString();
	}

	public double getEps() {
		return eps;
	}

	public void setEps(double eps) {
		this.eps = eps;
	}

	public double getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(double marketValue) {
		this.marketValue = marketValue;
	}

	public double getCmarketValue() {
		return cmarketValue;
	}

	public void setCmarketValue(double cmarketValue) {
		this.cmarketValue = cmarketValue;
	}

	public double getTurnOver() {
		return turnOver;
	}

	public void setTurnOver(double turnOver) {
		this.turnOver = turnOver;
	}

	public long getInsideVolume() {
		return insideVolume;
	}

	public void setInsideVolume(long insideVolume) {
		this.insideVolume = insideVolume;
	}

	public long getOutsideVolume() {
		return outsideVolume;
	}

	public void setOutsideVolume(long outsideVolume) {
		this.outsideVolume = outsideVolume;
	}

	public String getFormatTurnOver() {
		return MarketDataFormat.formatPercentProfit(turnOver);
	}

	public String getFormatInsideVolume() {
		return MarketDataFormat.formatAskOrBidVolume(insideVolume);
	}

	public String getFormatOutsideVolume() {
		return MarketDataFormat.formatAskOrBidVolume(outsideVolume);
	}

	public String getFormatMarkValue() {
		return formatPrice(marketValue) + "亿";
	}

	public String getFormatCmarkValue() {
		return formatPrice(cmarketValue) + "亿";
	}

	public String getFormatEps() {
		return formatPrice(eps);
	}

	public double getTotalChangePercent() {
		return totalChangePercent;
	}

	public void setTotalChangePercent(double totalChangePercent) {
		this.totalChangePercent = totalChangePercent;
	}

	public String getFormatTotalChangePercent() {
		return MarketDataFormat.formatPercentProfit(totalChangePercent);
	}

	public String getFormatLimitUp() {
		return formatPrice(limitUp);
	}

	public String getFormatLimitDown() {
		return formatPrice(limitDown);
	}

	public String getFormatBidPrice1() {
		return formatPrice(bidPrice1);
	}

	public String getFormatBidPrice2() {
		return formatPrice(bidPrice2);
	}

	public String getFormatBidPrice3() {
		return formatPrice(bidPrice3);
	}

	public String getFormatBidPrice4() {
		return formatPrice(bidPrice4);
	}

	public String getFormatBidPrice5() {
		return formatPrice(bidPrice5);
	}

	public String getFormatAskPrice1() {
		return formatPrice(askPrice1);
	}

	public String getFormatAskPrice2() {
		return formatPrice(askPrice2);
	}

	public String getFormatAskPrice3() {
		return formatPrice(askPrice3);
	}

	public String getFormatAskPrice4() {
		return formatPrice(askPrice4);
	}

	public String getFormatAskPrice5() {
		return formatPrice(askPrice5);
	}

	// 按证券类型格式化价格
	private String formatPrice(double price) {
		// Single entry point for price-like values: pre-close, open, high, low, change, limits,
		// EPS, both market values and all ten order-book prices call it, so a precision change
		// here or in formatSecurityPrice affects all of them at once.
		return MarketDataFormat.formatSecurityPrice(price, securityType);
	}

	public String getFormatBidVolume1() {
		return MarketDataFormat.formatAskOrBidVolume(bidVolume1);
	}

	public String getFormatBidVolume2() {
		return MarketDataFormat.formatAskOrBidVolume(bidVolume2);
	}

	public String getFormatBidVolume3() {
		return MarketDataFormat.formatAskOrBidVolume(bidVolume3);
	}

	public String getFormatBidVolume4() {
		return MarketDataFormat.formatAskOrBidVolume(bidVolume4);
	}

	public String getFormatBidVolume5() {
		return MarketDataFormat.formatAskOrBidVolume(bidVolume5);
	}

	public String getFormatAskVolume1() {
		return MarketDataFormat.formatAskOrBidVolume(askVolume1);
	}

	public String getFormatAskVolume2() {
		return MarketDataFormat.formatAskOrBidVolume(askVolume2);
	}

	public String getFormatAskVolume3() {
		return MarketDataFormat.formatAskOrBidVolume(askVolume3);
	}

	public String getFormatAskVolume4() {
		return MarketDataFormat.formatAskOrBidVolume(askVolume4);
	}

	public String getFormatAskVolume5() {
		return MarketDataFormat.formatAskOrBidVolume(askVolume5);
	}

	public int getRiseCount() {
		return riseCount;
	}

	public void setRiseCount(int riseCount) {
		this.riseCount = riseCount;
	}

	public int getFallCount() {
		return fallCount;
	}

	public void setFallCount(int fallCount) {
		this.fallCount = fallCount;
	}

	public int getFlatCount() {
		return flatCount;
	}

	public void setFlatCount(int flatCount) {
		this.flatCount = flatCount;
	}

	public double getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(double discountRate) {
		this.discountRate = discountRate;
	}

	public String getFormatDiscountRate() {
		return MarketDataFormat.formatPercentProfit(discountRate);
	}

	/**
	 * Named like the other formatters, but it returns the raw iopv string, possibly null, with no
	 * formatting.
	 */
	public String getFormatIopv() {
		return iopv;
	}
}
