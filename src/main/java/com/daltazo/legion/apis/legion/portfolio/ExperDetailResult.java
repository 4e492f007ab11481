/*
 * Response model for one expert portfolio, filled from the body of ExpertApi.get_portfolioDetail.
 * It carries the portfolio's identity and creator, its positions and placements, its return rates
 * over several periods, its cash and market value, and counters for favourites and follows. Every
 * field has a plain getter and setter except halfYearRate, and getTotalAsset is a second name for
 * the market value. The class does no parsing, checking or arithmetic.
 */
package com.daltazo.legion.apis.legion.portfolio;

import java.math.BigDecimal;
import java.util.List;

public class ExperDetailResult {

    /**
     * Display name; the portfolio name is held separately in portfolioName.
     */
    private String name;
    /**
     * Kept as the raw string from the response and never parsed here.
     */
    private String createTime;
    /**
     * The getter returns this list itself, not a copy, so a caller that changes it changes this
     * object.
     */
    private List<ExpertPositionResult> positions;
    private String  description;
    /**
     * Held as an int, while ExpertApi.modifyPortfolioThemeAndPrice sends a price as a String.
     */
    private int price;
    /**
     * Period return rates stored as doubles, exactly as received, with no scaling or rounding in
     * this class.
     */
    private double yearRate;
    private double monthRate;
    private double weekRate;
    private double dailyRate;

    private double yieldRate;
    /**
     * BigDecimal keeps the amount exact rather than rounding it to a binary fraction.
     */
    private BigDecimal cashValue;
    private int favouriteCount;
    private int followCount;

    /**
     * Like positions, this is returned as the same list object, not a copy.
     */
    private List<ExpertPlacementResult> placements;
    private String portfolioId;
    private String portfolioName;
    private String  createUserPortrait;
    private String createUserName;
    /**
     * Raw string from the response; no date parsing takes place here.
     */
    private String expireDate;
    /**
     * Text paired with the certifyUser flag below.
     */
    private String certifyContent;
    private boolean certifyUser;

    private boolean followed;
    private boolean favourite;
    /**
     * Read by both getMarketValue and getTotalAsset.
     */
    private BigDecimal marketValue;
    private double halfYearRate;

    public String getCertifyContent() {
        return certifyContent;
    }

    public void setCertifyContent(String certifyContent) {
        this.certifyContent = certifyContent;
    }
    public List<ExpertPositionResult> getPositions() {
        return positions;
    }

    public void setPositions(List<ExpertPositionResult> positions) {
        this.positions = positions;
    }

    public List<ExpertPlacementResult> getPlacements() {
        return placements;
    }

    public void setPlacements(List<ExpertPlacementResult> placements) {
        this.placements = placements;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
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

    public BigDecimal getCashValue() {
        return cashValue;
    }

    public void setCashValue(BigDecimal cashValue) {
        this.cashValue = cashValue;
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
     * Returns marketValue, so it always equals getMarketValue, and setMarketValue changes both.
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

}
