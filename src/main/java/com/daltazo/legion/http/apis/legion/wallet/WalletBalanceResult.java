/*
 * Holds two wallet amounts as doubles, the total and the available part, with plain accessors.
 */
package com.daltazo.legion.http.apis.legion.wallet;

public class WalletBalanceResult {

    private double totalAmount;
    private double availableAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * The parameter is named balance, but it sets totalAmount.
     */
    public void setTotalAmount(double balance) {
        this.totalAmount = balance;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }
}
