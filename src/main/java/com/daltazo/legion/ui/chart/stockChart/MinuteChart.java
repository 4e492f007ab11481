/*
 * Shows one trading day's minute prices and their average line against the previous close, with
 * optional max/min price and percent-change labels. init builds the MinuteLineChart over a fixed
 * blank x axis of 242 slots, adds the min/max layout, and binds its text views. drawMinuteLine
 * then replaces the data and stores yesterdayClose. When setOnlyShowMinMax(true) was called
 * earlier, it also fills the labels from the chart's y bounds through StockCalculator.
 */
package com.daltazo.legion.ui.chart.stockChart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.marketdata.MinuteData;
import com.daltazo.legion.thirdparty.dagger.Injector;
import com.daltazo.legion.ui.chart.ChartDataSetCreater;
import com.daltazo.legion.ui.chart.style.MinuteLineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MinuteChart extends LegionChart {

    @Bind(R.id.tv_max)
    TextView mTvMax;
    @Bind(R.id.tv_min)
    TextView mTvMin;
    @Bind(R.id.tv_max_porfit)
    TextView mTvMaxPorfit;
    @Bind(R.id.tv_min_profit)
    TextView mTvMinProfit;


    protected MinuteLineChart minuteLineChart;
    private double yesterdayClose;
    private boolean isOnlyShowMinMax;

    public MinuteChart(Context context) {
        super(context);
    }

    public MinuteChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinuteChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void init() {
        super.init();
        Injector.inject(this);
        minuteLineChart = new MinuteLineChart(getContext());
        // The chart starts with no data sets over the 242 blank labels.
        minuteLineChart.setData(new LineData(getXValues(), new ArrayList<LineDataSet>()));
        minuteLineChart.setDrawXLabels(true);
        // 242 / 4 gives an axis-label modulus of 60 slots.
        setVerticalLineNumber(4);

        View minMaxView = View.inflate(getContext(), R.layout.kchart_min_max_view, null);


        // ButterKnife.bind runs after the layout is inflated and added, because the tv_max and
        // related views must already be in this view's tree for the required-view lookups.
        addView(minuteLineChart);
        addView(minMaxView);
        ButterKnife.bind(this);
    }

    @Override
    public String getOffsetYLabel() {
        minuteLineChart.getYLabels().setLongestLabel("");
        return minuteLineChart.getYLabels().getLongestLabel();
    }

    @Override
    public void setOffsetRightAndLeft(String longestLabel) {
        minuteLineChart.getYLabels().setLongestLabel(longestLabel);
    }

    public void setDrawYLabels(boolean draw) {
        minuteLineChart.setDrawYLabels(draw);
    }

    public void setDrawXLabels(boolean draw) {
        minuteLineChart.setDrawXLabels(draw);
    }

    public LineData createLineData(List<MinuteData> minuteDatas) {
        // Input beyond 242 points is cut to match the number of x slots.
        if (minuteDatas.size() > 242) {
            minuteDatas = minuteDatas.subList(0, 242);
        }
        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(ChartDataSetCreater.addMinuteLine(minuteDatas));
        dataSets.add(ChartDataSetCreater.addAvgLine(minuteDatas));
        return new LineData(getXValues(), dataSets);
    }

    public void drawMinuteLine(List<MinuteData> minuteDatas, double yesterdayOne) {

        this.yesterdayClose = yesterdayOne;
        LineData lineData = createLineData(minuteDatas);
        minuteLineChart.setData(lineData, new BigDecimal(yesterdayOne).floatValue());

        // The labels are only refreshed when setOnlyShowMinMax(true) was called before this draw.
        if (isOnlyShowMinMax) {
            setYLabel();
        }
    }

    private void setYLabel() {

        mTvMax.setText(minuteLineChart.getYChartMax() + "");
        mTvMin.setText(minuteLineChart.getYChartMin() + "");
        // The percent change is measured against the previous close, e.g. a max of 10.5 over a
        // close of 10 shows "+5.0%".
        mTvMaxPorfit.setText(StockCalculator.calcProfit(minuteLineChart.getYChartMax(), yesterdayClose));
        mTvMinProfit.setText(StockCalculator.calcProfit(minuteLineChart.getYChartMin(), yesterdayClose));

    }


    public void setOnlyShowMinMax(boolean isOnlyShowMinMax) {
        this.isOnlyShowMinMax = isOnlyShowMinMax;
    }

    public void onTouch(MotionEvent event) {
        minuteLineChart.onTouch(event);

    }

    /**
     * Returns a new array of 242 empty labels on each call; its length sets the slot count used by
     * createLineData and setVerticalLineNumber.
     */
    protected String[] getXValues() {
        String[] list = new String[242];
        for (int i = 0; i < list.length; i++) {
            list[i] = "";
        }
        return list;
    }

    public void setVerticalLineNumber(int lineNumber) {
        minuteLineChart.setAxisLabelModulus(getXValues().length / lineNumber);
    }

    public void drawBoder(boolean drawBoder) {
        minuteLineChart.setDrawBorder(drawBoder);
    }


    public void highlightValue(int selectIndex, int dataSetIndex) {
        minuteLineChart.highlightValue(selectIndex, dataSetIndex);
    }

    public void clearHighlight() {
        // Passing null to highlightTouch removes the current highlight.
        minuteLineChart.highlightTouch(null);
    }
}
