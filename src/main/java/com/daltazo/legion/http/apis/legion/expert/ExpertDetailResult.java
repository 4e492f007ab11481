/*
 * Carries one expert's detail record as returned by ExpertApi's GET /expert lookups, by account
 * number or by portfolio id. It holds identity and portfolio names, price data, return rates for
 * several periods, counts, flags about the current user, money values, share text, and lists of
 * positions and placements. Most members are plain accessors, and several fields have only a
 * getter, so they are set only from the response. getShare gathers the share text and portrait
 * into a new ShareResult, and getTotalAsset reads the same field as getMarketValue.
 */
package com.daltazo.legion.http.apis.legion.expert;

import java.math.BigDecimal;
import java.util.List;

public class ExpertDetailResult {

    // 专家的账号编号
    private String accountNo;
    // 专家的用户编号
    private String userId;
    // 智投ID
    private String portfolioId;
    // 智投名称
    private String portfolioName;
    // 专家投顾名称
    private String name;
    // 专家对应的用户的名称
    private String createUserName;
    // 专家对应的用户的头像地址
    private String createUserPortrait;
    // 专家对应的用户的简介
    private String createUserDescription;
    // 专家的描述
    private String description;
    // 专家认证描述
    private String certifyContent;
    // 价格
    private int price;
    // 每日回报率
    private double dailyRate;
    // 每周回报率
    private double weekRate;
    // 每月回报率
    private double monthRate;
    // 半年回报率
    private double halfYearRate;
    // 每年回报率
    private double yearRate;
    // 收益率
    private double yieldRate;
    // 收藏的数量
    private int favouriteCount;
    // 跟随的数量
    private int followCount;
    // 创建智投的时间
    private String createTime;
    // 价格单位
    private String priceUnit;
    // 过期日期
    private String expireDate;
    // 当前用户是否是认证用户
    private boolean certifyUser;
    // 当前用户是否跟随了该专家
    private boolean followed;
    // 当前用户是否收藏了该专家
    private boolean favourite;
    // 市值
    private BigDecimal marketValue;
    // 是否使用礼金
    private boolean useGiftMoney;
    // 现金价值
    private BigDecimal cashValue;
    // 分享标题
    private String shareTitle;
    // 分享内容
    private String shareContent;
    // 分享连接
    private String shareUrl;

    /**
     * The message is one of the values getShare copies into the ShareResult it builds.
     */
    private String message;
    /**
     * Has a getter but no setter, so it stays null unless filled reflectively.
     */
    private String copyTradingUrl;

    /**
     * Button text kept as its own field with a getter and setter; the class never derives it from
     * followed.
     */
    private String followButtonText;

    public String getCopyTradingUrl() {
        return copyTradingUrl;
    }

    /**
     * Reads useWallet, which is declared just below. It has no setter, so it keeps its default
     * false unless filled reflectively.
     */
    public boolean isUseWallet() {
        return useWallet;
    }

    private boolean useWallet;

    /**
     * priceLimit is a whole-number int like price. The class keeps the two independent and never
     * compares them.
     */
    public int getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(int priceLimit) {
        this.priceLimit = priceLimit;
    }

    private int priceLimit;

    // 持仓
    private List<ExpertPositionResult> positions;
    // 调仓
    private List<ExpertPlacementResult> placements;

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    /**
     * cashValue and marketValue are BigDecimal, so amounts stay exact rather than rounded as a
     * double would be. Both are null until set.
     */
    public BigDecimal getCashValue() {
        return cashValue;
    }

    /**
     * Returns the list object itself, not a copy, so changes the caller makes show up here. It is
     * null when no placements were set.
     */
    public List<ExpertPlacementResult> getPlacements() {
        return placements;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUseGiftMoney() {
        return useGiftMoney;
    }

    public void setUseGiftMoney(boolean useGiftMoney) {
        this.useGiftMoney = useGiftMoney;
    }

    public String getCreateUserDescription() {
        return createUserDescription;
    }

    public void setCreateUserDescription(String createUserDescription) {
        this.createUserDescription = createUserDescription;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCertifyContent() {
        return certifyContent;
    }

    /**
     * Like getPlacements, this hands back the stored list itself, or null if none was set.
     */
    public List<ExpertPositionResult> getPositions() {
        return positions;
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

    /**
     * A whole-number price; its unit is held separately in priceUnit.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * The rate fields have getters only, so they hold 0.0 unless filled from the response.
     */
    public double getDailyRate() {
        return dailyRate;
    }

    public double getWeekRate() {
        return weekRate;
    }

    public double getMonthRate() {
        return monthRate;
    }

    public double getYearRate() {
        return yearRate;
    }

    public double getYieldRate() {
        return yieldRate;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getCreateUserPortrait() {
        return createUserPortrait;
    }

    public void setCreateUserPortrait(String createUserPortrait) {
        this.createUserPortrait = createUserPortrait;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * certifyUser, followed and favourite each default to false, and each has its own setter.
     */
    public boolean isCertifyUser() {
        return certifyUser;
    }

    public void setCertifyUser(boolean certifyUser) {
        this.certifyUser = certifyUser;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * Alias for the market value: it returns the same field as getMarketValue, so setMarketValue
     * changes what both report.
     */
    public BigDecimal getTotalAsset() {
        return marketValue;
    }

    public BigDecimal getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(BigDecimal marketValue) {
        this.marketValue = marketValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFollowButtonText() {
        return followButtonText;
    }

    public void setFollowButtonText(String followButtonText) {
        this.followButtonText = followButtonText;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    /**
     * Builds a new ShareResult on every call, so changes a caller makes to it do not touch this
     * record's fields.
     */
    public ShareResult getShare() {
        ShareResult shareResult = new ShareResult();
        shareResult.setMessage(getMessage());
        shareResult.setShareContent(getShareContent());
        shareResult.setShareTitle(getShareTitle());
        shareResult.setShareUrl(getShareUrl());
        // The thumbnail is the creator's portrait address, taken from createUserPortrait.
        shareResult.setThumbPath(getCreateUserPortrait());
        return shareResult;
    }

    /**
     * Account number as a String, matching the String accountNo parameters in ExpertApi.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
