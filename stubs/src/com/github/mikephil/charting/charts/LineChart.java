/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Lines through the entries of each data set, with the area below filled where the set asks.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData() {
        float[] pt = new float[2];
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getYVals();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float firstX = 0f;
            float lastX = 0f;
            boolean first = true;
            for (Entry e : entries) {
                pt[0] = e.getXIndex();
                pt[1] = e.getVal() * mPhaseY;
                mTrans.pointValuesToPixel(pt);
                if (first) {
                    line.moveTo(pt[0], pt[1]);
                    firstX = pt[0];
                    first = false;
                } else {
                    // The path is always made of straight segments between points, whereas the
                    // library draws cubic curves for a set that has cubic drawing enabled.
                    line.lineTo(pt[0], pt[1]);
                }
                lastX = pt[0];
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, mContentRect.bottom);
                fill.lineTo(firstX, mContentRect.bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mDrawCanvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            mDrawCanvas.drawPath(line, mRenderPaint);

            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                float radius = Utils.convertDpToPixel(set.getCircleSize());
                for (Entry e : entries) {
                    pt[0] = e.getXIndex();
                    pt[1] = e.getVal() * mPhaseY;
                    mTrans.pointValuesToPixel(pt);
                    // Each circle is a plain filled dot in the line colour set above. The library
                    // instead draws circles in the set's own circle colours.
                    mDrawCanvas.drawCircle(pt[0], pt[1], radius, mRenderPaint);
                }
            }
        }
    }

    /**
     * A vertical line through each highlighted point and a horizontal one at its value.
     */
    @Override
    protected void drawHighlights() {
        for (int i = 0; i < mIndicesToHightlight.length; i++) {
            LineDataSet set = mData.getDataSetByIndex(mIndicesToHightlight[i].getDataSetIndex());
            if (set == null) {
                continue;
            }
            int xIndex = mIndicesToHightlight[i].getXIndex();
            Entry e = set.getEntryForXIndex(xIndex);
            if (e == null) {
                continue;
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            float y = e.getVal() * mPhaseY;
            float[] pts = new float[]{
                    xIndex, mYChartMax, xIndex, mYChartMin,
                    0, y, mDeltaX, y
            };
            mTrans.pointValuesToPixel(pts);
            mDrawCanvas.drawLines(pts, mHighlightPaint);
        }
    }
}
