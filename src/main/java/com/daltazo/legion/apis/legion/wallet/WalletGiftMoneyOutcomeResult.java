/*
 * Holds one gift-money outcome entry from the wallet outcome list, with plain setters and getters
 * and no validation; money stays a double and createTime raw text.
 */
package com.daltazo.legion.apis.legion.wallet;

public class WalletGiftMoneyOutcomeResult {
    private String itemId;
    private String remark;
    private String item;
    private double money;
    /**
     * Kept as the text the server sent, since nothing here parses it into a date.
     */
    private String createTime;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getItem() {
        return item;
    }

    public String getRemark() {
        return remark;
    }

    public String getItemId() {
        return itemId;
    }
}
