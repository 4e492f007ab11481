/*
 * Asset summary of a simulated-trading portfolio, returned by the GET on /simulator_position
 * without a fields parameter. All four amounts are BigDecimal, so money values keep exact decimal
 * digits. Field names must match the reply's keys for the converter to fill them, and any key
 * absent from the reply leaves its field null.
 */
package com.daltazo.legion.apis.legion;

import java.math.BigDecimal;

public class SimulatorPosition {


    /**
     * 投资组合总资产
     */
    private BigDecimal totalAsset;

    /**
     * 其中现金价值
     */
    private BigDecimal cashValue;

    /**
     * 其中证券价值
     */
    private BigDecimal securityValue;

    /**
     * 可用现金
     */
    private BigDecimal cashAvailable;

    public BigDecimal getTotalAsset() {
        return totalAsset;
    }

    public void setTotalAsset(BigDecimal totalAsset) {
        this.totalAsset = totalAsset;
    }

    public BigDecimal getCashValue() {
        return cashValue;
    }

    public void setCashValue(BigDecimal cashValue) {
        this.cashValue = cashValue;
    }

    public BigDecimal getSecurityValue() {
        return securityValue;
    }

    public void setSecurityValue(BigDecimal securityValue) {
        this.securityValue = securityValue;
    }

    public BigDecimal getCashAvailable() {
        return cashAvailable;
    }

    public void setCashAvailable(BigDecimal cashAvailable) {
        this.cashAvailable = cashAvailable;
    }
}
