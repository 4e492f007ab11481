/*
 * Plain data holder for one player's row in a contest ranking, returned by ContestApi's single and
 * paged rank queries. Each setter only stores its argument and each getter only returns its field,
 * with no checks or derived values. Fields the response leaves out keep Java defaults: 0, false or
 * null.
 */
package com.daltazo.legion.http.apis.legion.contest;

public class ContestPlayerRankResult {

    /**
     * Kept as an int here, while ContestApi.get takes the account number as a String, so callers
     * convert it, for example with String.valueOf, before querying one player's rank.
     */
    private int accountNo;
    private String userName;
    private String portrait;
    private String priceUnit;
    /**
     * A whole number whose unit is kept apart in priceUnit, so any display has to join the two,
     * for example price 30 with its unit string.
     */
    private int price;
    private int rank;
    /**
     * The only fractional field here; rank beside it is an int.
     */
    private double rate;
    /**
     * The int subscribe and the boolean subscribed are separate fields with their own accessors.
     * Setting one never changes the other.
     */
    private int subscribe;
    private String certifyContent;
    /**
     * Both flags stay false unless set, and certifyContent stays null on its own, independent of
     * certify.
     */
    private boolean certify;
    private boolean subscribed;
    private String investIdea;
    private int reward;

    public void setCertify(boolean certify) {
        this.certify = certify;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setAccountNo(int accountNo) {
        this.accountNo = accountNo;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setCertifyContent(String certifyContent) {
        this.certifyContent = certifyContent;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setInvestIdea(String investIdea) {
        this.investIdea = investIdea;
    }

    public boolean isCertify() {
        return certify;
    }

    public int getReward() {
        return reward;
    }

    public int getAccountNo() {
        return accountNo;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getCertifyContent() {
        return certifyContent;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getRank() {
        return rank;
    }

    public double getRate() {
        return rate;
    }

    public int getPrice() {
        return price;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public String getUserName() {
        return userName;
    }

    public String getInvestIdea() {
        return investIdea;
    }
}
