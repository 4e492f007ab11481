package com.daltazo.legion.ui.chart.stockChart;

/**
 * One bar of a volume chart: its x label (a minute or a date), the traded volume and the bar
 * colour. {@link #EMPTY} pads a chart to a fixed number of x slots: its empty date gets no bar.
 */
public class VolumeChartData {

    /**
     * Shared padding item; it has no date, no volume and a transparent colour, so it is never
     * changed by its users.
     */
    public static final VolumeChartData EMPTY = new VolumeChartData();

    private String date = "";
    private long volume;
    private int color;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
