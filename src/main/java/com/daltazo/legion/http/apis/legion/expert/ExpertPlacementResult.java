/*
 * Read-only holder of one position change. The reply parser fills the fields; there are no
 * setters.
 */
package com.daltazo.legion.http.apis.legion.expert;

import java.math.BigDecimal;

/**
 * One position change (调仓) in an expert's detail: which security, buy or sell, how many at what
 * price, and when. Shown by the portfolio detail's placement list.
 */
public class ExpertPlacementResult {

    private String securityId;
    private String symbol;
    private String name;
    private String tradeType;
    private String tradeTypeName;
    /**
     * A missing quantity reads as 0 because the field is a primitive int.
     */
    private int placementQuantity;
    private BigDecimal placementPrice;
    private String createTime;

    public String getSecurityId() {
        return securityId;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public int getPlacementQuantity() {
        return placementQuantity;
    }

    /**
     * A missing price reads as BigDecimal.ZERO, so a formatter gets a number instead of null.
     */
    public BigDecimal getPlacementPrice() {
        return placementPrice == null ? BigDecimal.ZERO : placementPrice;
    }

    public String getCreateTime() {
        return createTime;
    }
}
