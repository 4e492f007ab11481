/*
 * Holds one trading account as the server returns it from the account list and bind calls. It has
 * only plain fields with getters and setters and no logic, so whatever builds it fills it field by
 * field. tradingId matches the tradingId parameter that the transfer and history calls in this
 * package take.
 */
package com.daltazo.legion.http.apis.legion.trade;

public class TradeAccountResult {
    //实时交易账户ID
    private int tradingId;
    //是否为模拟账户
    private boolean simulator;
    //专家ID
    private int expertId;
    //是否是专家账户(自己账户)
    private boolean expert;
    //是否是授权的
    private boolean auth;
    /**
     * These four broker fields and the password have no comment and no default, so each stays null
     * until a setter or the response fills it in.
     */
    private String broker, brokerName,brokerNo,pwd;

    public void setTradingId(int tradingId) {
        this.tradingId = tradingId;
    }

    public void setSimulator(boolean simulator) {
        this.simulator = simulator;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public void setExpert(boolean expert) {
        this.expert = expert;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setBrokerNo(String brokerNo) {
        this.brokerNo = brokerNo;
    }

    public int getTradingId() {
        return tradingId;
    }

    public boolean isSimulator() {
        return simulator;
    }

    public int getExpertId() {
        return expertId;
    }

    public boolean isExpert() {
        return expert;
    }

    public boolean isAuth() {
        return auth;
    }

    public String getBroker() {
        return broker;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBrokerNo() {
        return brokerNo;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
