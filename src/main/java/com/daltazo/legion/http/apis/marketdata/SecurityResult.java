package com.daltazo.legion.http.apis.marketdata;

/**
 * The identity of a security as the market data screens need it: id, code, name and type (which
 * picks the screen), plus whether trading is suspended.
 */
public class SecurityResult {

    private String securityId;
    private String symbol;
    private String name;
    /**
     * Security type such as "STOCK", "INDEX" or "ETF"; null falls back to the stock screen.
     */
    private String type;
    /**
     * Defaults to false, so a security built without it reads as trading normally.
     */
    private boolean suspensionFlag;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
