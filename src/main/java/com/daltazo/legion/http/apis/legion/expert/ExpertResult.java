/*
 * Describes one expert entry in the list returned by ExpertApi.list. It holds account and user
 * details, portfolio identity, a price with its unit, return rates for fixed periods plus one
 * named rate, counts and flags about the current user. Most fields are public, and every field has
 * a getter and setter that only reads or writes it, so direct field access and the accessors yield
 * the same state. It is Serializable, and EMPTYLIST provides one shared empty list.
 */
package com.daltazo.legion.http.apis.legion.expert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpertResult implements Serializable {

    // 当前数组的空实例对象
    public static final List<ExpertResult> EMPTYLIST = new ArrayList<ExpertResult>();

    public String getCertifyContent() {
        return certifyContent;
    }

    public void setCertifyContent(String certifyContent) {
        this.certifyContent = certifyContent;
    }

    /**
     * Every instance field is a String or a primitive, so serializing an instance needs no further
     * Serializable types.
     */
    public String accountNo;

    public String getEditorRecommend() {
        return editorRecommend;
    }

    public void setEditorRecommend(String editorRecommend) {
        this.editorRecommend = editorRecommend;
    }

    public boolean certify;

    public String certifyContent;
    public String userName;
    public String portrait;
    public String portfolioId;
    public String portfolioType;
    public String name;
    public String description;
    public String editorRecommend;
    /**
     * Whole-number price whose unit sits in the private priceUnit field.
     */
    public int price;
    /**
     * Fixed-period return rates, each defaulting to 0.0 when the response omits it.
     */
    public double dailyRate;
    public double weekRate;
    public double monthRate;
    public double halfYearRate;
    public double yearRate;
    public double yieldRate;
    public String createTime;
    public int favouriteCount;
    public int followCount;
    public boolean favourite;
    public boolean followed;
    /**
     * favourite, followed and owner are plain flags that default to false. Their getters are the
     * is-prefixed methods below.
     */
    public boolean owner;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    /**
     * rate and rateName are set independently of the fixed-period rates, and nothing in the class
     * links rate to any of them.
     */
    public double rate;
    public String rateName;

    //是否喜欢
    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    //是否跟单
    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    //是否自己
    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    /**
     * priceUnit and style are the only private instance fields, so they can be reached only
     * through their accessors.
     */
    private String priceUnit;

    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isCertify() {
        return certify;
    }

    public void setCertify(boolean certify) {
        this.certify = certify;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public String getPortfolioType() {
        return portfolioType;
    }

    public void setPortfolioType(String portfolioType) {
        this.portfolioType = portfolioType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getDailyRate() {
        return dailyRate;
    }

    public void setDailyRate(double dailyRate) {
        this.dailyRate = dailyRate;
    }

    public double getWeekRate() {
        return weekRate;
    }

    public void setWeekRate(double weekRate) {
        this.weekRate = weekRate;
    }

    public double getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public double getHalfYearRate() {
        return halfYearRate;
    }

    public void setHalfYearRate(double halfYearRate) {
        this.halfYearRate = halfYearRate;
    }

    public double getYearRate() {
        return yearRate;
    }

    public void setYearRate(double yearRate) {
        this.yearRate = yearRate;
    }

    public double getYieldRate() {
        return yieldRate;
    }

    public void setYieldRate(double yieldRate) {
        this.yieldRate = yieldRate;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceUnit() {
        return priceUnit;
    }
}
