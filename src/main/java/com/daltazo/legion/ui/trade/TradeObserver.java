/*
 * Holds the state of a trade entry screen: the selected stock, its market data, account cash, and
 * the typed price and quantity. Every setter except setAvailableQuantity notifies registered
 * observers. setStock and setMarketData pass the new object as the argument, while the others pass
 * this, so observers can tell the kind of update by the argument's type. The getters derive
 * display strings from this state: the order cost, a price stepped up or down by one tick, and the
 * quantity the available cash can buy at the typed price.
 */
package com.daltazo.legion.ui.trade;

import android.text.TextUtils;

import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.util.BigDecimalUtil;
import com.daltazo.legion.util.DecimalUtils;

import java.math.BigDecimal;
import java.util.Observable;

public class TradeObserver extends Observable {
    public static final String EMPTY = "";
    private Stock stock;
    private BigDecimal totalAsset;
    private BigDecimal cashAvailable;
    private MarketData marketData;
    private String inputPrice;
    private String inputQuantity;
    // 总可买数量
    private BigDecimal availableQuantity;
    // 可卖持仓数量
    private BigDecimal availableSellQuantity;

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
        // Observable.notifyObservers does nothing unless setChanged was called first, so both
        // calls are needed here and in notifyObserver.
        setChanged();
        notifyObservers(stock);
    }

    public MarketData getMarketData() {
        return marketData;
    }

    public void setMarketData(MarketData marketData) {
        this.marketData = marketData;
        setChanged();
        notifyObservers(marketData);
    }

    public BigDecimal getTotalAsset() {
        // A null total reads as zero, so callers never receive null.
        return totalAsset == null ? BigDecimalUtil.ZERO : totalAsset;
    }

    public void setTotalAsset(BigDecimal totalAsset) {
        this.totalAsset = totalAsset;
        this.notifyObserver();
    }

    public BigDecimal getCashAvailable() {
        return cashAvailable == null ? BigDecimalUtil.ZERO : cashAvailable;
    }

    public void setCashAvailable(BigDecimal cashAvailable) {
        this.cashAvailable = cashAvailable;
        this.notifyObserver();
    }

    public String getInputPrice() {
        return inputPrice;
    }

    public void setInputPrice(String inputPrice) {
        this.inputPrice = inputPrice;
        this.notifyObserver();
    }

    public void setInputQuantity(String inputQuantity) {
        this.inputQuantity = inputQuantity;
        this.notifyObserver();
    }

    /**
     * This passes this as the notification argument, unlike setStock and setMarketData, which pass
     * the changed object.
     */
    private void notifyObserver() {
        setChanged();
        notifyObservers(this);
    }

    public String getInputQuantity() {
        // A null or empty quantity both come back as EMPTY.
        return TextUtils.isEmpty(inputQuantity) ? EMPTY : inputQuantity;
    }


    /**
     * 花费 = 输入价格 * 输入数量
     */
    public String getSpendPrice() {
        // Both inputs must be non-empty numeric text, and non-numeric text makes new BigDecimal
        // throw NumberFormatException. For example, quantity "100" and price "12.34" give
        // "1234.00", because the product's scale is the sum of the two scales.
        return (!TextUtils.isEmpty(this.inputQuantity) && !TextUtils.isEmpty(this.inputPrice))
                ? new BigDecimal(inputQuantity).multiply(new BigDecimal(inputPrice)).toString() : "0.00";
    }

    /** 加一价格 */
    public String addOnePrice() {
        // Fund and repo types step up by 0.001 and all other types by 0.01. When the price is
        // empty or no stock is set, the result is "0.00".
        return (!TextUtils.isEmpty(this.inputPrice) && stock != null)
                ? MarketDataFormat.isFund(stock.getType())
                ? BigDecimalUtil.add(new BigDecimal(inputPrice), new BigDecimal("0.001")).toString()
                : MarketDataFormat.isRepo(stock.getType())
                ? BigDecimalUtil.add(new BigDecimal(inputPrice), new BigDecimal("0.001")).toString()
                : BigDecimalUtil.add(new BigDecimal(inputPrice), new BigDecimal("0.01")).toString()
                : "0.00";
    }

    /** 减一价格 */
    public String subtractOnePrice() {
        // The tick sizes are the same as in addOnePrice. A result at or below zero is clamped to
        // "0.000" for fund and repo types or "0.00" otherwise; for example, a stock at "0.01"
        // returns "0.00". When the price is empty or no stock is set, the result is "0.00".
        return (!TextUtils.isEmpty(this.inputPrice) && stock != null)
                ? MarketDataFormat.isFund(stock.getType())
                ? BigDecimalUtil.minus(new BigDecimal(inputPrice), new BigDecimal("0.001")).signum() <= 0
                ?"0.000":BigDecimalUtil.minus(new BigDecimal(inputPrice), new BigDecimal("0.001")).toString()
                : MarketDataFormat.isRepo(stock.getType())
                ? BigDecimalUtil.minus(new BigDecimal(inputPrice), new BigDecimal("0.001")).signum() <= 0
                ?"0.000":BigDecimalUtil.minus(new BigDecimal(inputPrice), new BigDecimal("0.001")).toString()
                : BigDecimalUtil.minus(new BigDecimal(inputPrice), new BigDecimal("0.01")).signum() <= 0
                ?"0.00":BigDecimalUtil.minus(new BigDecimal(inputPrice), new BigDecimal("0.01")).toString()
                : "0.00";
    }


    /**
     * 买入可买 = 可用资金 / 输入价格
     */
    public String getAvailableBuyQuantity() {
        // This needs market data and a non-empty price. The price text is parsed with zero as the
        // fallback, available cash is divided by it, and the quotient is rounded by
        // BigDecimalUtil.rounding with HUNDRED. Otherwise the result is "0".
        return (getMarketData() != null && !TextUtils.isEmpty(this.getInputPrice()))
                ? BigDecimalUtil.rounding(
                BigDecimalUtil.divide(this.getCashAvailable(), DecimalUtils.parseDecimalWithDefault(this.getInputPrice(), new BigDecimal(0))),
                BigDecimalUtil.HUNDRED).toString()
                : "0";
    }

    public void setAvailableSellQuantity(BigDecimal availableSellQuantity) {
        this.availableSellQuantity = availableSellQuantity;
        this.notifyObserver();
    }

    public String getAvailableSellQuantity() {
        // A null quantity reads as "0".
        return availableSellQuantity == null ? "0" : availableSellQuantity.toString();
    }

    public void setAvailableQuantity(BigDecimal availableQuantity) {
        // No notification is sent here. Observers see this value only when another setter next
        // notifies them.
        this.availableQuantity = availableQuantity;
    }

    public BigDecimal getAvailableQuantity() {
        // This may return null, unlike getTotalAsset and getCashAvailable, which fall back to
        // zero.
        return availableQuantity;
    }
}
