/*
 * Shows a list of KChartModel bars as candlesticks in one FrameLayout, with three moving-average
 * lines and a min/max label layer on top. initKChart rebuilds the child views and turns the list
 * into candle data and MA line data. Both share one x-label list from getXValues, and both get the
 * candle data's y-range so the lines sit on the candle price scale. onTouch, scaleX and
 * changeAvgValue send the same input to both charts to keep them in step. These methods need
 * initKChart to have run first, because the child charts are created there. maxCount is state
 * shared across calls and fixes how many x slots each data set gets.
 */
package com.daltazo.legion.ui.chart.stockChart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.marketdata.KChartModel;
import com.daltazo.legion.ui.chart.KLineUtil;
import com.daltazo.legion.ui.chart.style.CandleStickChart;
import com.daltazo.legion.ui.chart.style.LineChart;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.YLabels;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class KChart extends LegionChart {


    private LineChart mMAChart;


    private CandleStickChart mCandleChart;
    /**
     * -1 means no slot count is fixed yet; getXValues replaces it with the size of the first list
     * it sees.
     */
    private int maxCount = -1;
    /**
     * Holds the tv_max and tv_min text views that initKChart fills when showYLabel is true.
     */
    private View minMaxView;


    public KChart(Context context) {
        super(context);
    }

    public KChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
    }


    /**
     * Removing old children first means repeated initKChart calls replace the charts rather than
     * stack them. FrameLayout draws later children on top, so the MA lines are drawn over the
     * candles, which are drawn over the min/max layer.
     */
    private void addView() {
        removeAllViews();
        mCandleChart = new CandleStickChart(getContext());

        mMAChart = new LineChart(getContext());

        minMaxView = View.inflate(getContext(), R.layout.kchart_min_max_view, null);
        addView(minMaxView);
        addView(mCandleChart);
        addView(mMAChart);


    }


    /**
     * 联动时根据触摸位置改变平均值
     */
    public void changeAvgValue(int dataPosition) {
        // Each label becomes the set name plus that set's value at dataPosition, rounded half-up
        // to two places, e.g. 10.256 gives "MA5  10.26". The label array has three slots, matching
        // the three sets built by handleAvgLineData.
        int dataSetCount = mMAChart.getData().getDataSetCount();
        String[] lengendLabel = {"MA5", "MA10", "MA20"};
        for (int i = 0; i < dataSetCount; i++) {
            LineDataSet dataSetByIndex = (LineDataSet) mMAChart.getDataSetByIndex(i);
            Entry entryForXIndex = dataSetByIndex.getEntryForXIndex(dataPosition);
            lengendLabel[i] = lengendLabel[i] + "  " + new BigDecimal(entryForXIndex.getVal()).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        mMAChart.getLegend().setLegendLabels(lengendLabel);
    }

    /**
     * Feeds the closing prices to KLineUtil.initMA for periods 5, 10 and 20 and wraps the results
     * in three colored, circle-free line sets. It returns null for a null list.
     */
    private LineData handleAvgLineData(List<KChartModel> list) {
        LineData mLineData = null;
        if (list != null) {
            ArrayList<Float> avgList = new ArrayList<>();
            for (KChartModel avg : list) {
                avgList.add(avg.getClose());
            }
            ArrayList<Entry> five = KLineUtil.initMA(5, avgList);
            ArrayList<Entry> ten = KLineUtil.initMA(10, avgList);
            ArrayList<Entry> twenty = KLineUtil.initMA(20, avgList);

            ArrayList<String> xVals = getXValues(list);
            ArrayList<LineDataSet> dataSets = new ArrayList<>();
            LineDataSet avgDataSet5 = new LineDataSet(five, "MA5");
            avgDataSet5.setColor(getResources().getColor(R.color.joyful_1));
            avgDataSet5.setDrawCircles(false);
            avgDataSet5.setLineWidth(1.1f);
            LineDataSet avgDataSet10 = new LineDataSet(ten, "MA10");
            avgDataSet10.setColor(getResources().getColor(R.color.joyful_3));
            avgDataSet10.setDrawCircles(false);
            avgDataSet10.setLineWidth(1.1f);
            LineDataSet avgDataSet20 = new LineDataSet(twenty, "MA20");
            avgDataSet20.setColor(getResources().getColor(R.color.theme_blue));
            avgDataSet20.setDrawCircles(false);
            avgDataSet20.setLineWidth(1.1f);
            dataSets.add(avgDataSet5);
            dataSets.add(avgDataSet10);
            dataSets.add(avgDataSet20);
            mLineData = new LineData(xVals, dataSets);
        }

        return mLineData;
    }

    private ArrayList<String> getXValues(List<KChartModel> list) {
        // The first list seen fixes maxCount unless setMaxCount ran first; later lists reuse that
        // count, or their own size when longer, so every entry has an x slot.
        if (maxCount == -1) {
            maxCount = list.size();
        }
        int count = Math.max(maxCount, list.size());
        ArrayList<String> xVals = new ArrayList<>();
        // When maxCount exceeds the list size, list.get throws past the end and a blank label is
        // added instead. For example, maxCount 60 with a 40-bar list gives 40 dates followed by 20
        // empty labels.
        for (int i = 0; i < count; i++) {
            try {
                KChartModel kChartBaseModel = list.get(i);
                xVals.add(kChartBaseModel.getDate());
            } catch (Exception e) {
                xVals.add("");
            }
        }

        return xVals;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


    }

    /**
     * Each bar becomes a CandleEntry at x index i with high, low, open and close, plus one color
     * per bar from judgeColor.
     */
    private CandleData HandlerCandleChartData(List<KChartModel> list) {

        CandleData mCandleData = null;
        if (list != null) {


            ArrayList<CandleEntry> yValsCandleStick = new ArrayList<>();
            int[] colors = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                KChartModel model = list.get(i);
                // The first bar has no predecessor, so it is compared with its own close.
                int index = (i - 1 < 0) ? i : (i - 1);
                colors[i] = judgeColor(model.getOpen(), model.getClose(), list.get(index).getClose());
                CandleEntry object = new CandleEntry(i, model.getHigh(), model.getLow(),
                        model.getOpen(), model.getClose());
                yValsCandleStick.add(object);
            }

            CandleDataSet set1 = new CandleDataSet(yValsCandleStick, "");
            set1.setColors(colors);
            mCandleData = new CandleData(getXValues(list), set1);


        }
        return mCandleData;
    }


    /**
     * Returns green when close is below open and red when it is above. When open equals close, the
     * open is compared with the previous close instead: open 10, close 10, prevClose 10.5 gives
     * green, and any prevClose at or below 10 gives red.
     */
    public int judgeColor(double openPrice, double closePrice, double prevClose) {
        if (openPrice > closePrice) {
            return getResources().getColor(R.color.theme_green);
        } else if (openPrice < closePrice) {
            return getResources().getColor(R.color.theme_red);
        } else {

            if (openPrice < prevClose) {
                return getResources().getColor(R.color.theme_green);
            } else {
                return getResources().getColor(R.color.theme_red);
            }
        }

    }

    /**
     * The list must not be null, since isEmpty is called on it. An empty list returns before
     * addView, so the children from any earlier call stay in place.
     */
    public void initKChart(List<KChartModel> list, boolean showYLabel) {
        if (list.isEmpty())
            return;
        addView();
        CandleData candleData = HandlerCandleChartData(list);
        // Both charts get the candle data's y-range, so MA values are plotted on the same price
        // scale as the candles.
        mCandleChart.setYRange(candleData.getYMin(), candleData.getYMax(), false);
        mMAChart.setYRange(candleData.getYMin(), candleData.getYMax(), false);

        mMAChart.setData(handleAvgLineData(list));
        mCandleChart.setData(candleData);

        // The text labels round away from zero to two places, e.g. a max of 12.341 shows "12.35".
        // Otherwise the candle chart's own y labels and the MA legend are drawn.
        if (showYLabel) {
            ((TextView) minMaxView.findViewById(R.id.tv_max)).setText(new BigDecimal(mCandleChart.getDataMax()).setScale(2, BigDecimal.ROUND_UP).toString());
            ((TextView) minMaxView.findViewById(R.id.tv_min)).setText(new BigDecimal(mCandleChart.getDataMin()).setScale(2, BigDecimal.ROUND_UP).toString());
        } else {
            mCandleChart.setDrawYLabels(true);
            mMAChart.setDrawLegend(true);
        }


    }


    /**
     * The same event goes to both charts so touches act on them together.
     */
    public void onTouch(MotionEvent e) {
        mCandleChart.onTouch(e);
        mMAChart.onTouch(e);
    }

    /**
     * Each chart is reset with fitScreen, zoomed on x by v from the origin, and centered using
     * this view's width. Running identical steps on both keeps their viewports matched.
     */
    public void scaleX(float v) {
        int width = this.getWidth();
        mCandleChart.fitScreen();
        mCandleChart.zoom(v, 0, 0, 0);
        mMAChart.fitScreen();
        mMAChart.zoom(v, 0, 0, 0);
        mCandleChart.centerViewPort(width, 0);
        mMAChart.centerViewPort(width, 0);
    }

    /**
     * Clears the stored longest label before reading it; alignTo calls this on both charts and
     * compares the lengths.
     */
    @Override
    public String getOffsetYLabel() {
        mCandleChart.getYLabels().setLongestLabel("");
        return mCandleChart.getYLabels().getLongestLabel();
    }

    /**
     * The MA chart draws y labels through a formatter that prints empty text, and it gets the same
     * longest label as the candle chart. This gives both the same label setting without printing
     * the numbers twice.
     */
    @Override
    public void setOffsetRightAndLeft(String longestLabel) {
        mCandleChart.getYLabels().setLongestLabel(longestLabel);

        YLabels labels = mMAChart.getYLabels();
        mMAChart.setDrawYLabels(true);
        labels.setFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        labels.setLongestLabel(longestLabel);

    }

    /**
     * This only takes effect if called before the first getXValues call, and a value below a
     * list's size is overridden by the Math.max there.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
