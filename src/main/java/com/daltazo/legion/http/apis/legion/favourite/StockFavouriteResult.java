/*
 * Row model for a favourite security, bound to a list row by the InstantText annotations, each of
 * which maps a getter to a view id. The rate and price are stored as doubles, but their annotated
 * getters return formatted strings from MarketDataFormat, so what a setter takes and what its
 * getter returns differ in type. getSecurityResult copies the identity fields into a new
 * SecurityResult.
 */
package com.daltazo.legion.http.apis.legion.favourite;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.marketdata.SecurityResult;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.mobsandgeeks.adapters.InstantText;

public class StockFavouriteResult {

    private double dailyRate;
    private String name;
    private double price;
    private String securityId;
    private String symbol;
    private String type;
    /**
     * Passed to SecurityResult by getSecurityResult, but bound to no view.
     */
    private boolean suspensionFlag;

    @InstantText(viewId = R.id.nameTextView)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @InstantText(viewId = R.id.tickerSymbolTextView)
    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Returns text, not the double stored by setDailyRate, and always goes through formatPrice.
     */
    @InstantText(viewId = R.id.rate)
    public String getDailyRate() {
        return MarketDataFormat.formatPrice(dailyRate);
    }

    public void setDailyRate(double dailyRate) {
        this.dailyRate = dailyRate;
    }

    /**
     * The output depends on type as well as price, so a missing type reaches formatSecurityPrice
     * as null.
     */
    @InstantText(viewId = R.id.rightButton)
    public String getPrice() {
        return MarketDataFormat.formatSecurityPrice(price, type);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSecurityId() {
        return securityId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSuspensionFlag() {
        return suspensionFlag;
    }

    public void setSuspensionFlag(boolean suspensionFlag) {
        this.suspensionFlag = suspensionFlag;
    }

    /**
     * Builds a new object on each call from five fields; price and dailyRate are left out, so the
     * result has whatever defaults SecurityResult gives them.
     */
    public SecurityResult getSecurityResult() {
        SecurityResult s = new SecurityResult();
        s.setSuspensionFlag(suspensionFlag);
        s.setType(type);
        s.setSecurityId(securityId);
        s.setSymbol(symbol);
        s.setName(name);
        return s;
    }

}
