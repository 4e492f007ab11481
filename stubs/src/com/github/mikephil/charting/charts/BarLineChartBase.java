/*
 * Stand-in for MPAndroidChart (PhilJay, the old 1.x API), which Maven Central does not serve:
 * only the members this app calls, holding the data it is given and drawing it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarLineScatterCandleData;
import com.github.mikephil.charting.data.BarLineScatterCandleDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.List;

/**
 * Base of the charts with x and y axes (line, bar, candle): y range, grid, axis labels, border,
 * legend, and zoom/drag through the transformer's touch matrix.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleData<? extends BarLineScatterCandleDataSet<? extends Entry>>>
        extends Chart<T> {

    /** Sides of the content area where the border is drawn. */
    public enum BorderPosition {
        LEFT, RIGHT, TOP, BOTTOM
    }

    protected float mGridWidth;
    protected Paint mGridPaint;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;

    protected boolean mDrawVerticalGrid;
    protected boolean mDrawHorizontalGrid;
    protected boolean mDrawYLabels;
    protected boolean mDrawXLabels;
    protected boolean mDrawBorder;
    protected boolean mDrawGridBackground;
    protected boolean mStartAtZero;
    protected boolean mFixedYValues;
    protected boolean mDragEnabled;
    protected boolean mScaleEnabled;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled;

    protected float mMaxScaleY;

    protected XLabels mXLabels;
    protected YLabels mYLabels;
    protected BorderPosition[] mBorderPositions;

    /** A centerViewPort request waiting for the next draw, when sizes are known. */
    private boolean mPendingCenter;
    private float mPendingCenterX;
    private float mPendingCenterY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mGridWidth = 1f;
        mDrawVerticalGrid = true;
        mDrawHorizontalGrid = true;
        mDrawYLabels = true;
        mDrawXLabels = true;
        mDrawBorder = true;
        mDrawGridBackground = true;
        mStartAtZero = true;
        mFixedYValues = false;
        mDragEnabled = true;
        mScaleEnabled = true;
        mPinchZoomEnabled = false;
        mDoubleTapToZoomEnabled = true;
        mMaxScaleY = 10f;
        mXLabels = new XLabels();
        mYLabels = new YLabels();
        mBorderPositions = new BorderPosition[]{BorderPosition.BOTTOM, BorderPosition.LEFT};

        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(mGridWidth);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setAlpha(90);

        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(mGridWidth * 2f);
        mBorderPaint.setStyle(Paint.Style.STROKE);

        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    /**
     * How many x slots more than (x values - 1) the content spans: 0 for points, 1 for bars and
     * candles, which fill the slot from x to x + 1.
     */
    protected float getXSlotExtra() {
        return 0f;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mDataNotSet) {
            return;
        }
        prepare();
    }

    /**
     * Computes the y range (unless fixed), the y labels, the legend and the offsets.
     */
    public void prepare() {
        if (mDataNotSet) {
            return;
        }
        calcMinMax(mFixedYValues);
        prepareYLabels();
        prepareLegend();
        calculateOffsets();
    }

    protected void calcMinMax(boolean fixedValues) {
        int count = mData.getXValCount();
        mXChartMin = 0f;
        mDeltaX = Math.max(count - 1 + getXSlotExtra(), 1f);
        if (!fixedValues) {
            float min = mData.getYMin();
            float max = mData.getYMax();
            float range = Math.abs(max - min);
            float space = range == 0f ? 1f : range / 100f * 15f;
            if (mStartAtZero) {
                if (max < 0) {
                    max = 0;
                    min = min - space;
                } else {
                    min = 0;
                    max = max + space;
                }
            } else {
                min = min - space;
                max = max + space;
            }
            mYChartMin = min;
            mYChartMax = max;
        }
        if (mYChartMax <= mYChartMin) {
            mYChartMax = mYChartMin + 1f;
        }
        mDeltaY = mYChartMax - mYChartMin;
    }

    /**
     * Fixes the y range to min..max; setData keeps it until resetYRange.
     */
    public void setYRange(float minY, float maxY, boolean invalidate) {
        if (minY < 0) {
            mStartAtZero = false;
        }
        mFixedYValues = true;
        mYChartMin = minY;
        mYChartMax = maxY;
        if (mYChartMax <= mYChartMin) {
            mYChartMax = mYChartMin + 1f;
        }
        mDeltaY = mYChartMax - mYChartMin;
        prepareYLabels();
        if (!mDataNotSet) {
            calculateOffsets();
        }
        if (invalidate) {
            invalidate();
        }
    }

    public void resetYRange(boolean invalidate) {
        mFixedYValues = false;
        prepare();
        if (invalidate) {
            invalidate();
        }
    }

    /**
     * Label values: min and max only, or labelCount values evenly from min to max.
     */
    protected void prepareYLabels() {
        if (mYLabels.isShowOnlyMinMaxEnabled()) {
            mYLabels.mEntries = new float[]{mYChartMin, mYChartMax};
        } else {
            // The labels are spaced evenly from mYChartMin to mYChartMax with no rounding, so they
            // can fall on uneven values, unlike MPAndroidChart, which rounds the interval to a
            // significant step and starts the labels on a multiple of it.
            int n = mYLabels.getLabelCount();
            float step = (mYChartMax - mYChartMin) / (n - 1);
            mYLabels.mEntries = new float[n];
            for (int i = 0; i < n; i++) {
                mYLabels.mEntries[i] = mYChartMin + step * i;
            }
        }
        mYLabels.mEntryCount = mYLabels.mEntries.length;
    }

    protected void prepareLegend() {
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        String[] labels = new String[sets.size()];
        int[] colors = new int[sets.size()];
        for (int i = 0; i < sets.size(); i++) {
            labels[i] = sets.get(i).getLabel();
            colors[i] = sets.get(i).getColor();
        }
        mLegend = new Legend(colors, labels);
    }

    /**
     * Offsets of the content area: room for the y labels beside it and the x labels above or
     * below it, at least 11dp each side; then the matrices.
     */
    protected void calculateOffsets() {
        float yleft = 0f;
        float yright = 0f;
        if (mDrawYLabels) {
            String label = mYLabels.getLongestLabel();
            float width = Utils.calcTextWidth(mYLabelPaint, label + (mYChartMin < 0 ? "----" : "+++"));
            YLabels.YLabelPosition pos = mYLabels.getPosition();
            if (pos == YLabels.YLabelPosition.LEFT) {
                yleft = width;
            } else if (pos == YLabels.YLabelPosition.RIGHT) {
                yright = width;
            } else if (pos == YLabels.YLabelPosition.BOTH_SIDED) {
                yleft = width;
                yright = width;
            }
        }
        float xtop = 0f;
        float xbottom = 0f;
        if (mDrawXLabels) {
            float height = Utils.calcTextHeight(mXLabelPaint, "Q") * 2f;
            XLabels.XLabelPosition pos = mXLabels.getPosition();
            if (pos == XLabels.XLabelPosition.BOTTOM) {
                xbottom = height;
            } else if (pos == XLabels.XLabelPosition.TOP) {
                xtop = height;
            } else if (pos == XLabels.XLabelPosition.BOTH_SIDED) {
                xbottom = height;
                xtop = height;
            }
        }
        float min = Utils.convertDpToPixel(11f);
        mOffsetLeft = Math.max(min, yleft);
        mOffsetRight = Math.max(min, yright);
        mOffsetTop = Math.max(min, xtop);
        mOffsetBottom = Math.max(min, xbottom);
        prepareMatrix();
    }

    protected void prepareMatrix() {
        mContentRect.set(mOffsetLeft, mOffsetTop, getWidth() - mOffsetRight, getHeight() - mOffsetBottom);
        mTrans.prepareMatrixValuePx(mXChartMin, mDeltaX, mYChartMin, mDeltaY,
                Math.max(0f, mContentRect.width()), Math.max(0f, mContentRect.height()));
        mTrans.prepareMatrixOffset(mOffsetLeft, getHeight() - mOffsetBottom);
    }

    /**
     * Picks the label modulus so that the x labels don't overlap at the current zoom.
     */
    protected void calcModulus() {
        List<String> xVals = mData.getXVals();
        String longest = "";
        for (String s : xVals) {
            if (s != null && s.length() > longest.length()) {
                longest = s;
            }
        }
        StringBuilder sb = new StringBuilder(longest);
        for (int i = 0; i < mXLabels.getSpaceBetweenLabels(); i++) {
            sb.append('h');
        }
        float labelWidth = Utils.calcTextWidth(mXLabelPaint, sb.toString());
        float[] values = new float[9];
        mTrans.getTouchMatrix().getValues(values);
        float width = mContentRect.width() * values[Matrix.MSCALE_X];
        int modulus = width <= 0 ? 1 : (int) Math.ceil(xVals.size() * labelWidth / width);
        mXLabels.mXAxisLabelModulus = Math.max(1, modulus);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataNotSet) {
            return;
        }
        calculateOffsets();
        if (mPendingCenter) {
            mPendingCenter = false;
            applyCenter(mPendingCenterX, mPendingCenterY);
        }
        limitTransAndScale();
        if (mXLabels.isAdjustXLabelsEnabled()) {
            calcModulus();
        }
        mXLabels.mXAxisLabelModulus = Math.max(1, mXLabels.mXAxisLabelModulus);

        drawGridBackground();

        int save = mDrawCanvas.save();
        mDrawCanvas.clipRect(mContentRect);
        drawHorizontalGrid();
        drawVerticalGrid();
        drawData();
        if (mHighlightEnabled && valuesToHighlight()) {
            drawHighlights();
        }
        mDrawCanvas.restoreToCount(save);

        drawXLabels();
        drawYLabels();
        drawLegend();
        drawBorder();
        drawDescription();
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData();

    /** Draws the marks of the highlighted values. */
    protected abstract void drawHighlights();

    protected void drawGridBackground() {
        if (mDrawGridBackground) {
            mDrawCanvas.drawRect(mContentRect, mGridBackgroundPaint);
        }
    }

    /** One line at each y label value. */
    protected void drawHorizontalGrid() {
        if (!mDrawHorizontalGrid) {
            return;
        }
        float[] pt = new float[2];
        for (int i = 0; i < mYLabels.mEntryCount; i++) {
            pt[0] = 0;
            pt[1] = mYLabels.mEntries[i];
            mTrans.pointValuesToPixel(pt);
            mDrawCanvas.drawLine(mOffsetLeft, pt[1], getWidth() - mOffsetRight, pt[1], mGridPaint);
        }
    }

    /** One line at every label-modulus-th x index. */
    protected void drawVerticalGrid() {
        if (!mDrawVerticalGrid || mData == null) {
            return;
        }
        float[] pt = new float[2];
        int count = mData.getXValCount();
        for (int i = 0; i < count; i += mXLabels.mXAxisLabelModulus) {
            pt[0] = i;
            pt[1] = 0;
            mTrans.pointValuesToPixel(pt);
            if (pt[0] >= mOffsetLeft && pt[0] <= getWidth() - mOffsetRight) {
                mDrawCanvas.drawLine(pt[0], mOffsetTop, pt[0], getHeight() - mOffsetBottom, mGridPaint);
            }
        }
    }

    protected void drawXLabels() {
        if (!mDrawXLabels) {
            return;
        }
        mXLabelPaint.setColor(mXLabels.getTextColor());
        float yoffset = Utils.convertDpToPixel(3.5f);
        float textHeight = Utils.calcTextHeight(mXLabelPaint, "Q");
        XLabels.XLabelPosition pos = mXLabels.getPosition();
        if (pos == XLabels.XLabelPosition.TOP) {
            drawXLabels(mOffsetTop - yoffset);
        } else if (pos == XLabels.XLabelPosition.BOTTOM) {
            drawXLabels(getHeight() - mOffsetBottom + textHeight + yoffset);
        } else if (pos == XLabels.XLabelPosition.TOP_INSIDE) {
            drawXLabels(mOffsetTop + yoffset + textHeight);
        } else if (pos == XLabels.XLabelPosition.BOTTOM_INSIDE) {
            drawXLabels(getHeight() - mOffsetBottom - yoffset);
        } else {
            drawXLabels(mOffsetTop - yoffset);
            drawXLabels(getHeight() - mOffsetBottom + textHeight + yoffset);
        }
    }

    /**
     * Draws every label-modulus-th x label with its baseline at yPos.
     */
    protected void drawXLabels(float yPos) {
        float[] position = new float[2];
        List<String> xVals = mData.getXVals();
        int modulus = mXLabels.mXAxisLabelModulus;
        for (int i = 0; i < xVals.size(); i += modulus) {
            String label = xVals.get(i);
            if (label == null || label.length() == 0) {
                continue;
            }
            position[0] = i;
            position[1] = 0;
            if (mXLabels.isCenterXLabelsEnabled()) {
                position[0] += modulus / 2f;
            }
            mTrans.pointValuesToPixel(position);
            if (position[0] < mOffsetLeft || position[0] > getWidth() - mOffsetRight) {
                continue;
            }
            if (mXLabels.isAvoidFirstLastClippingEnabled()) {
                float width = Utils.calcTextWidth(mXLabelPaint, label);
                if (i == 0) {
                    position[0] += width / 2;
                } else if (i + modulus >= xVals.size()) {
                    position[0] -= width / 2;
                }
            }
            mDrawCanvas.drawText(label, position[0], yPos, mXLabelPaint);
        }
    }

    protected void drawYLabels() {
        if (!mDrawYLabels) {
            return;
        }
        mYLabelPaint.setColor(mYLabels.getTextColor());
        float xoffset = Utils.convertDpToPixel(5f);
        float textHalf = Utils.calcTextHeight(mYLabelPaint, "8") / 2f;
        float[] pt = new float[2];
        YLabels.YLabelPosition pos = mYLabels.getPosition();
        for (int i = 0; i < mYLabels.mEntryCount; i++) {
            pt[0] = 0;
            pt[1] = mYLabels.mEntries[i];
            mTrans.pointValuesToPixel(pt);
            float y = Math.max(textHalf * 2, Math.min(getHeight(), pt[1] + textHalf));
            String left = mYLabels.getFormattedLabel(i);
            if (pos == YLabels.YLabelPosition.LEFT || pos == YLabels.YLabelPosition.BOTH_SIDED) {
                mYLabelPaint.setTextAlign(Paint.Align.RIGHT);
                mDrawCanvas.drawText(left, mOffsetLeft - xoffset, y, mYLabelPaint);
            }
            if (pos == YLabels.YLabelPosition.RIGHT) {
                mYLabelPaint.setTextAlign(Paint.Align.LEFT);
                mDrawCanvas.drawText(left, getWidth() - mOffsetRight + xoffset, y, mYLabelPaint);
            }
            if (pos == YLabels.YLabelPosition.BOTH_SIDED) {
                mYLabelPaint.setTextAlign(Paint.Align.LEFT);
                mDrawCanvas.drawText(mYLabels.getFormattedRightLabel(i), getWidth() - mOffsetRight + xoffset, y, mYLabelPaint);
            }
            if (pos == YLabels.YLabelPosition.LEFT_INSIDE) {
                mYLabelPaint.setTextAlign(Paint.Align.LEFT);
                mDrawCanvas.drawText(left, mOffsetLeft + xoffset, y, mYLabelPaint);
            }
            if (pos == YLabels.YLabelPosition.RIGHT_INSIDE) {
                mYLabelPaint.setTextAlign(Paint.Align.RIGHT);
                mDrawCanvas.drawText(left, getWidth() - mOffsetRight - xoffset, y, mYLabelPaint);
            }
        }
    }

    /**
     * A row of colour squares and labels at the top left inside the content area.
     */
    protected void drawLegend() {
        // The legend is drawn as one row over the top left of the content area, and each label
        // takes its set's colour, unlike MPAndroidChart, which by default places the legend below
        // the chart, reserves room for it and draws its labels in one text colour.
        if (!mDrawLegend || mLegend == null || mLegend.getLegendLabels() == null) {
            return;
        }
        String[] labels = mLegend.getLegendLabels();
        int[] colors = mLegend.getColors();
        float form = Utils.convertDpToPixel(8f);
        float space = Utils.convertDpToPixel(6f);
        float x = mOffsetLeft + space;
        float y = mOffsetTop + space + form;
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] == null || labels[i].length() == 0) {
                continue;
            }
            if (colors != null && i < colors.length) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(colors[i]);
                mDrawCanvas.drawRect(x, y - form, x + form, y, mRenderPaint);
                mLegendLabelPaint.setColor(colors[i]);
            }
            x += form + space / 2;
            mDrawCanvas.drawText(labels[i], x, y, mLegendLabelPaint);
            x += Utils.calcTextWidth(mLegendLabelPaint, labels[i]) + space * 2;
        }
    }

    protected void drawBorder() {
        if (!mDrawBorder || mBorderPositions == null) {
            return;
        }
        float left = mOffsetLeft;
        float top = mOffsetTop;
        float right = getWidth() - mOffsetRight;
        float bottom = getHeight() - mOffsetBottom;
        for (BorderPosition pos : mBorderPositions) {
            switch (pos) {
                case LEFT:
                    mDrawCanvas.drawLine(left, top, left, bottom, mBorderPaint);
                    break;
                case RIGHT:
                    mDrawCanvas.drawLine(right, top, right, bottom, mBorderPaint);
                    break;
                case TOP:
                    mDrawCanvas.drawLine(left, top, right, top, mBorderPaint);
                    break;
                default:
                    mDrawCanvas.drawLine(left, bottom, right, bottom, mBorderPaint);
                    break;
            }
        }
    }

    // ---- zoom and drag ----

    /**
     * Takes m as the new touch matrix, kept within the content bounds, and redraws.
     */
    public Matrix refreshTouch(Matrix m) {
        mTrans.getTouchMatrix().set(m);
        limitTransAndScale();
        invalidate();
        return mTrans.getTouchMatrix();
    }

    /**
     * Keeps the zoom between 1 and the maximum and the drag inside the content.
     */
    protected void limitTransAndScale() {
        Matrix touch = mTrans.getTouchMatrix();
        float[] vals = new float[9];
        touch.getValues(vals);
        float maxScaleX = Math.max(1f, mDeltaX / 2f);
        float scaleX = Math.min(Math.max(1f, vals[Matrix.MSCALE_X]), maxScaleX);
        float scaleY = Math.min(Math.max(1f, vals[Matrix.MSCALE_Y]), mMaxScaleY);
        float width = Math.max(0f, mContentRect.width());
        float height = Math.max(0f, mContentRect.height());
        float transX = Math.min(Math.max(vals[Matrix.MTRANS_X], -width * (scaleX - 1f)), 0f);
        float transY = Math.max(Math.min(vals[Matrix.MTRANS_Y], height * (scaleY - 1f)), 0f);
        vals[Matrix.MSCALE_X] = scaleX;
        vals[Matrix.MSCALE_Y] = scaleY;
        vals[Matrix.MTRANS_X] = transX;
        vals[Matrix.MTRANS_Y] = transY;
        vals[Matrix.MSKEW_X] = 0f;
        vals[Matrix.MSKEW_Y] = 0f;
        touch.setValues(vals);
    }

    /**
     * Zooms out fully.
     */
    public void fitScreen() {
        mTrans.getTouchMatrix().reset();
        invalidate();
    }

    /**
     * Zooms by scaleX / scaleY around the pixel (x, y); a factor below 1 on an unzoomed axis
     * leaves it unzoomed.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix save = new Matrix(mTrans.getTouchMatrix());
        save.postScale(scaleX, scaleY, x - mOffsetLeft, y - (getHeight() - mOffsetBottom));
        refreshTouch(save);
    }

    /**
     * Moves the view so the value (xIndex, val) is in the middle, as far as the content allows
     * (an index past the end shows the end). Applied at the next draw, when sizes are known.
     */
    public void centerViewPort(int xIndex, float val) {
        mPendingCenter = true;
        mPendingCenterX = xIndex;
        mPendingCenterY = val;
        invalidate();
    }

    private void applyCenter(float x, float y) {
        float[] pt = new float[]{x, y};
        mTrans.pointValuesToPixel(pt);
        Matrix save = new Matrix(mTrans.getTouchMatrix());
        // Only x is moved; val has no effect on the view in this stub, unlike MPAndroidChart,
        // which also shifts the view vertically to bring val toward the middle.
        save.postTranslate(mContentRect.centerX() - pt[0], 0f);
        mTrans.getTouchMatrix().set(save);
        limitTransAndScale();
    }

    public boolean isFullyZoomedOut() {
        float[] vals = new float[9];
        mTrans.getTouchMatrix().getValues(vals);
        return vals[Matrix.MSCALE_X] <= 1f && vals[Matrix.MSCALE_Y] <= 1f;
    }

    /**
     * The value nearest the touch point (x, y): its x index and the data set closest in y;
     * null outside the data.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mDataNotSet) {
            return null;
        }
        float[] pts = new float[]{x, y};
        mTrans.pixelsToValue(pts);
        int xIndex = getXSlotExtra() > 0 ? (int) Math.floor(pts[0]) : Math.round(pts[0]);
        if (xIndex < 0 || xIndex >= mData.getXValCount()) {
            return null;
        }
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSetByIndex(i).getEntryForXIndex(xIndex);
            if (e != null && Math.abs(e.getVal() - pts[1]) < bestDistance) {
                bestDistance = Math.abs(e.getVal() - pts[1]);
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    // ---- settings ----

    public void setDrawVerticalGrid(boolean enabled) {
        mDrawVerticalGrid = enabled;
    }

    public void setDrawHorizontalGrid(boolean enabled) {
        mDrawHorizontalGrid = enabled;
    }

    public void setGridColor(int color) {
        mGridPaint.setColor(color);
    }

    public void setGridWidth(float width) {
        mGridWidth = width;
        mGridPaint.setStrokeWidth(width);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawXLabels(boolean enabled) {
        mDrawXLabels = enabled;
    }

    public boolean isDrawXLabelsEnabled() {
        return mDrawXLabels;
    }

    public void setDrawYLabels(boolean enabled) {
        mDrawYLabels = enabled;
    }

    public boolean isDrawYLabelsEnabled() {
        return mDrawYLabels;
    }

    public void setDrawBorder(boolean enabled) {
        mDrawBorder = enabled;
    }

    public void setBorderPositions(BorderPosition[] positions) {
        mBorderPositions = positions;
    }

    public BorderPosition[] getBorderPositions() {
        return mBorderPositions;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setStartAtZero(boolean enabled) {
        mStartAtZero = enabled;
        if (!mDataNotSet) {
            prepare();
        }
    }

    public boolean isStartAtZeroEnabled() {
        return mStartAtZero;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public XLabels getXLabels() {
        return mXLabels;
    }

    public YLabels getYLabels() {
        return mYLabels;
    }
}
