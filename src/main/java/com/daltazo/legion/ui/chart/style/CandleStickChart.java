/*
 * Candlestick chart that pads its y range by 10% on each side and draws a crosshair for each
 * highlighted candle. getYMin and getYMax scale the base extremes by 0.9 and 1.1, while getDataMin
 * and getDataMax return the unpadded base values. The style is applied in setData, not in the
 * constructors, and touch goes through onTouch to a ChartTouchListener created in init.
 */
package com.daltazo.legion.ui.chart.style;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.daltazo.legion.R;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.math.BigDecimal;

public class CandleStickChart extends com.github.mikephil.charting.charts.CandleStickChart {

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
	protected void init() {
		super.init();
		// The listener works on the transformer's touch matrix, and onTouch forwards events to it.
		mListener = new ChartTouchListener<>(this, mTrans.getTouchMatrix());
	}

	/**
	 * draw all highlight indicators
	 */
	@Override
	protected void drawHighlights() {
		for (int i = 0; i < mIndicesToHightlight.length; i++) {

			int xIndex = mIndicesToHightlight[i].getXIndex(); // get the
			// x-position

			CandleDataSet set = mData.getDataSetByIndex(mIndicesToHightlight[i].getDataSetIndex());
			if (set == null) continue;

			// The highlight color comes from each data set and is set before the entry lookup.
			mHighlightPaint.setColor(set.getHighLightColor());
			CandleEntry e = set.getEntryForXIndex(xIndex);

			if (e == null) continue;

			// Both ends are scaled by mPhaseY before the midpoint is taken. For example, low 10,
			// high 12 and phase 1 give y = 11.
			float low = e.getLow() * mPhaseY;
			float high = e.getHigh() * mPhaseY;

			float y = (low + high) / 2f;

			float[] vertPts = new float[]{
					xIndex + 0.5f,
					mYChartMax,
					xIndex + 0.5f,
					mYChartMin,
			};
			// The horizontal line runs from x 0 to mDeltaX at the candle's midpoint height.
			float[] horPts = new float[]{
					0,
					y,
					mDeltaX,
					y,
			};
			mTrans.pointValuesToPixel(vertPts);
			mTrans.pointValuesToPixel(horPts);

			// draw the highlight lines
			mDrawCanvas.drawLines(vertPts, mHighlightPaint);
			mDrawCanvas.drawLines(horPts, mHighlightPaint);

		}
	}

	@Override
	public void setData(CandleData data) {
		super.setData(data);
		config();
	}

	@Override
	public float getYMin() {
		float yMin = super.getYMin();
		// Example: a base minimum of 20 gives 18. BigDecimal(0.9) holds the exact binary double,
		// and the product is narrowed back to float.
		return new BigDecimal(yMin).multiply(new BigDecimal(0.9)).floatValue();
	}

	@Override
	public float getYMax() {
		float yMax = super.getYMax();
		// Example: a base maximum of 20 gives 22.
		return new BigDecimal(yMax).multiply(new BigDecimal(1.1)).floatValue();
	}

	/**
	 * Returns the unpadded maximum by bypassing the override above.
	 */
	public float getDataMax() {
		return super.getYMax();
	}

	public float getDataMin() {
		return super.getYMin();
	}

	/**
	 * Runs on every setData call, so the style is reapplied with each new data set but is absent
	 * before the first one.
	 */
	private void config() {
		setDrawYValues(false);
		setDescription("");

		setDrawVerticalGrid(true);
		setDrawGridBackground(false);

		setStartAtZero(false);
		setDrawLegend(false);
		setDrawXLabels(false);

		setTouchEnabled(false);
		setDoubleTapToZoomEnabled(false);

		setBackgroundColor(Color.TRANSPARENT);

		setBorderPositions(new BorderPosition[]{
				BorderPosition.LEFT,
				BorderPosition.RIGHT,
				BorderPosition.TOP,
				BorderPosition.BOTTOM});
		setBorderColor(getResources().getColor(R.color.split_line));
		setGridColor(getResources().getColor(R.color.split_line));

		setNoDataText("暂无数据");
		setDrawYLabels(false);
		YLabels yLabels = getYLabels();
		yLabels.setPosition(YLabels.YLabelPosition.LEFT);
		yLabels.setTextColor(getResources().getColor(R.color.text_color_black));

		yLabels.setFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				// ROUND_UP rounds away from zero at two decimals, so 3.001 becomes "3.01".
				return new BigDecimal(value).setScale(2, BigDecimal.ROUND_UP).toString();
			}
		});

		XLabels xLabels = getXLabels();
		xLabels.setSpaceBetweenLabels(10);
	}

	public boolean onTouch(MotionEvent event) {
		return mListener.onTouch(this, event);
	}
}
