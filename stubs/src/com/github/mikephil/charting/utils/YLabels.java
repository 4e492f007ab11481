/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

import java.text.DecimalFormat;

/**
 * Settings of the y-axis labels and the label values of the current range (mEntries).
 */
public class YLabels {

    /** The label values, lowest first; the chart fills them from its y range. */
    public float[] mEntries = new float[0];
    public int mEntryCount;

    private int mLabelCount = 6;
    private boolean mShowOnlyMinMax = false;
    private YLabelPosition mPosition = YLabelPosition.LEFT;
    private int mTextColor = Color.BLACK;
    private ValueFormatter mFormatter;
    private ValueFormatter mRightFormatter;
    private String mLongestLabel = "";

    public enum YLabelPosition {
        LEFT, RIGHT, BOTH_SIDED, LEFT_INSIDE, RIGHT_INSIDE
    }

    public void setLabelCount(int yCount) {
        mLabelCount = Math.max(2, Math.min(25, yCount));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        mShowOnlyMinMax = enabled;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return mShowOnlyMinMax;
    }

    public void setPosition(YLabelPosition pos) {
        mPosition = pos;
    }

    public YLabelPosition getPosition() {
        return mPosition;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setFormatter(ValueFormatter f) {
        mFormatter = f;
    }

    public ValueFormatter getFormatter() {
        return mFormatter;
    }

    /**
     * Formatter of the right-hand labels when both sides are drawn; the left one serves if unset.
     */
    public void setRightFormatter(ValueFormatter f) {
        mRightFormatter = f;
    }

    public ValueFormatter getRightFormatter() {
        return mRightFormatter;
    }

    /**
     * Fixes the label text whose width the chart reserves beside the plot; "" lets the chart
     * measure its own labels again.
     */
    public void setLongestLabel(String label) {
        mLongestLabel = label == null ? "" : label;
    }

    /**
     * The fixed longest label if one is set, otherwise the longest of the current labels.
     */
    public String getLongestLabel() {
        if (mLongestLabel.length() > 0) {
            return mLongestLabel;
        }
        String longest = "";
        for (int i = 0; i < mEntryCount; i++) {
            String text = getFormattedLabel(i);
            if (text.length() > longest.length()) {
                longest = text;
            }
        }
        return longest;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) {
            return "";
        }
        return format(mFormatter, mEntries[index]);
    }

    public String getFormattedRightLabel(int index) {
        if (index < 0 || index >= mEntryCount) {
            return "";
        }
        return format(mRightFormatter != null ? mRightFormatter : mFormatter, mEntries[index]);
    }

    private static String format(ValueFormatter f, float value) {
        if (f != null) {
            return f.getFormattedValue(value);
        }
        return new DecimalFormat("###,###,##0.##").format(value);
    }
}
