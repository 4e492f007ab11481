package com.daltazo.legion.http.apis.legion.trade;

/**
 * What the user is about to order, gathered on the trade screen before the placement call:
 * which security, at what price and how many. Quantity is kept as text, as the placement API
 * sends it.
 */
public class PlacementRequest {

    private String securityId;
    private String symbol;
    private String exchange;
    private double price;
    private String quantity;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
