/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Candles; the colour of the n-th entry is getColor(n).
 */
public class CandleDataSet extends BarLineScatterCandleDataSet<CandleEntry> {

    private float mShadowWidth = 1f;
    private float mBodySpace = 0.1f;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float entryLow(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float entryHigh(CandleEntry e) {
        return e.getHigh();
    }

    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    public float getShadowWidth() {
        return mShadowWidth;
    }

    /**
     * Space left on each side of a candle body, as a fraction of a slot (0..0.45).
     */
    public void setBodySpace(float space) {
        mBodySpace = Math.max(0f, Math.min(0.45f, space));
    }

    public float getBodySpace() {
        return mBodySpace;
    }
}
