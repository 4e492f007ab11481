/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Base of all charts: holds the data, the paints, the highlighted values and the touch listener.
 * Every field is set in {@link #init()}, which the constructors call, so subclasses may change
 * them in their own init() after super.init().
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected boolean mDataNotSet;

    /** The canvas of the draw pass under way. */
    protected Canvas mDrawCanvas;

    protected Paint mDrawPaint;
    protected Paint mRenderPaint;
    protected Paint mHighlightPaint;
    protected Paint mXLabelPaint;
    protected Paint mYLabelPaint;
    protected Paint mValuePaint;
    protected Paint mLegendLabelPaint;
    protected Paint mDescPaint;
    protected Paint mInfoPaint;

    protected float mOffsetLeft;
    protected float mOffsetTop;
    protected float mOffsetRight;
    protected float mOffsetBottom;
    protected RectF mContentRect;

    protected float mXChartMin;
    protected float mYChartMin;
    protected float mYChartMax;
    protected float mDeltaX;
    protected float mDeltaY;

    /** Animation phases; always 1 here (no animation). */
    protected float mPhaseX;
    protected float mPhaseY;

    protected Highlight[] mIndicesToHightlight;
    protected boolean mHighlightEnabled;
    protected boolean mTouchEnabled;
    protected boolean mDrawLegend;
    protected boolean mDrawYValues;

    protected OnTouchListener mListener;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Transformer mTrans;
    protected Legend mLegend;
    protected ValueFormatter mValueFormatter;

    protected String mDescription;
    protected String mNoDataText;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mDataNotSet = true;
        mContentRect = new RectF();
        mPhaseX = 1f;
        mPhaseY = 1f;
        mIndicesToHightlight = new Highlight[0];
        mHighlightEnabled = true;
        mTouchEnabled = true;
        mDrawLegend = true;
        mDrawYValues = true;
        mTrans = new Transformer();
        mDescription = "Description.";
        mNoDataText = "No chart data available.";
        mValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return new DecimalFormat("###,###,##0.##").format(value);
            }
        };

        mDrawPaint = new Paint(Paint.DITHER_FLAG);

        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);

        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(2f);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));

        mXLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mXLabelPaint.setColor(Color.BLACK);
        mXLabelPaint.setTextAlign(Paint.Align.CENTER);
        mXLabelPaint.setTextSize(Utils.convertDpToPixel(10f));

        mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mYLabelPaint.setColor(Color.BLACK);
        mYLabelPaint.setTextSize(Utils.convertDpToPixel(10f));

        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));

        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendLabelPaint.setTextSize(Utils.convertDpToPixel(9f));

        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mDescPaint.setTextSize(Utils.convertDpToPixel(9f));

        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /**
     * Sets the data and prepares ranges, labels and legend; null shows the no-data text.
     */
    public void setData(T data) {
        mData = data;
        mDataNotSet = data == null;
        mIndicesToHightlight = new Highlight[0];
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public DataSet<? extends Entry> getDataSetByIndex(int index) {
        return mData == null ? null : mData.getDataSetByIndex(index);
    }

    /**
     * Recomputes what depends on the data, after it changed.
     */
    public abstract void notifyDataSetChanged();

    /** Lowest value of the data. */
    public float getYMin() {
        return mData == null ? 0f : mData.getYMin();
    }

    /** Highest value of the data. */
    public float getYMax() {
        return mData == null ? 0f : mData.getYMax();
    }

    /** Lowest value of the drawn y range. */
    public float getYChartMin() {
        return mYChartMin;
    }

    /** Highest value of the drawn y range. */
    public float getYChartMax() {
        return mYChartMax;
    }

    public float getOffsetLeft() {
        return mOffsetLeft;
    }

    public float getOffsetTop() {
        return mOffsetTop;
    }

    public float getOffsetRight() {
        return mOffsetRight;
    }

    public float getOffsetBottom() {
        return mOffsetBottom;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text == null ? "" : text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setDrawLegend(boolean enabled) {
        mDrawLegend = enabled;
    }

    public boolean isDrawLegendEnabled() {
        return mDrawLegend;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDrawYValues(boolean enabled) {
        mDrawYValues = enabled;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return mSelectionListener;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHightlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHightlight != null && mIndicesToHightlight.length > 0
                && mIndicesToHightlight[0] != null;
    }

    /**
     * Highlights the value at xIndex of data set dataSetIndex; an index out of range clears the
     * highlight.
     */
    public void highlightValue(int xIndex, int dataSetIndex) {
        if (mData == null || xIndex < 0 || dataSetIndex < 0 || xIndex >= mData.getXValCount()
                || dataSetIndex >= mData.getDataSetCount()) {
            highlightTouch(null);
        } else {
            highlightTouch(new Highlight(xIndex, dataSetIndex));
        }
    }

    /**
     * Highlights h (null clears) and tells the selection listener.
     */
    public void highlightTouch(Highlight h) {
        Entry e = null;
        if (h != null && mData != null) {
            e = mData.getEntry(h.getXIndex(), h.getDataSetIndex());
        }
        if (e == null) {
            mIndicesToHightlight = new Highlight[0];
        } else {
            mIndicesToHightlight = new Highlight[]{h};
        }
        if (mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h.getDataSetIndex());
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null || mDataNotSet || !mTouchEnabled) {
            return super.onTouchEvent(event);
        }
        return mListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDrawCanvas = canvas;
        if (mDataNotSet) {
            if (mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
        }
    }

    /**
     * Draws the description at the bottom right.
     */
    protected void drawDescription() {
        if (mDescription != null && mDescription.length() > 0) {
            mDrawCanvas.drawText(mDescription, getWidth() - mOffsetRight - 10, getHeight() - mOffsetBottom - 10, mDescPaint);
        }
    }
}
