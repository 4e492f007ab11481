/*
 * Draws one volume bar per period, colored from each VolumeChartData, with y labels formatted
 * through MarketDataFormat. init, called from the LegionChart constructor, creates the BarChart
 * and sets its formatters. drawVolumeChart builds BarData with one x label per input item and a
 * bar for each item whose date is not empty. onTouch and scaleX use the same steps as KChart, so
 * this panel can be moved together with a price chart.
 */
package com.daltazo.legion.ui.chart.stockChart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.daltazo.legion.ui.chart.style.BarChart;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.YLabels;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VolumeChart extends LegionChart {


    private BarChart barChart;

    public VolumeChart(Context context) {
        super(context);
    }

    public VolumeChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeChart(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void init() {

        barChart = new BarChart(getContext());
        addView(barChart);
        setLeftYLabel();

        // Bar values pass through formatVolumeHandAddUnit for display.
        barChart.setVolumeValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return MarketDataFormat.formatVolumeHandAddUnit(value);
            }
        });

    }

    public void drawVolumeChart(List<VolumeChartData> volumeChartDatas) {
        barChart.setData(createBarData(volumeChartDatas));
        barChart.setDrawVerticalGrid(false);
        barChart.postInvalidate();
    }


    public void setVerticalLineNumber(int lineNumber) {
        // Needs drawVolumeChart to have set data. The result is at least 1: 10 points over 4 lines
        // gives 2, while 3 points gives 1 instead of 0.
        barChart.setAxisLabelModulus(Math.max(1, barChart.getData().getXVals().size() / lineNumber));
    }

    @Override
    public String getOffsetYLabel() {
        barChart.getYLabels().setLongestLabel("");
        return barChart.getYLabels().getLongestLabel();
    }

    @Override
    public void setOffsetRightAndLeft(String longestLabel) {
        barChart.getYLabels().setLongestLabel(longestLabel);
    }

    public void setDrawYLabels(boolean draw) {
        barChart.setDrawYLabels(draw);
    }

    public void setDrawXLabels(boolean draw) {
        barChart.setDrawXLabels(draw);
    }

    public void onTouch(MotionEvent event) {
        barChart.onTouch(event);
    }

    public void scaleX(float v) {
        int width = this.getWidth();
        barChart.fitScreen();
        barChart.zoom(v, 0, 0, 0);
        barChart.centerViewPort(width, 0);
    }

    private BarData createBarData(List<VolumeChartData> volumeChartDatas) {
        ArrayList<String> xVals = createXAxisValue(volumeChartDatas);
        BarDataSet barDataSet = createBarDataSet(volumeChartDatas);
        return new BarData(xVals, barDataSet);
    }

    private BarDataSet createBarDataSet(List<VolumeChartData> result) {
        ArrayList<BarEntry> arrayVolume = new ArrayList<>();
        int size = result.size();
        for (int i = 0; i < size; i++) {
            VolumeChartData volumeChartData = result.get(i);
            BigDecimal number = new BigDecimal(volumeChartData.getVolume());
            // The x index stays i even when an item is skipped, so each bar keeps its place
            // against the x labels, which include every item.
            BarEntry barEntry = new BarEntry(number.floatValue(), i);
            if (!TextUtils.isEmpty(volumeChartData.getDate())) {
                arrayVolume.add(barEntry);
            }
        }

        BarDataSet barDataSet = new BarDataSet(arrayVolume, "");
        // One color is taken per input item, including items skipped for an empty date.
        barDataSet.setColors(getColor(result));
        barDataSet.setBarSpacePercent(20f);
        return barDataSet;
    }

    private ArrayList<Integer> getColor(List<VolumeChartData> datas) {
        ArrayList<Integer> colors = new ArrayList<>();
        for (VolumeChartData data : datas) {
            colors.add(data.getColor());
        }
        return colors;
    }

    private ArrayList<String> createXAxisValue(List<VolumeChartData> result) {
        ArrayList<String> dateArray = new ArrayList<>();
        for (VolumeChartData one : result) {
            dateArray.add(one.getDate());
        }
        return dateArray;

    }


    /**
     * A label at the chart's y min or at 0 shows the chart's y max with its unit through
     * formatVolumeHandUnit; every other label goes through formatVolumeHand.
     */
    private void setLeftYLabel() {
        barChart.getYLabels().setFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == barChart.getYMin() || value == 0.0f) {
                    return MarketDataFormat.formatVolumeHandUnit(barChart.getYMax());
                } else {
                    return MarketDataFormat.formatVolumeHand(value);
                }
            }
        });
    }

    /**
     * One flag turns both dragging and scaling on or off.
     */
    public void setDragEnabled(boolean enabled) {
        barChart.setDragEnabled(enabled);
        barChart.setScaleEnabled(enabled);
    }

    public void setBothSideYLabelPosition() {
        barChart.getYLabels().setPosition(YLabels.YLabelPosition.BOTH_SIDED);
    }
}
