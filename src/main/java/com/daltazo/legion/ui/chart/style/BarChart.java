/*
 * A bar chart that styles itself when constructed and shows the value of the selected entry as
 * text in its top-left corner. It registers itself as its own selection listener: onValueSelected
 * formats the entry's value into selectedText, onNothingSelected clears it, and onDraw draws that
 * text after the base drawing when mDrawVolume is on. Highlights are a single vertical line
 * through the bar. Touch is off in the style, and events reach the chart only through onTouch,
 * which forwards them to a ChartTouchListener built in init.
 */
package com.daltazo.legion.ui.chart.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.daltazo.legion.R;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

public class BarChart extends com.github.mikephil.charting.charts.BarChart implements OnChartValueSelectedListener {

	/**
	 * Paint for the selected-value text, set up in init as anti-aliased, 10dp, left-aligned, in
	 * the default text color.
	 */
	private Paint mVolumePaint;

	/**
	 * When null, onValueSelected falls back to the chart's own value formatter.
	 */
	private ValueFormatter volumeValueFormatter;

	/**
	 * Text drawn by drawVolume; it is reset to empty whenever the selection is cleared.
	 */
	private String selectedText = "";

	/**
	 * Gate for drawVolume; it is turned on by setVolumeValueFormatter or set directly by
	 * setDrawVolume.
	 */
	private boolean mDrawVolume;

	public BarChart(Context context) {
		super(context);
		// Each constructor applies the fixed style after the base constructor has finished.
		volumeBarChartConfig();
	}

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		volumeBarChartConfig();
	}

	public BarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		volumeBarChartConfig();
	}

	/**
	 * Setting a formatter also switches the selected-value text on; call setDrawVolume(false)
	 * afterwards to keep it hidden.
	 */
	public void setVolumeValueFormatter(ValueFormatter formatter) {
		mDrawVolume = true;
		volumeValueFormatter = formatter;
	}

	/**
	 * Puts one x label every modulus entries and switches off automatic x-label adjustment so the
	 * given modulus stands.
	 */
	public void setAxisLabelModulus(int modulus) {
		mXLabels.mXAxisLabelModulus = modulus;
		getXLabels().setAdjustXLabels(false);
	}

	@Override
	public void setData(BarData data) {
		super.setData(data);
		// Resets the y range to the new data's minimum and maximum, then posts a redraw, which
		// works from any thread.
		setYRange(getYMin(), getYMax(), false);
		postInvalidate();
	}

	@Override
	protected void init() {
		super.init();
		// Replaces the base highlight paint with a 2-pixel black anti-aliased stroke.
		mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mHighlightPaint.setStyle(Paint.Style.STROKE);
		mHighlightPaint.setStrokeWidth(2f);
		mHighlightPaint.setColor(Color.BLACK);

		mVolumePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mVolumePaint.setColor(getDefaultColor());
		mVolumePaint.setTextSize(Utils.convertDpToPixel(10f));
		mVolumePaint.setTextAlign(Paint.Align.LEFT);

		// The listener works on the transformer's touch matrix. Registering this chart as its own
		// selection listener is what keeps selectedText in step with the selection.
		mListener = new ChartTouchListener<>(this, mTrans.getTouchMatrix());
		setOnChartValueSelectedListener(this);
	}

	@Override
	protected void drawHighlights() {
		// Highlights whose data set or entry is missing are skipped. Each remaining one becomes a
		// vertical line at xIndex + 0.5, the bar's centre (index 3 gives 3.5), spanning mYChartMin
		// to mYChartMax and converted to pixels before drawing.
		for (int i = 0; i < mIndicesToHightlight.length; i++) {

			int xIndex = mIndicesToHightlight[i].getXIndex(); // get the
			// x-position

			BarDataSet set = mData.getDataSetByIndex(mIndicesToHightlight[i].getDataSetIndex());
			if (set == null) continue;

			BarEntry e = set.getEntryForXIndex(xIndex);

			if (e == null) continue;

			float[] vertPts = new float[]{
					xIndex + 0.5f,
					mYChartMax,
					xIndex + 0.5f,
					mYChartMin,
			};
			mTrans.pointValuesToPixel(vertPts);
			// draw the highlight lines
			mDrawCanvas.drawLines(vertPts, mHighlightPaint);
		}
	}

	/**
	 * Turns off y values, y labels, the legend, the shadow and touch, and draws borders on all
	 * four sides.
	 */
	public void volumeBarChartConfig() {
		setDrawYValues(false);
		setDescription("");

		setDrawVerticalGrid(true);
		setDrawHorizontalGrid(false);
		setGridColor(getResources().getColor(R.color.split_line));

		setDrawGridBackground(false);
		setDrawBarShadow(false);
		setDrawYLabels(false);
		setDrawLegend(false);

		setTouchEnabled(false);

		setDrawHighlightArrow(true);

		setBorderPositions(new BorderPosition[]{
				BorderPosition.LEFT,
				BorderPosition.RIGHT,
				BorderPosition.TOP,
				BorderPosition.BOTTOM});
		setBorderColor(getResources().getColor(R.color.split_line));
		setNoDataText("");
		YLabels yLabels = getYLabels();
		yLabels.setTextColor(getDefaultColor());
		yLabels.setShowOnlyMinMax(true);
		yLabels.setPosition(YLabels.YLabelPosition.LEFT);
		// The right-hand y labels always format as empty strings, which blanks them.
		yLabels.setRightFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return "";
			}
		});
		XLabels xLabels = getXLabels();
		xLabels.setSpaceBetweenLabels(10);
		xLabels.setAvoidFirstLastClipping(true);
		xLabels.setPosition(XLabels.XLabelPosition.TOP);
		xLabels.setTextColor(getDefaultColor());
	}

	private int getDefaultColor() {
		return getResources().getColor(R.color.text_color_black);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		invalidate();
	}

	/**
	 * This is not an override. Because setTouchEnabled(false) is set in the style, callers must
	 * pass events here themselves.
	 */
	public boolean onTouch(MotionEvent event) {
		return mListener.onTouch(this, event);
	}

	public void setDrawVolume(boolean mDrawVolume) {
		this.mDrawVolume = mDrawVolume;
	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex) {
		// A custom volume formatter takes precedence over the chart's value formatter.
		if (volumeValueFormatter != null) {
			selectedText = volumeValueFormatter.getFormattedValue(e.getVal());
		} else {
			selectedText = getValueFormatter().getFormattedValue(e.getVal());
		}
	}

	@Override
	public void onNothingSelected() {
		selectedText = "";
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawVolume();
	}

	private void drawVolume() {
		if (mDrawVolume) {
			// The text starts 5dp right of the left offset, and its baseline sits 1.5 times the
			// height of "A" in the y-label paint below the top offset.
			float xoffset = Utils.convertDpToPixel(5f);
			float yoffset = Utils.calcTextHeight(mYLabelPaint, "A") * 1.5f;
			mDrawCanvas.drawText(selectedText, getOffsetLeft() + xoffset, getOffsetTop() + yoffset, mVolumePaint); //用来显示成交量等
		}
	}
}
