/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Data of the charts with x and y axes.
 */
public abstract class BarLineScatterCandleData<T extends BarLineScatterCandleDataSet<? extends Entry>> extends ChartData<T> {

    public BarLineScatterCandleData(List<String> xVals, List<T> dataSets) {
        super(xVals, dataSets);
    }

    public BarLineScatterCandleData(String[] xVals, List<T> dataSets) {
        super(xVals, dataSets);
    }
}
