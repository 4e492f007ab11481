/*
 * One dated point in an index series. The rate is a float here, while other models in this
 * document use double.
 */
package com.daltazo.legion.apis.legion.portfolio;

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
