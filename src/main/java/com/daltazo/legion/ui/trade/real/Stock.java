/*
 * Holds one stock position and can be serialized; InstantText ties the price, name and symbol
 * getters to view ids. Identity rests on symbol plus exchange: equals and hashCode ignore every
 * other field, so two Stock objects with different quantities or prices compare equal.
 * getBigDecimalPrice and getBigDecimalWeight fall back to zero, and getSecurityId falls back to
 * exchange followed by symbol.
 */
package com.daltazo.legion.ui.trade.real;

import android.text.TextUtils;

import com.daltazo.legion.R;
import com.mobsandgeeks.adapters.InstantText;

import java.io.Serializable;
import java.math.BigDecimal;

public class Stock implements Serializable {

    private String type;

    private String price;

    private String name;

    private String symbol;

    private BigDecimal quantity;

    private BigDecimal marketValue;

    private BigDecimal positionPercent;

    private String dailyChange;

    private boolean suspensionFlag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @InstantText(viewId = R.id.tv_stock_symbol_value)
    public String getPrice() {
        return price;
    }

    public BigDecimal getBigDecimalPrice() {
        // An empty or null price string yields zero; a non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        return TextUtils.isEmpty(price) ? BigDecimal.ZERO : new BigDecimal(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @InstantText(viewId = R.id.tv_stock_name_value)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @InstantText(viewId = R.id.tv_stock_code_value)
    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(BigDecimal marketValue) {
        this.marketValue = marketValue;
    }

    public BigDecimal getPositionPercent() {
        return positionPercent;
    }

    public void setPositionPercent(BigDecimal positionPercent) {
        this.positionPercent = positionPercent;
    }

    public String getDailyChange() {
        return dailyChange;
    }

    public void setDailyChange(String dailyChange) {
        this.dailyChange = dailyChange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Stock stock = (Stock) o;

        // A null field compares equal only to null, so two stocks with no exchange and the same
        // symbol are equal.
        if (exchange != null ? !exchange.equals(stock.exchange) : stock.exchange != null)
            return false;
        if (symbol != null ? !symbol.equals(stock.symbol) : stock.symbol != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = symbol != null ? symbol.hashCode() : 0;
        // Uses the same two fields as equals, so equal stocks get equal hashes; with symbol and
        // exchange both null the hash is 0.
        result = 31 * result + (exchange != null ? exchange.hashCode() : 0);
        return result;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    private String exchange;
    private BigDecimal bigDecimalWeight;

    public BigDecimal getBigDecimalWeight() {
        // An unset weight reads as zero, so callers can add or compare without a null check.
        return bigDecimalWeight == null ? BigDecimal.ZERO : bigDecimalWeight;
    }

    public void setBigDecimalWeight(BigDecimal bigDecimalWeight) {
        this.bigDecimalWeight = bigDecimalWeight;
    }

    private String securityId;

    public String getSecurityId() {
        // When no id was set, exchange and symbol are joined: exchange "A" and symbol "123" give
        // "A123".
        return !TextUtils.isEmpty(securityId) ? securityId : (exchange + symbol);
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public boolean isEmpty() {
        // A stock with an empty or null symbol counts as empty, whatever its other fields hold.
        return TextUtils.isEmpty(symbol);
    }

    public boolean isSuspensionFlag() {
        return suspensionFlag;
    }

    public void setSuspensionFlag(boolean suspensionFlag) {
        this.suspensionFlag = suspensionFlag;
    }
}
