/*
 * A plain data holder for one security, with getters and setters. Only getSecurityId and isEmpty
 * add logic. The id may be left unset when exchange and symbol are known, and isEmpty depends on
 * symbol alone.
 */
package com.daltazo.legion.ui.trade;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A security as the search, market data and trade screens pass it around: its id, code, name,
 * exchange and type. Serializable because lists of stocks travel as intent extras; it is also
 * kept as JSON in the search history.
 */
public class Stock implements Serializable {

    /**
     * May be left unset, in which case getSecurityId derives the id from exchange and symbol.
     */
    private String securityId;
    private String symbol;
    /**
     * Pinyin initials of the name, shown in the search list.
     */
    private String symbolPinyin;
    private String name;
    private String exchange;
    /**
     * Security type such as "STOCK", "INDEX" or a fund type; it decides which screen and price
     * format apply.
     */
    private String type;
    /**
     * Stored and returned as it is; nothing in this class reads it.
     */
    private boolean suspensionFlag;

    /**
     * Without a stored id, exchange and symbol are joined: exchange "SH" and symbol "600000" give
     * "SH600000".
     */
    public String getSecurityId() {
        // TextUtils.isEmpty treats null and zero length alike, so an empty stored id also falls
        // back to the joined form.
        return !TextUtils.isEmpty(securityId) ? securityId : (exchange + symbol);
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

    public String getSymbolPinyin() {
        return symbolPinyin;
    }

    public void setSymbolPinyin(String symbolPinyin) {
        this.symbolPinyin = symbolPinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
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
     * A stock with null or empty symbol counts as empty.
     */
    public boolean isEmpty() {
        // Only symbol is checked, so a stock with a name but no symbol still counts as empty.
        return TextUtils.isEmpty(symbol);
    }
}
