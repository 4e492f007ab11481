/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * One bar per entry, from 0 to its value, filling its x slot less the set's bar space.
 */
public class BarChart extends BarLineChartBase<BarData> {

    protected boolean mDrawBarShadow;
    protected boolean mDrawHighlightArrow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawBarShadow = true;
        mDrawHighlightArrow = false;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(0x78000000);
    }

    @Override
    protected float getXSlotExtra() {
        return 1f;
    }

    private RectF barRect(BarDataSet set, BarEntry e) {
        float space = set.getBarSpace() / 2f;
        float x = e.getXIndex();
        float[] pts = new float[]{x + space, e.getVal() * mPhaseY, x + 1f - space, 0f};
        mTrans.pointValuesToPixel(pts);
        return new RectF(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]));
    }

    @Override
    protected void drawData() {
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            List<BarEntry> entries = set.getYVals();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                RectF r = barRect(set, e);
                if (r.right < mContentRect.left || r.left > mContentRect.right) {
                    continue;
                }
                mRenderPaint.setColor(set.getColor(j));
                mDrawCanvas.drawRect(r, mRenderPaint);
            }
        }
    }

    /**
     * A shade over each highlighted bar.
     */
    @Override
    protected void drawHighlights() {
        for (int i = 0; i < mIndicesToHightlight.length; i++) {
            BarDataSet set = mData.getDataSetByIndex(mIndicesToHightlight[i].getDataSetIndex());
            if (set == null) {
                continue;
            }
            BarEntry e = set.getEntryForXIndex(mIndicesToHightlight[i].getXIndex());
            if (e == null) {
                continue;
            }
            mDrawCanvas.drawRect(barRect(set, e), mHighlightPaint);
        }
    }

    /**
     * Only the flag is stored; drawData never draws a shadow behind the bars, unlike
     * MPAndroidChart, which draws a grey full-height bar behind each one when this is on.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /**
     * Only the flag is stored; drawHighlights draws a shade and never an arrow, unlike
     * MPAndroidChart, which draws an arrow over the highlighted bar when this is on.
     */
    public void setDrawHighlightArrow(boolean enabled) {
        mDrawHighlightArrow = enabled;
    }

    public boolean isDrawHighlightArrowEnabled() {
        return mDrawHighlightArrow;
    }
}
