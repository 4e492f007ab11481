/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * One candle per entry: a shadow line from low to high and a body from open to close, in the
 * set's colour for that entry.
 */
public class CandleStickChart extends BarLineChartBase<CandleData> {

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getXSlotExtra() {
        return 1f;
    }

    @Override
    protected void drawData() {
        float[] shadow = new float[4];
        float[] body = new float[4];
        for (CandleDataSet set : mData.getDataSets()) {
            List<CandleEntry> entries = set.getYVals();
            float space = set.getBodySpace();
            for (int j = 0; j < entries.size(); j++) {
                CandleEntry e = entries.get(j);
                float x = e.getXIndex();
                mRenderPaint.setColor(set.getColor(j));

                shadow[0] = x + 0.5f;
                shadow[1] = e.getHigh() * mPhaseY;
                shadow[2] = x + 0.5f;
                shadow[3] = e.getLow() * mPhaseY;
                mTrans.pointValuesToPixel(shadow);
                if (shadow[0] < mContentRect.left - 50 || shadow[0] > mContentRect.right + 50) {
                    continue;
                }
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getShadowWidth()));
                mDrawCanvas.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mRenderPaint);

                body[0] = x + space;
                body[1] = e.getOpen() * mPhaseY;
                body[2] = x + 1f - space;
                body[3] = e.getClose() * mPhaseY;
                mTrans.pointValuesToPixel(body);
                float top = Math.min(body[1], body[3]);
                float bottom = Math.max(body[1], body[3]);
                if (bottom - top < 1f) {
                    // Open equals close: a flat line across the body width.
                    mDrawCanvas.drawLine(body[0], top, body[2], top, mRenderPaint);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mDrawCanvas.drawRect(body[0], top, body[2], bottom, mRenderPaint);
                }
            }
        }
    }

    /**
     * A vertical line through each highlighted candle and a horizontal one at its middle.
     */
    @Override
    protected void drawHighlights() {
        for (int i = 0; i < mIndicesToHightlight.length; i++) {
            CandleDataSet set = mData.getDataSetByIndex(mIndicesToHightlight[i].getDataSetIndex());
            if (set == null) {
                continue;
            }
            int xIndex = mIndicesToHightlight[i].getXIndex();
            CandleEntry e = set.getEntryForXIndex(xIndex);
            if (e == null) {
                continue;
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            float y = (e.getLow() + e.getHigh()) / 2f * mPhaseY;
            float[] pts = new float[]{
                    xIndex + 0.5f, mYChartMax, xIndex + 0.5f, mYChartMin,
                    0, y, mDeltaX, y
            };
            mTrans.pointValuesToPixel(pts);
            mDrawCanvas.drawLines(pts, mHighlightPaint);
        }
    }
}
