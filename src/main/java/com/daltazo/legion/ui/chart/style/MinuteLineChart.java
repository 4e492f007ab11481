/*
 * Intraday line chart with fixed time labels on the x axis and a y range kept symmetric around a
 * reference value, centerValue. setData(data, centerValue) stores that value and then calls
 * calcMinMaxProfit, which widens the nearer side of the range to match the farther side. The right
 * y labels pass each value and centerValue to StockCalculator.calcProfit. A dashed line is drawn
 * at half the view height on top of the border.
 */
package com.daltazo.legion.ui.chart.style;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.chart.stockChart.StockCalculator;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.YLabels;

import java.math.BigDecimal;

public class MinuteLineChart extends LineChart {

	/**
	 * Dashed stroke, twice the grid width, with 30-pixel dashes and 10-pixel gaps, used for the
	 * mid-height line.
	 */
	protected Paint mEffectPaint;

	/**
	 * Stays 0 until setData(data, centerValue) is called, and while it is 0 calcMinMaxProfit
	 * leaves the y range untouched.
	 */
	private float centerValue = 0;

	/**
	 * The length of this array sets how many labels drawXLabels draws; setXLabel replaces it.
	 */
	private String[] xLabel = new String[]{"09:30", "10:30", "11:30/13:00", "14:00", "15:00"};

	public MinuteLineChart(Context context) {
		super(context);
	}

	public MinuteLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MinuteLineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init() {
		super.init();
		mEffectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mEffectPaint.setStyle(Paint.Style.STROKE);
		mEffectPaint.setColor(getResources().getColor(R.color.theme_dark_gray));
		mEffectPaint.setStrokeWidth(mGridWidth * 2f);
		PathEffect effects = new DashPathEffect(new float[]{30, 10}, 1);
		mEffectPaint.setPathEffect(effects);
	}

	@Override
	protected void drawVerticalGrid() {
		super.drawVerticalGrid();
	}

	/**
	 * sets the number of entries between two labels along the x axis
	 *
	 * @param modulus
	 */
	public void setAxisLabelModulus(int modulus) {
		mXLabels.mXAxisLabelModulus = modulus;
		getXLabels().setAdjustXLabels(false);
	}

	@Override
	protected void drawXLabels(float yPos) {

		// pre allocate to save performance (dont allocate in loop)
		float[] position = new float[]{
				0f, 0f
		};

		// Label i goes at entry index i * modulus, plus modulus / 2 (integer division) when labels
		// are centred. With a modulus of 60 that gives 0, 60, 120, 180 and 240.
		final int labelMax = xLabel.length;
		int tempPosition = 0;

		for (int i = 0; i < labelMax; i++) {
			position[0] = tempPosition;
			tempPosition += mXLabels.mXAxisLabelModulus;

			if (mXLabels.isCenterXLabelsEnabled()) {
				position[0] += (mXLabels.mXAxisLabelModulus / 2);
			}
			mTrans.pointValuesToPixel(position);

			// Labels past the right edge are pulled back onto it rather than dropped, while labels
			// left of mOffsetLeft are skipped.
			if (position[0] > getWidth() - mOffsetRight) {
				position[0] = getWidth() - mOffsetRight;
			}

			if ((position[0] >= mOffsetLeft
					&& position[0] <= getWidth() - mOffsetRight)) {
				String label = xLabel[i];
				// Shifts the first label right by half its width and the last label left by half
				// its width, so neither overhangs the chart.
				if (mXLabels.isAvoidFirstLastClippingEnabled() && !mXLabels.isCenterXLabelsEnabled()) {
					if (i == labelMax - 1) {
						float width = Utils.calcTextWidth(mXLabelPaint, label);
						position[0] -= width / 2;
					} else if (i == 0) {
						float width = Utils.calcTextWidth(mXLabelPaint, label);
						position[0] += width / 2;
					}
				}
				mDrawCanvas.drawText(label, position[0], yPos, mXLabelPaint);
			}
		}
	}

	@Override
	public float getYMax() {
		// Uses the data's raw extremes, without padding.
		return mData.getYMax();
	}

	@Override
	public float getYMin() {
		return mData.getYMin();
	}

	@Override
	protected void drawBorder() {
		super.drawBorder();
		// Spans from the left offset to the right offset at half the view height.
		mDrawCanvas.drawLine(mOffsetLeft, getHeight() / 2, getWidth() - mOffsetRight, getHeight() / 2, mEffectPaint);
	}

	@Override
	public void setData(LineData data) {
		super.setData(data);
		// The single-argument setData keeps whatever centerValue was stored earlier.
		calcMinMaxProfit(data);
	}

	public void setData(LineData data, float centerValue) {
		super.setData(data);
		// centerValue must be stored before calcMinMaxProfit runs, because the range is centred on
		// it.
		this.centerValue = centerValue;
		calcMinMaxProfit(data);
	}

	@Override
	protected void config() {
		super.config();
		setDrawVerticalGrid(true);
		setDrawHorizontalGrid(true);

		setHighlightEnabled(true);
		setDragEnabled(false);
		setScaleEnabled(false);

		setGridColor(getResources().getColor(R.color.split_line));

		setDrawBorder(false);
		YLabels yLabels = getYLabels();
		yLabels.setPosition(YLabels.YLabelPosition.BOTH_SIDED);
		// Five labels on each side; the left ones are rounded half-up to two decimals.
		yLabels.setLabelCount(5);
		yLabels.setFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
			}
		});

		yLabels.setRightFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return StockCalculator.calcProfit(value, centerValue);
			}
		});
	}

	public void calcMinMaxProfit(LineData data) {
		// Example: center 10, min 9, max 10.5 gives minDifference 1 and maxDifference 0.5, so yMax
		// becomes 11.00 (rounded up). With min 9.8 and max 11, maxDifference 1 wins and yMin
		// becomes 9.00 (rounded down).
		if (centerValue != 0) {
			float yMin = data.getYMin();
			float yMax = data.getYMax();
			BigDecimal yesterdayCloseBigDecimal = new BigDecimal(centerValue);
			float minDifference = yesterdayCloseBigDecimal.subtract(new BigDecimal(yMin)).floatValue();
			float maxDifference = new BigDecimal(yMax).subtract(yesterdayCloseBigDecimal).floatValue();
			if (minDifference > maxDifference) {
				yMax = yesterdayCloseBigDecimal.add(new BigDecimal(minDifference)).setScale(2, BigDecimal.ROUND_UP).floatValue();
			} else {
				yMin = yesterdayCloseBigDecimal.subtract(new BigDecimal(maxDifference)).setScale(2, BigDecimal.ROUND_FLOOR).floatValue();
			}
			setYRange(yMin, yMax, true);
		}
	}

	public void setXLabel(String[] xLabel) {
		// The array is stored as given, so later changes to it show up on the next draw.
		this.xLabel = xLabel;
	}
}
