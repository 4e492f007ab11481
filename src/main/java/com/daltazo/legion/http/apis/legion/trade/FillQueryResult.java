package com.daltazo.legion.http.apis.legion.trade;

import java.math.BigDecimal;

/**
 * One fill of today's fill query. Unlike the history rows it carries only the fill time, without
 * date, fees or taxes; fillAmount is text while price and quantity are BigDecimal, as in
 * FillHistoryQueryResult.
 */
public class FillQueryResult {

    private String tradeTypeDisplay; //买卖方向
    private String securityName; //证券名称
    private String fillTime; //成交时间 "15:00:00"
    private BigDecimal price; //成交价格
    private BigDecimal quantity; //成交数量
    private String fillAmount; //成交金额

    public String getTradeTypeDisplay() {
        return tradeTypeDisplay;
    }

    public void setTradeTypeDisplay(String tradeTypeDisplay) {
        this.tradeTypeDisplay = tradeTypeDisplay;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getFillTime() {
        return fillTime;
    }

    public void setFillTime(String fillTime) {
        this.fillTime = fillTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getFillAmount() {
        return fillAmount;
    }

    public void setFillAmount(String fillAmount) {
        this.fillAmount = fillAmount;
    }
}
