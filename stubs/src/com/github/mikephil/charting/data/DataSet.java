/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries with its colours (one colour, or one per entry).
 */
public abstract class DataSet<T extends Entry> {

    protected List<T> mYVals;
    protected List<Integer> mColors;
    protected String mLabel;
    protected float mYMin;
    protected float mYMax;

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<T>() : yVals;
        mLabel = label;
        mColors = new ArrayList<Integer>();
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    protected void calcMinMax() {
        if (mYVals.isEmpty()) {
            mYMin = 0f;
            mYMax = 0f;
            return;
        }
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mYVals) {
            if (e == null) {
                continue;
            }
            mYMin = Math.min(mYMin, entryLow(e));
            mYMax = Math.max(mYMax, entryHigh(e));
        }
    }

    /** Lowest value an entry reaches (a candle's low). */
    protected float entryLow(T e) {
        return e.getVal();
    }

    /** Highest value an entry reaches (a candle's high). */
    protected float entryHigh(T e) {
        return e.getVal();
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public List<T> getYVals() {
        return mYVals;
    }

    /**
     * The entry whose x index is xIndex, or null.
     */
    public T getEntryForXIndex(int xIndex) {
        for (T e : mYVals) {
            if (e != null && e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors = new ArrayList<Integer>();
        mColors.add(color);
    }

    public void setColors(int[] colors) {
        mColors = new ArrayList<Integer>();
        for (int c : colors) {
            mColors.add(c);
        }
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<Integer>(colors);
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public int getColor() {
        return mColors.get(0);
    }

    /**
     * The colour of the entry at position index; the colours repeat when there are fewer.
     */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }
}
