/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Bars; each takes one x slot less the space between bars.
 */
public class BarDataSet extends BarLineScatterCandleDataSet<BarEntry> {

    private float mBarSpace = 0.15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Space left between bars, in percent of a slot (0..100).
     */
    public void setBarSpacePercent(float percent) {
        // Clamped to 0..100 here; the library just divides percent by 100.
        mBarSpace = Math.max(0f, Math.min(100f, percent)) / 100f;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
