/*
 * Holds a market data screen's current Stock and keeps it non-null.
 */
package com.daltazo.legion.ui.marketdata;

import com.daltazo.legion.ui.trade.Stock;

/**
 * The security a market data screen shows. It starts with an empty Stock, so the screen can read
 * it before the launching intent has been parsed.
 */
public class Security {

    private Stock stock = new Stock();

    /**
     * Returns the held instance itself, so changes made through it show in this Security.
     */
    public Stock getStock() {
        return stock;
    }

    /**
     * A null stock is replaced by an empty one, so getStock never returns null.
     */
    public void setStock(Stock stock) {
        this.stock = stock == null ? new Stock() : stock;
    }
}
