/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The x labels of a chart and its data sets; the y range is that of all sets together.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected List<String> mXVals;
    protected List<T> mDataSets;
    protected float mYMin;
    protected float mYMax;

    /**
     * Lengths are not checked here: a set with more entries than x labels is accepted, unlike
     * MPAndroidChart, which throws IllegalArgumentException for it.
     */
    public ChartData(List<String> xVals, List<T> dataSets) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
        calcMinMax();
    }

    public ChartData(String[] xVals, List<T> dataSets) {
        this(new ArrayList<String>(Arrays.asList(xVals)), dataSets);
    }

    protected static <S> List<S> toList(S dataSet) {
        List<S> sets = new ArrayList<S>();
        sets.add(dataSet);
        return sets;
    }

    protected void calcMinMax() {
        boolean any = false;
        mYMin = 0f;
        mYMax = 0f;
        for (T set : mDataSets) {
            if (set == null || set.getEntryCount() == 0) {
                continue;
            }
            if (!any) {
                mYMin = set.getYMin();
                mYMax = set.getYMax();
                any = true;
            } else {
                mYMin = Math.min(mYMin, set.getYMin());
                mYMax = Math.max(mYMax, set.getYMax());
            }
        }
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public int getYValCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * The entry at x index xIndex of data set dataSetIndex, or null.
     */
    public Entry getEntry(int xIndex, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        return set == null ? null : set.getEntryForXIndex(xIndex);
    }
}
