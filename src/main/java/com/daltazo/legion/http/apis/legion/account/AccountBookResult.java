/*
 * Data holder for one row of the wallet statement, filled from the server reply. Every field is a
 * String, so nothing is parsed or checked here and missing values stay null.
 */
package com.daltazo.legion.http.apis.legion.account;

/**
 * One wallet transaction (流水). transactionId and transactionType are what the detail query
 * needs; the amount comes as display text.
 */
public class AccountBookResult {

    private String transactionId;
    /**
     * Kind of transaction (recharge, pay, encash or refund); it tells which part of the detail
     * reply is filled.
     */
    private String transactionType;
    private String typeName;
    /**
     * Creation time as text, as the server formats it.
     */
    private String createTime;
    /**
     * Amount as text, with sign and decimals as the server sends them; parse it before doing
     * arithmetic.
     */
    private String amount;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
