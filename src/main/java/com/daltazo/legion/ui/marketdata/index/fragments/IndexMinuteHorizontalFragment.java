/*
 * Loads and draws an index's intraday minute line and volume bars, and shows the values at a
 * touched point. A MarketData event starts a query whose result replaces minuteDatas and
 * yesterdayClose and redraws both charts. Touches go to the volume chart, and the SelectedEvent
 * that follows fills the labels and highlights the minute chart at the same index. Long press and
 * release post VisibilityEvent so the screen can hide and restore its bar.
 */
package com.daltazo.legion.ui.marketdata.index.fragments;

import android.os.Bundle;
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
import com.daltazo.legion.ui.chart.stockChart.StockCalculator;
import com.daltazo.legion.ui.chart.stockChart.VolumeChart;
import com.daltazo.legion.ui.marketdata.VolumeDataConvert;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.events.SelectedEvent;
import com.daltazo.legion.ui.marketdata.events.TouchEvent;
import com.daltazo.legion.ui.marketdata.events.VisibilityEvent;
import com.daltazo.legion.util.DateUtils;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Landscape minute chart of an index with its volume below; an index has no order book, so the
 * charts take the whole width. Each MarketData event reloads the minute series; a long press
 * shows the point under the finger and hides the screen's tool bar meanwhile.
 */
public class IndexMinuteHorizontalFragment extends LegionFragment {

    @Inject
    MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_profit)
    TextView mTvProfit;
    @Bind(R.id.tv_volume)
    TextView mTvVolume;
    @Bind(R.id.tv_avgprice)
    TextView mTvAvgprice;
    @Bind(R.id.ll_loading)
    LinearLayout mLlLoading;
    @Bind(R.id.ll_content_view)
    LinearLayout mLlContentView;
    @Bind(R.id.lc_minute)
    MinuteChart lcMinute;
    @Bind(R.id.bc_volume)
    VolumeChart bcVolume;

    /**
     * Previous close taken from the last MarketData; it is the baseline for both the change label
     * and the price color.
     */
    private double yesterdayClose;
    /**
     * The points drawn; SelectedEvent indexes refer to this list.
     */
    private List<MinuteData> minuteDatas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horizontal_index_minute, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Every event starts its own query and each success overwrites the data, so if two answers
     * overlap, the one that finishes last is drawn.
     */
    @Subscribe
    public void marketDataReceive(final MarketData marketData) {
        new SafeAsyncTask<List<MinuteData>>() {
            @Override
            public List<MinuteData> call() throws Exception {
                return marketDataHttpOutboundGateway.queryMinuteData(marketData.getSecurityId());
            }

            @Override
            protected void onSuccess(List<MinuteData> datas) throws Exception {
                super.onSuccess(datas);
                // The answer can come after the view is gone.
                if (mLlContentView == null) {
                    return;
                }
                mLlContentView.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
                // Set together with the list, so the baseline always belongs to the same event as
                // the points.
                yesterdayClose = marketData.getPreClosed();
                minuteDatas = datas;
                drawChart();
            }
        }.execute();
    }

    private void drawChart() {
        lcMinute.drawMinuteLine(minuteDatas, yesterdayClose);
        lcMinute.setDrawYLabels(true);
        lcMinute.setDrawXLabels(true);
        // Both charts use four vertical grid lines, so their grids match once aligned.
        lcMinute.setVerticalLineNumber(4);

        bcVolume.drawVolumeChart(VolumeDataConvert.transformVolumeData(minuteDatas));
        bcVolume.setDrawYLabels(true);
        // No x labels under the volume bars; the minute chart carries the time axis.
        bcVolume.setDrawXLabels(false);
        bcVolume.setBothSideYLabelPosition();
        bcVolume.setVerticalLineNumber(4);
        bcVolume.setDragEnabled(false);
        // Aligned last, once both charts hold their data.
        bcVolume.alignTo(lcMinute);
    }

    /**
     * The volume chart takes the touches and posts the selection, which the minute chart follows.
     */
    @OnTouch(R.id.ll_minute_chart)
    public boolean minuteChartTouch(View view, MotionEvent event) {
        // With no points there is nothing to select, and returning false leaves the touch
        // unconsumed.
        if (minuteDatas.isEmpty()) {
            return false;
        }
        bcVolume.onTouch(event);
        // Returning true claims the gesture; Android delivers the later move and up events to this
        // listener only if it consumed ACTION_DOWN.
        return true;
    }

    @Subscribe
    public void touchEvent(TouchEvent touchEvent) {
        // Any other TouchEvent value falls through and changes nothing.
        switch (touchEvent) {
            case ACTION_LONG_PRESS:
                eventBus.post(VisibilityEvent.GONE);
                break;
            case ACTION_UP:
                eventBus.post(VisibilityEvent.VISIBLE);
                // The release can arrive after the view is destroyed, when unbind has nulled
                // lcMinute.
                if (lcMinute != null) {
                    lcMinute.clearHighlight();
                }
                break;
        }
    }

    @Subscribe
    public void onSelected(SelectedEvent selectedEvent) {
        int index = selectedEvent.getSelectIndex();
        // Ignores selections once the view is gone and indexes outside the current list, for
        // example index 240 after a reload left 120 points.
        if (mLlContentView == null || index < 0 || index >= minuteDatas.size()) {
            return;
        }
        MinuteData minuteData = minuteDatas.get(index);
        mTvTime.setText(DateUtils.formatTime(minuteData.getLongTime()));
        mTvPrice.setText(minuteData.getFormatPrice());
        mTvAvgprice.setText(minuteData.getFormatAvgPrice());
        handlerStockView(mTvProfit, StockCalculator.calcProfit(minuteData.getFloatPrice(), yesterdayClose));
        mTvVolume.setText(minuteData.getFormatVolume());
        // Red above yesterdayClose, green below it, gray when equal; with a close of 3000, a price
        // of 3015 is red, 2990 green and 3000 gray.
        int color = minuteData.getFloatPrice() > yesterdayClose ? R.color.theme_red
                : minuteData.getFloatPrice() < yesterdayClose ? R.color.theme_green : R.color.text_dark_gray;
        mTvPrice.setTextColor(getResources().getColor(color));

        // Highlights the same point on the minute chart, using the data set index the selection
        // reported.
        lcMinute.highlightValue(index, selectedEvent.getDataSetIndex());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
