/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Settings of the x-axis labels; the chart draws every mXAxisLabelModulus-th label.
 */
public class XLabels {

    /** Draw every n-th label (and vertical grid line). */
    public int mXAxisLabelModulus = 1;

    private int mSpaceBetweenLabels = 4;
    private boolean mAdjustXAxisLabels = true;
    private boolean mAvoidFirstLastClipping = false;
    private boolean mCenterXAxisLabels = false;
    private XLabelPosition mPosition = XLabelPosition.TOP;
    private int mTextColor = Color.BLACK;

    public enum XLabelPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    /**
     * Space between labels, in characters, when the chart picks the modulus itself.
     */
    public void setSpaceBetweenLabels(int spaceCharacters) {
        mSpaceBetweenLabels = spaceCharacters;
    }

    public int getSpaceBetweenLabels() {
        return mSpaceBetweenLabels;
    }

    /**
     * If true the chart picks the modulus so labels don't overlap; false keeps mXAxisLabelModulus.
     */
    public void setAdjustXLabels(boolean enabled) {
        mAdjustXAxisLabels = enabled;
    }

    public boolean isAdjustXLabelsEnabled() {
        return mAdjustXAxisLabels;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    public void setCenterXLabelText(boolean enabled) {
        mCenterXAxisLabels = enabled;
    }

    public boolean isCenterXLabelsEnabled() {
        return mCenterXAxisLabels;
    }

    public void setPosition(XLabelPosition pos) {
        mPosition = pos;
    }

    public XLabelPosition getPosition() {
        return mPosition;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
