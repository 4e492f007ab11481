/*
 * Holds one quote snapshot for a single security as plain text fields, set through setters and
 * read back through getters, with no checks or conversion on the way in. Every quote value,
 * numeric or not, is kept as a String. Only the last price, the previous close and the first ask
 * and bid prices have extra getters, and these parse the text into a double on each call.
 * getSecurityId joins exchange and symbol into one key. The only order of calls that matters is
 * that a field must be set before its parsing getter is used.
 */
package com.daltazo.legion.ui.marketdata.datasouce;

/**
 * A mutable holder with only the default constructor, so every field starts as null and stays null
 * until its setter is called; each getter returns exactly what was last set.
 */
public class MarketData {
    public static final String STOCK = "STOCK";
    private String securityName;
    private String securityType;
    private String symbol;
    private String exchange;
    /**
     * The quote time is kept as the received text; nothing here parses it or handles time zones.
     */
    private String time;
    /**
     * Read raw by getPrice or parsed by getPriced; setPrice stores the string as given, so it must
     * be in a form Double.valueOf accepts if getPriced will be called.
     */
    private String price; // 最新价
    private String volume; //成交量
    private String amount; // 成交额
    private String preClose; // 昨收
    private String open; // 今开
    private String dayHigh; // 最高价
    private String dayLow; // 最低价
    /**
     * preSettle and settle, like preOpenInterest and openInterest below, have plain getters and
     * setters only and are never parsed or derived here.
     */
    private String preSettle;
    private String settle;
    /**
     * Limit prices are stored as text next to the quote; nothing here compares price against them.
     */
    private String limitUp; // 涨停价
    private String limitDown; // 跌停价
    private String preOpenInterest; // 昨收持仓
    private String openInterest; // 持仓
    private String averagePrice; //均价
    private String iopv;
    private String netBuyPercent;
    /**
     * dailyChange and dailyChangePercent are set from outside as finished values; this class does
     * not compute them from price and preClose, even though it holds both.
     */
    private String dailyChange; // 日内涨跌
    private String dailyChangePercent; // 日内涨跌幅
    /**
     * Five numbered levels follow, 1 to 5, each with one ask and one bid price; the matching
     * volumes are the askVolumeN and bidVolumeN fields below, paired by the same number.
     */
    private String askPrice1;// 委卖价
    private String bidPrice1;// 委买价
    private String askPrice2;// 委卖价
    private String bidPrice2;// 委买价
    private String askPrice3;// 委卖价
    private String bidPrice3;// 委买价
    private String askPrice4;// 委卖价
    private String bidPrice4;// 委买价
    private String askPrice5;// 委卖价
    private String bidPrice5;// 委买价
    /**
     * Volume for level N lines up with askPriceN and bidPriceN; only the level-1 prices get a
     * parsing getter, and no volume does.
     */
    private String askVolume1; // 卖量
    private String bidVolume1; // 买量
    private String askVolume2; // 卖量
    private String bidVolume2; // 买量
    private String askVolume3; // 卖量
    private String bidVolume3; // 买量
    private String askVolume4; // 卖量
    private String bidVolume4; // 买量
    private String askVolume5; // 卖量
    private String bidVolume5; // 买量
    private String eps;//每股收益
    /**
     * marketValue and cmarketValue are both stored as the given text, with no unit or scale
     * applied here.
     */
    private String marketValue;
    private String cmarketValue;//流通市值
    private String turnOver;//换手率
    private String insideVolume;//内盘
    private String outsideVolume;//外盘
    /**
     * totalChangePercent and the rise, fall and flat counts are kept as text like the rest; the
     * counts are not parsed to integers, so comparing them as strings orders them lexically, e.g.
     * "9" sorts after "10".
     */
    private String totalChangePercent;
    private String riseCount;
    private String fallCount;
    private String flatCount;
    /**
     * Stored exactly as set, with no sign or percent formatting added here.
     */
    private String discountRate;//溢价/折价

    public String getSecurityName() {
        return securityName;
    }

    public String getSecurityType() {
        return securityType;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Parses price on every call rather than caching it; Double.valueOf throws
     * NumberFormatException for text such as "N/A" and NullPointerException if price was never
     * set. For price "12.34" it returns 12.34, unboxed from the Double.
     */
    public double getPriced() {
        return Double.valueOf(price);
    }

    /**
     * No check is done here; any text, including null, is accepted and only fails later in
     * getPriced.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPreClose() {
        return preClose;
    }
    /**
     * Uses the same parsing rule as getPriced, applied to preClose; a change computed as
     * getPriced() minus getPreClosed() needs both fields set, e.g. 12.34 and 12.00 give about
     * 0.34, subject to double rounding.
     */
    public double getPreClosed() {
        return Double.valueOf(preClose);
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getDayHigh() {
        return dayHigh;
    }

    public void setDayHigh(String dayHigh) {
        this.dayHigh = dayHigh;
    }

    public String getDayLow() {
        return dayLow;
    }

    public void setDayLow(String dayLow) {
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

    public String getLimitUp() {
        return limitUp;
    }

    public void setLimitUp(String limitUp) {
        this.limitUp = limitUp;
    }

    public String getLimitDown() {
        return limitDown;
    }

    public void setLimitDown(String limitDown) {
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

    public String getDailyChange() {
        return dailyChange;
    }

    public void setDailyChange(String dailyChange) {
        this.dailyChange = dailyChange;
    }

    public String getDailyChangePercent() {
        return dailyChangePercent;
    }

    public void setDailyChangePercent(String dailyChangePercent) {
        this.dailyChangePercent = dailyChangePercent;
    }

    public String getAskPrice1() {
        return askPrice1;
    }

    /**
     * Parses the level-1 ask price with Double.valueOf on each call, throwing
     * NumberFormatException on non-numeric text and NullPointerException when unset.
     */
    public double getAskPrice1d() {
        return Double.valueOf(askPrice1);
    }

    public void setAskPrice1(String askPrice1) {
        this.askPrice1 = askPrice1;
    }

    public String getBidPrice1() {
        return bidPrice1;
    }
    /**
     * Bid-side twin of getAskPrice1d, with the same parsing and exceptions; levels 2 to 5 have no
     * such helper, so their prices must be parsed by the caller.
     */
    public double getBidPrice1d() {
        return Double.valueOf(bidPrice1);
    }

    public void setBidPrice1(String bidPrice1) {
        this.bidPrice1 = bidPrice1;
    }

    public String getAskPrice2() {
        return askPrice2;
    }

    public void setAskPrice2(String askPrice2) {
        this.askPrice2 = askPrice2;
    }

    public String getBidPrice2() {
        return bidPrice2;
    }

    public void setBidPrice2(String bidPrice2) {
        this.bidPrice2 = bidPrice2;
    }

    public String getAskPrice3() {
        return askPrice3;
    }

    public void setAskPrice3(String askPrice3) {
        this.askPrice3 = askPrice3;
    }

    public String getBidPrice3() {
        return bidPrice3;
    }

    public void setBidPrice3(String bidPrice3) {
        this.bidPrice3 = bidPrice3;
    }

    public String getAskPrice4() {
        return askPrice4;
    }

    public void setAskPrice4(String askPrice4) {
        this.askPrice4 = askPrice4;
    }

    public String getBidPrice4() {
        return bidPrice4;
    }

    public void setBidPrice4(String bidPrice4) {
        this.bidPrice4 = bidPrice4;
    }

    public String getAskPrice5() {
        return askPrice5;
    }

    public void setAskPrice5(String askPrice5) {
        this.askPrice5 = askPrice5;
    }

    public String getBidPrice5() {
        return bidPrice5;
    }

    public void setBidPrice5(String bidPrice5) {
        this.bidPrice5 = bidPrice5;
    }

    public String getAskVolume1() {
        return askVolume1;
    }

    public void setAskVolume1(String askVolume1) {
        this.askVolume1 = askVolume1;
    }

    public String getBidVolume1() {
        return bidVolume1;
    }

    public void setBidVolume1(String bidVolume1) {
        this.bidVolume1 = bidVolume1;
    }

    public String getAskVolume2() {
        return askVolume2;
    }

    public void setAskVolume2(String askVolume2) {
        this.askVolume2 = askVolume2;
    }

    public String getBidVolume2() {
        return bidVolume2;
    }

    public void setBidVolume2(String bidVolume2) {
        this.bidVolume2 = bidVolume2;
    }

    public String getAskVolume3() {
        return askVolume3;
    }

    public void setAskVolume3(String askVolume3) {
        this.askVolume3 = askVolume3;
    }

    public String getBidVolume3() {
        return bidVolume3;
    }

    public void setBidVolume3(String bidVolume3) {
        this.bidVolume3 = bidVolume3;
    }

    public String getAskVolume4() {
        return askVolume4;
    }

    public void setAskVolume4(String askVolume4) {
        this.askVolume4 = askVolume4;
    }

    public String getBidVolume4() {
        return bidVolume4;
    }

    public void setBidVolume4(String bidVolume4) {
        this.bidVolume4 = bidVolume4;
    }

    public String getAskVolume5() {
        return askVolume5;
    }

    public void setAskVolume5(String askVolume5) {
        this.askVolume5 = askVolume5;
    }

    public String getBidVolume5() {
        return bidVolume5;
    }

    public void setBidVolume5(String bidVolume5) {
        this.bidVolume5 = bidVolume5;
    }

    /**
     * Concatenates exchange then symbol with no separator, so exchange "X" and symbol "123" give
     * "X123"; an unset part appears as the text null, e.g. "Xnull". Because the id is derived, it
     * changes as soon as either setter runs.
     */
    public String getSecurityId() {
        return exchange + symbol;
    }

    public String getEps() {
        return eps;
    }

    public void setEps(String eps) {
        this.eps = eps;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getCmarketValue() {
        return cmarketValue;
    }

    public void setCmarketValue(String cmarketValue) {
        this.cmarketValue = cmarketValue;
    }

    public String getTurnOver() {
        return turnOver;
    }

    public void setTurnOver(String turnOver) {
        this.turnOver = turnOver;
    }

    public String getInsideVolume() {
        return insideVolume;
    }

    public void setInsideVolume(String insideVolume) {
        this.insideVolume = insideVolume;
    }

    public String getOutsideVolume() {
        return outsideVolume;
    }

    public void setOutsideVolume(String outsideVolume) {
        this.outsideVolume = outsideVolume;
    }

    public String getTotalChangePercent() {
        return totalChangePercent;
    }

    public void setTotalChangePercent(String totalChangePercent) {
        this.totalChangePercent = totalChangePercent;
    }

    public String getRiseCount() {
        return riseCount;
    }

    public void setRiseCount(String riseCount) {
        this.riseCount = riseCount;
    }

    public String getFallCount() {
        return fallCount;
    }

    public void setFallCount(String fallCount) {
        this.fallCount = fallCount;
    }

    public String getFlatCount() {
        return flatCount;
    }

    public void setFlatCount(String flatCount) {
        this.flatCount = flatCount;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Returns the stored iopv text as is, the same value getIopv gives; no rounding or number
     * formatting happens here.
     */
    public String getFormatIopv(){return iopv;}


}
