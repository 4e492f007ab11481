package com.daltazo.legion.http.apis.marketdata;

/**
 * One bar of the k-line chart: the period's date with its open, high, low and close prices and
 * the traded volume. Prices are floats because the chart library draws floats.
 */
public class KChartModel {

    /**
     * Date of the bar as sent, used as the x axis label.
     */
    private String date;
    private float open;
    private float high;
    private float low;
    private float close;
    private long volume;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }
}
