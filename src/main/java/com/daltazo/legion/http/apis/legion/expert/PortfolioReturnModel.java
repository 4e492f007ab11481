/*
 * One point of a return series: a float daily rate and its update time, kept as an unparsed
 * String, both read and written through plain accessors.
 */
package com.daltazo.legion.http.apis.legion.expert;

/**
 *
 * 投资组合指数
 *
 */

public class PortfolioReturnModel {

    private float dailyRate;
    private String updateTime;

    public float getDailyRate() {
        return dailyRate;
    }

    public void setDailyRate(float dailyRate) {
        this.dailyRate = dailyRate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
