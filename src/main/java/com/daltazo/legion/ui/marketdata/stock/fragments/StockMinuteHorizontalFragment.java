/*
 * Shows a landscape intraday price line and volume chart for one security, and updates a readout
 * as the user touches points on it. A MarketData event on the bus stores the previous close and
 * starts a query for minute data. On success the loading view is swapped for the content view, the
 * list is stored and both charts are drawn. A touch on the chart container is passed to the volume
 * chart. TouchEvent and SelectedEvent messages then toggle visibility, clear the highlight, or
 * fill the labels and colors from the selected minute. yesterdayClose and minuteDatas are shared
 * by all of these paths. onSelected expects the list to be loaded already.
 */
package com.daltazo.legion.ui.marketdata.stock.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.daltazo.legion.R;
import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.http.apis.marketdata.MinuteData;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.chart.stockChart.MinuteChart;
import com.daltazo.legion.ui.chart.stockChart.VolumeChart;
import com.daltazo.legion.ui.marketdata.VolumeDataConvert;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.events.SelectedEvent;
import com.daltazo.legion.ui.marketdata.events.TouchEvent;
import com.daltazo.legion.ui.marketdata.events.VisibilityEvent;
import com.daltazo.legion.util.DateUtils;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockMinuteHorizontalFragment extends LegionFragment {

    @Inject MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.tv_price) TextView mTvPrice;
    @Bind(R.id.tv_profit) TextView mTvProfit;
    @Bind(R.id.tv_volume) TextView mTvVolume;
    @Bind(R.id.tv_avgprice) TextView mTvAvgprice;
    @Bind(R.id.ll_loading) LinearLayout mLlLoading;
    @Bind(R.id.ll_content_view) LinearLayout mLlContentView;
    @Bind(R.id.lc_minute) MinuteChart lcMinute;
    @Bind(R.id.bc_volume) VolumeChart bcVolume;

    /**
     * Baseline for both the red/green coloring and the percent change; it is set before each query
     * starts.
     */
    private double yesterdayClose;
    /**
     * Starts empty and is replaced as a whole by each successful query; onSelected indexes into
     * it.
     */
    private List<MinuteData> minuteDatas = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horizontal_minute_chart, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Subscribe
    public void marketDataReceive(final MarketData marketData){
        // Stored immediately rather than in onSuccess, so drawChart and calcProfit compare against
        // this security's close once its data arrives.
        yesterdayClose = marketData.getPreClosed();
        new SafeAsyncTask<List<MinuteData>>(){
            @Override
            public List<MinuteData> call() throws Exception {
                return marketDataHttpOutboundGateway.queryMinuteData(marketData.getSecurityId());
            }

            @Override
            protected void onSuccess(List<MinuteData> minuteDatas) throws Exception {
                super.onSuccess(minuteDatas);
                // The bound views are nulled in onDestroyView, so a result arriving after the view
                // is torn down is dropped here.
                if (mLlContentView == null) {
                    return;
                }

                mLlContentView.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);

                StockMinuteHorizontalFragment.this.minuteDatas = minuteDatas;
                drawChart();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
            }
        }.execute();
    }


    /**
     * Every touch goes to the volume chart, and returning true keeps the container consuming the
     * gesture.
     */
    @OnTouch(R.id.ll_minute_chart) public boolean kChartTouch(View view, MotionEvent event){
        bcVolume.onTouch(event);
        return true;
    }

    @Subscribe
    public void touchEvent(TouchEvent touchEvent){
        // A long press sends GONE and a lift sends VISIBLE and removes the price highlight; other
        // touch events do nothing.
        switch (touchEvent) {
            case ACTION_LONG_PRESS:
                eventBus.post(VisibilityEvent.GONE);
                break;
            case ACTION_UP:
                eventBus.post(VisibilityEvent.VISIBLE);
                lcMinute.clearHighlight();
                break;
        }
    }

    @Subscribe
    public void onSelected(final SelectedEvent selectedEvent){
        // The selected index must be within the loaded list; with an empty list, as before the
        // first query succeeds, get throws.
        MinuteData minuteData = minuteDatas.get(selectedEvent.getSelectIndex());
        mTvTime.setText(DateUtils.formatTime(minuteData.getLongTime()));
        mTvAvgprice.setText(minuteData.getFormatAvgPrice());
        // Example: a price of 10.5 against a close of 10 shows "5.0%".
        handlerStockView(mTvProfit, calcProfit(minuteData.getFloatPrice()) + "%");
        mTvVolume.setText(minuteData.getFormatVolume());
        mTvPrice.setText("" + minuteData.getFloatPrice());
        handlerViewColor(minuteData);

        lcMinute.highlightValue(selectedEvent.getSelectIndex(), selectedEvent.getDataSetIndex());
    }

    /**
     * A value above the previous close is shown red, and one equal to or below it green; for
     * example, with a close of 10, 10.2 is red and 10 is green.
     */
    private void handlerViewColor(MinuteData minuteData) {

        //均价
        if (minuteData.getFloatAvgPrice() - new BigDecimal(yesterdayClose).floatValue() > 0) {
            mTvAvgprice.setTextColor(getResources().getColor(R.color.theme_red));
        } else {
            mTvAvgprice.setTextColor(getResources().getColor(R.color.theme_green));
        }
        //最新价
        if (minuteData.getFloatPrice() - (new BigDecimal(yesterdayClose).floatValue() )> 0) {
            mTvPrice.setTextColor(getResources().getColor(R.color.theme_red));
        } else {
            mTvPrice.setTextColor(getResources().getColor(R.color.theme_green));
        }
    }


    /**
     * The volume series is derived from the same minute list, so its bars line up with the price
     * points by index. alignTo runs last, after the volume chart's labels and grid are set.
     */
    private void drawChart(){
        lcMinute.drawMinuteLine(minuteDatas, yesterdayClose);
        lcMinute.setDrawYLabels(true);
        lcMinute.setDrawXLabels(true);
        lcMinute.setVerticalLineNumber(4);

        bcVolume.drawVolumeChart(VolumeDataConvert.transformVolumeData(minuteDatas));
        bcVolume.setDrawYLabels(true);
        bcVolume.setDrawXLabels(false);
        bcVolume.setBothSideYLabelPosition();
        bcVolume.setVerticalLineNumber(4);
        bcVolume.setDragEnabled(false);
        bcVolume.alignTo(lcMinute);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The child market-data fragment is removed only when this fragment itself is being
        // removed, not on a plain view teardown.
        if (isRemoving()) {
            Fragment marketData = getChildFragmentManager().findFragmentById(R.id.fg_land_marketdata);
            getFragmentManager().beginTransaction().remove(marketData).commit();

        }
        // Unbinding nulls the view fields, which the null check in onSuccess depends on.
        ButterKnife.unbind(this);
    }

    /**
     * Rounds the ratio to 4 places before scaling, so the result has at most two decimals.
     * Example: close 10, price 10.5 gives difference 0.5, ratio 0.0500, ×100 gives 5.00, returning
     * 5.0. A close of 0 makes divide throw ArithmeticException.
     */
    private float calcProfit(float currentPrice){
        BigDecimal yesterdayCloseBigDecimal = new BigDecimal(yesterdayClose);
        float difference = new BigDecimal(currentPrice).subtract(yesterdayCloseBigDecimal).floatValue();
        return new BigDecimal(difference).divide(yesterdayCloseBigDecimal, 4, BigDecimal.ROUND_HALF_UP ).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
