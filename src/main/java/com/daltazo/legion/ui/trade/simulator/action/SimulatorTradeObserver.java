/*
 * Holds the state of one simulated order (stock, market data, cash, total asset, typed price and
 * quantity, sellable quantity) and notifies observers of each change through java.util.Observable.
 * setStock and setMarketData pass the new object as the notification argument. Every other setter
 * passes the observer itself, which is how SimulatorTradeActivity.update tells the cases apart.
 * Getters also derive values from this state: the order amount, the price steps and the buy and
 * sell quantities.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.text.TextUtils;

import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.util.BigDecimalConvertUtil;
import com.daltazo.legion.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.Observable;

public class SimulatorTradeObserver extends Observable {
  private Stock stock;
  private MarketData marketData;
  private BigDecimal totalAsset; //总资产
  private BigDecimal cashAvailable;//可用金额
  private String inputPrice;//输入价格
  private String inputQuantity; //输入数量
  /**
   * Returned for an empty quantity, so getInputQuantity never returns null.
   */
  public static final String EMPTY = "";
  private BigDecimal availableSellQuantity;



  public Stock getStock() {
    return stock;
  }

  public void setStock(Stock stock) {
    this.stock = stock;
    // setChanged is needed first; without it, notifyObservers sends nothing.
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
    // Null until loaded, and read as zero until then.
    return totalAsset == null ? BigDecimalUtil.ZERO : totalAsset;
  }

  public void setTotalAsset(BigDecimal totalAsset) {
    this.totalAsset = totalAsset;
    notifyObserver();
  }

  public BigDecimal getCashAvailable() {
    return cashAvailable == null ? BigDecimalUtil.ZERO : cashAvailable;
  }

  public void setCashAvailable(BigDecimal cashAvailable) {
    this.cashAvailable = cashAvailable;
    notifyObserver();
  }

  public String getInputPrice() {
    return inputPrice;
  }

  public void setInputPrice(String inputPrice) {
    this.inputPrice = inputPrice;
    notifyObserver();
  }

  public void setInputQuantity(String inputQuantity) {
    this.inputQuantity = inputQuantity;
    notifyObserver();
  }

  private void notifyObserver() {
    setChanged();
    notifyObservers(SimulatorTradeObserver.this);
  }

  public String getInputQuantity() {
    return TextUtils.isEmpty(inputQuantity) ? EMPTY : inputQuantity;
  }

  public String getSpendPrice() {
    // Amount is quantity × price as an exact BigDecimal product with no rounding. For example, 200
    // and 10.05 give 2010.00. Either input empty gives 0.00, and both texts must parse as
    // decimals.
    return TextUtils.isEmpty(inputQuantity) || TextUtils.isEmpty(inputPrice) ? "0.00" : new BigDecimal(inputQuantity).multiply(
            new BigDecimal(inputPrice)).toString();
  }

  public String addOnePrice() {
    // An empty price gives 0.00. Otherwise the result is the price plus 0.01.
    return TextUtils.isEmpty(inputPrice) ? "0.00" : BigDecimalUtil.add(new BigDecimal(inputPrice),new BigDecimal("0.01")).toString();
  }

  public String subtractOnePrice() {
    return TextUtils.isEmpty(inputPrice) ? "0.00" : BigDecimalUtil.minus(new BigDecimal(inputPrice),new BigDecimal("0.01")).toString();
  }

  public String getAvailableBuyQuantity() {
    // Returns 0 until market data exists and a price is typed. Otherwise it divides available cash
    // by the price and passes the quotient through BigDecimalUtil.rounding with HUNDRED.
    if (getMarketData() == null || TextUtils.isEmpty(getInputPrice())) return "0";
    BigDecimal divide = BigDecimalUtil.divide(getCashAvailable(), new BigDecimal(getInputPrice()));
    return BigDecimalUtil.rounding(divide, BigDecimalUtil.HUNDRED).toString();
  }

  public void setAvailableSellQuantity(BigDecimal availableSellQuantity) {
    this.availableSellQuantity = availableSellQuantity;
    notifyObserver();
  }

  public String getAvailableSellQuantity() {
    // Zero-scale text of the sellable amount, or 0 before it is loaded.
    return availableSellQuantity == null ? "0" : BigDecimalConvertUtil.to0ScaleString(availableSellQuantity);
  }
}
