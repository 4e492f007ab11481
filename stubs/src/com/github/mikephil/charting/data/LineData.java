/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Data of a LineChart.
 */
public class LineData extends BarLineScatterCandleData<LineDataSet> {

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public LineData(String[] xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public LineData(List<String> xVals, LineDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    public LineData(String[] xVals, LineDataSet dataSet) {
        super(xVals, toList(dataSet));
    }
}
