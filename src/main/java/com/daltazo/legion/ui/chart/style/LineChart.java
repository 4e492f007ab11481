/*
 * Subclasses the library's line chart so every instance starts from the same bare look set in
 * config(). Each constructor runs config() after the library constructor has returned. init()
 * replaces the library's touch listener with one built on the transformer's touch matrix, and
 * screens hand gestures to it through onTouch.
 */
package com.daltazo.legion.ui.chart.style;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.daltazo.legion.R;

/**
 * Line chart of the stock screens (moving averages over the candles, the minute line): no
 * labels, legend or description of its own until a user turns them on, and touches only through
 * {@link #onTouch(MotionEvent)}, which the screens call to keep stacked charts in step.
 */
public class LineChart extends com.github.mikephil.charting.charts.LineChart {

	public LineChart(Context context) {
		super(context);
		// Running config after super means its settings replace any defaults the library
		// constructor applied.
		config();
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		config();
	}

	public LineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		config();
	}

	@Override
	protected void init() {
		super.init();
		// Touches reach the chart only from onTouch, through the transformer's touch matrix.
		mListener = new ChartTouchListener<>(this, mTrans.getTouchMatrix());
	}

	/**
	 * The look every line chart starts with; subclasses call super.config() and change what they
	 * need.
	 */
	protected void config() {
		// config runs from the constructors, so an override in a subclass runs before that
		// subclass's own field initializers and must not rely on them.
		setDrawYValues(false);
		setDescription("");
		setNoDataText("");

		setDrawGridBackground(false);
		setDrawVerticalGrid(false);
		setDrawHorizontalGrid(false);
		setDrawBorder(false);
		setBackgroundColor(Color.TRANSPARENT);

		setStartAtZero(false);
		setDrawLegend(false);
		setDrawXLabels(false);
		setDrawYLabels(false);

		// Library touch handling is off, so the chart moves only when a screen forwards events to
		// onTouch.
		setTouchEnabled(false);
		setDoubleTapToZoomEnabled(false);
		setHighlightEnabled(true);

		setGridColor(getResources().getColor(R.color.split_line));
		setBorderColor(getResources().getColor(R.color.split_line));
		getYLabels().setTextColor(getResources().getColor(R.color.text_color_black));
		getXLabels().setTextColor(getResources().getColor(R.color.text_color_black));
	}

	public boolean onTouch(MotionEvent event) {
		return mListener.onTouch(this, event);
	}
}
