package com.daltazo.legion.http.apis.legion.wallet;

/**
 * One gift-money (牛币) income record, such as an opened red packet: what it came from, how much
 * it gave, what of it is left and when it expires.
 */
public class WalletGiftMoneyIncomeResult {

    /**
     * Name of the item the gift money came from.
     */
    private String itemName;
    private double money;
    /**
     * Remaining amount as display text, shown as sent.
     */
    private String balance;
    private String expireDate;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
