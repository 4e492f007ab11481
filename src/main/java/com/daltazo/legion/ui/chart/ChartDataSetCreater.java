/*
 * Builds the two line data sets of an intraday minute chart from a list of MinuteData: the price
 * line and the average-price line. Each point's x index is its position in the list, so both sets
 * line up point for point when drawn together; an empty list gives a set with no entries.
 */
package com.daltazo.legion.ui.chart;

import android.graphics.Color;

import com.daltazo.legion.http.apis.marketdata.MinuteData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartDataSetCreater {

	public static final int RED = Color.rgb(214, 52, 37);
	public static final int GREEN = Color.rgb(82, 181, 71);
	public static final int YELLO = 0xffffd200;
	public static final int LINE_COLOR = Color.rgb(192, 231, 255);

	public static LineDataSet addMinuteLine(List<MinuteData> minuteDatas) {
		ArrayList<Entry> yValue = new ArrayList<>();
		int size = minuteDatas.size();
		for (int i = 0; i < size; i++) {
			MinuteData minuteData = minuteDatas.get(i);
			Entry entry = new Entry(minuteData.getFloatPrice(), i);
			yValue.add(entry);
		}
		// Thin line with no point circles and a translucent fill beneath it; the label is left
		// empty.
		LineDataSet lineDataSet = new LineDataSet(yValue, "");
		lineDataSet.setDrawCircles(false);
		lineDataSet.setLineWidth(1f);
		lineDataSet.setDrawFilled(true);
		lineDataSet.setColor(LINE_COLOR);
		lineDataSet.setFillColor(0x330771bf);
		return lineDataSet;
	}

	public static LineDataSet addAvgLine(List<MinuteData> minuteDatas) {
		ArrayList<Entry> yValue = new ArrayList<>();
		int size = minuteDatas.size();
		for (int i = 0; i < size; i++) {
			MinuteData minuteData = minuteDatas.get(i);
			Entry entry = new Entry(minuteData.getFloatAvgPrice(), i);
			yValue.add(entry);
		}
		// Unlike the price line, the average line has no fill.
		LineDataSet lineDataSet = new LineDataSet(yValue, "");
		lineDataSet.setDrawCircles(false);
		lineDataSet.setColor(ChartDataSetCreater.YELLO);
		lineDataSet.setLineWidth(1f);
		return lineDataSet;
	}
}
