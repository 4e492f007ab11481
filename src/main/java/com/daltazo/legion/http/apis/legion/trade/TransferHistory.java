package com.daltazo.legion.http.apis.legion.trade;

import java.math.BigDecimal;

/**
 * One bank/broker transfer record of the trading account. The display fields come as text ready
 * to show; only the amount is a number.
 */
public class TransferHistory {

    private BigDecimal amount;
    /**
     * Direction of the transfer as display text (bank to broker or broker to bank).
     */
    private String businessTypeDisplay;
    private String transferTime;
    private String resultDescription;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getBusinessTypeDisplay() {
        return businessTypeDisplay;
    }

    public void setBusinessTypeDisplay(String businessTypeDisplay) {
        this.businessTypeDisplay = businessTypeDisplay;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }
}
