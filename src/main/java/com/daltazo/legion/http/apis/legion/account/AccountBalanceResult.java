/*
 * Holds the wallet balance reply as two primitive doubles, total and available, with accessors
 * that use boxed Double values.
 */
package com.daltazo.legion.http.apis.legion.account;

public class AccountBalanceResult {
    double totalAmount; //钱包余额
    double availableAmount;

    public Double getTotalAmount() {
        return totalAmount;
    }

    /**
     * The Double argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setTotalAmount(Double balance) {
        this.totalAmount = balance;
    }

    public Double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(Double availableAmount) {
        this.availableAmount = availableAmount;
    }

}
