/*
 * One subscription order as returned in the order list. It implements Serializable, so any field
 * added later must itself be serializable for Java serialization to keep working. Every value,
 * including price and creation time, is held as an unparsed String, and state and stateName arrive
 * as separate strings that this class does not keep in step.
 */
package com.daltazo.legion.http.apis.legion.expert;

import java.io.Serializable;

public class ExpertSubscribeOrderResult implements Serializable {

    private String orderId;
    private String accountNo;
    private String expertId;
    private String expertName;
    private String mark;
    private String price;
    private String createTime;
    private String state;
    private String stateName;

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getMark() {
        return mark;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
