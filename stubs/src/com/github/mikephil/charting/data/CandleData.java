/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Data of a CandleChart.
 */
public class CandleData extends BarLineScatterCandleData<CandleDataSet> {

    public CandleData(List<String> xVals, List<CandleDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public CandleData(String[] xVals, List<CandleDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public CandleData(List<String> xVals, CandleDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    public CandleData(String[] xVals, CandleDataSet dataSet) {
        super(xVals, toList(dataSet));
    }
}
