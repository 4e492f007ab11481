/*
 * Holds one gift money usage record: its creation time, the item and the item's id, the amount and
 * a remark, each with a setter and a getter.
 */
package com.daltazo.legion.http.apis.legion.wallet;

public class WalletGiftMoneyOutcomeResult {

    private String createTime;
    private String item;
    private String itemId;
    /**
     * money is the only numeric field here; createTime stays a string, so no date parsing happens
     * in this class.
     */
    private double money;
    private String remark;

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
