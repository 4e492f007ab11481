/*
 * Holds the details of one wallet ledger entry, as returned by walletPayResult. It has four
 * sections, recharge, pay, encash and refund, and each is a static nested class of string fields
 * that exposes only getters, while the outer class has a getter and a setter for each section.
 * Times, statuses and ids all stay as strings, so any formatting or parsing is left to the caller.
 */
package com.daltazo.legion.http.apis.legion.wallet;

import java.io.Serializable;

public class WalletPayResult {

    /**
     * Each section is null until it is set or filled from the response, so check for null before
     * reading one.
     */
    private RechargeResult recharge;
    private PayResult pay;
    private EncashResult encash;
    private RefundResult refund;

    public RechargeResult getRecharge() {
        return recharge;
    }

    public void setRecharge(RechargeResult recharge) {
        this.recharge = recharge;
    }

    public PayResult getPay() {
        return pay;
    }

    public void setPay(PayResult pay) {
        this.pay = pay;
    }

    public EncashResult getEncash() {
        return encash;
    }

    public void setEncash(EncashResult encash) {
        this.encash = encash;
    }

    public RefundResult getRefund() {
        return refund;
    }

    public void setRefund(RefundResult refund) {
        this.refund = refund;
    }

    /**
     * This is the payment section: creation and paid times, payment way, status, remark, type
     * name, product name and subscription order id. It implements Serializable while the outer
     * WalletPayResult does not, so a section can be serialized alone but the whole result cannot
     * by that route.
     */
    public static class PayResult implements Serializable {

        private String createTime;
        private String payingWay;
        private String payedTime;
        private String status;
        private String remark;
        private String typeName;
        private String productName;
        private String subscribeOrderId;

        public String getSubscribeOrderId() {
            return subscribeOrderId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getProductName() {
            return productName;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getPayingWay() {
            return payingWay;
        }

        public String getPayedTime() {
            return payedTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }


    /**
     * This is the withdrawal section; it has a card number instead of the payment way and paid
     * time found in the pay and recharge sections.
     */
    public static class EncashResult implements Serializable {

        private String createTime;
        private String status;
        private String remark;
        private String typeName;
        private String cardNo;

        public String getTypeName() {
            return typeName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * This is the refund section; it has the same subscribeOrderId field as PayResult, but no
     * payment way or times beyond creation.
     */
    public static class RefundResult implements Serializable {

        private String createTime;
        private String status;
        private String remark;
        private String typeName;
        private String subscribeOrderId;

        public String getRemark() {
            return remark;
        }

        public String getSubscribeOrderId() {
            return subscribeOrderId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }


    /**
     * This is the recharge section; like PayResult it has a payment way and a paid time, but it
     * has an orderId instead of a product name and subscription order id.
     */
    public static class RechargeResult implements Serializable {

        private String createTime;
        private String orderId;
        private String payedTime;
        private String payingWay;
        private String remark;
        private String status;
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getPayingWay() {
            return payingWay;
        }

        public String getPayedTime() {
            return payedTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
