/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.utils;

/**
 * Labels and colours of the data sets, drawn as a row at the top of the chart.
 */
public class Legend {

    private String[] mLegendLabels;
    private int[] mColors;

    public Legend(int[] colors, String[] labels) {
        mColors = colors;
        mLegendLabels = labels;
    }

    public String[] getLegendLabels() {
        return mLegendLabels;
    }

    public void setLegendLabels(String[] labels) {
        mLegendLabels = labels;
    }

    public int[] getColors() {
        return mColors;
    }

    public void setColors(int[] colors) {
        mColors = colors;
    }
}
