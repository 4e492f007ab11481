/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.data;

/**
 * One candle: high and low (the shadow), open and close (the body). Its value is the middle of
 * high and low.
 */
public class CandleEntry extends Entry {

    private float mShadowHigh;
    private float mShadowLow;
    private float mOpen;
    private float mClose;

    public CandleEntry(int xIndex, float shadowH, float shadowL, float open, float close) {
        super((shadowH + shadowL) / 2f, xIndex);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public float getLow() {
        return mShadowLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }
}
