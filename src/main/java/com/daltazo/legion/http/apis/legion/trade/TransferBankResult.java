package com.daltazo.legion.http.apis.legion.trade;

/**
 * A bank the trading account can transfer money with: the code sent back with a transfer and the
 * name shown in the bank list.
 */
public class TransferBankResult {

    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
