/*
 * Runs one fetch-and-draw cycle each time the fragment becomes visible. onResume starts
 * KLineService with the security id, adjustment type and period from the arguments, and onPause
 * posts StopKLineEvent. The candles come back over the Otto bus to kChartDataReceive, which draws
 * both charts and writes the latest candle into the row. Touches on the chart area go to both
 * charts; a SelectedEvent moves the row and the averages legend to the chosen candle, and
 * ACTION_UP brings the row back to the latest. Handlers check mLlContentView, nulled on unbind,
 * and an empty kChartModels, meaning nothing drawn yet, before touching views.
 */
package com.daltazo.legion.ui.marketdata.stock.fragments;

import android.content.Intent;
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
import com.daltazo.legion.http.apis.marketdata.KChartModel;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.chart.KLineConst;
import com.daltazo.legion.ui.chart.KLineService;
import com.daltazo.legion.ui.chart.SecurityConst;
import com.daltazo.legion.ui.chart.StopKLineEvent;
import com.daltazo.legion.ui.chart.stockChart.KChart;
import com.daltazo.legion.ui.chart.stockChart.VolumeChart;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.ui.marketdata.VolumeDataConvert;
import com.daltazo.legion.ui.marketdata.events.SelectedEvent;
import com.daltazo.legion.ui.marketdata.events.TouchEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * K-line of a security on the portrait screens: candles with their 5, 10 and 20 period moving
 * averages above the volume bars, for the period in the arguments ("day", "week" or "month"),
 * fetched by {@link KLineService}. A long press shows the values of the candle under the finger;
 * otherwise the row shows the latest candle.
 */
public class StockKLineFragment extends LegionFragment {

    /**
     * Number of x slots of the charts; KLineService sends at most this many candles, a shorter
     * history leaves the right part empty.
     */
    public static final int MAX_COUNT = 60;

    @Bind(R.id.ll_loading)
    LinearLayout mLlLoading;
    @Bind(R.id.ll_content_view)
    LinearLayout mLlContentView;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_open)
    TextView mTvOpen;
    @Bind(R.id.tv_high)
    TextView mTvHigh;
    @Bind(R.id.tv_low)
    TextView mTvLow;
    @Bind(R.id.tv_close)
    TextView mTvClose;
    @Bind(R.id.tv_volume)
    TextView mTvVolume;
    @Bind(R.id.kc_kline)
    KChart kcKline;
    @Bind(R.id.bc_volume)
    VolumeChart bcVolume;

    /**
     * The candles drawn, oldest first; SelectedEvent indexes refer to this list.
     */
    protected List<KChartModel> kChartModels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses choose the layout through getLayoutId; the binder needs the same ids in each.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    protected int getLayoutId() {
        return R.layout.fragment_kline;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on the bus by now, so the answer of this fetch reaches kChartDataReceive.
        startKLineService();
    }

    @Override
    public void onPause() {
        // Posted on every pause; the next onResume starts the service again, so a return to the
        // screen fetches afresh.
        eventBus.post(new StopKLineEvent());
        super.onPause();
    }

    private void startKLineService() {
        Intent intent = new Intent(getActivity(), KLineService.class);
        // A missing security id argument is passed on as null.
        intent.putExtra(SecurityConst.SECURITY_ID, getArguments().getString(SecurityConst.SECURITY_ID));
        // getFqType is overridden by the landscape subclass for indexes.
        intent.putExtra(KLineConst.FQ_TYPE, getFqType());
        // Without a period argument, the day K-line is requested.
        intent.putExtra(KLineConst.PERIOD, getArguments().getString(KLineConst.PERIOD, KLineConst.DAY));
        getActivity().startService(intent);
    }

    /**
     * Stock prices are shown adjusted forward for dividends and splits.
     */
    protected String getFqType() {
        return KLineConst.QFQ;
    }

    /**
     * KLineService posts the candles as an ArrayList, the type Otto delivers by.
     */
    @Subscribe
    public void kChartDataReceive(ArrayList<KChartModel> models) {
        // The answer can come after the view is gone.
        if (mLlContentView == null) {
            return;
        }
        mLlLoading.setVisibility(View.GONE);
        mLlContentView.setVisibility(View.VISIBLE);
        // Stored even when empty, so kChartTouch, touchEvent and onSelected then do nothing.
        kChartModels = models;
        if (models.isEmpty()) {
            // With no candles, the content is shown with no chart drawn and the row left as laid
            // out.
            return;
        }
        drawChart();
        // The row starts on the newest candle: with 60 candles, index 59.
        showCandle(models.size() - 1);
    }

    protected void drawChart() {
        // The slot count is set before the candles are handed over.
        kcKline.setMaxCount(MAX_COUNT);
        kcKline.initKChart(kChartModels, true);

        // The bars come from the same list with the same slot count, so each bar sits under its
        // candle.
        bcVolume.drawVolumeChart(VolumeDataConvert.convertKChartVolumeData(kChartModels, MAX_COUNT));
        // Portrait hides the volume y labels; StockKChartHorizontalFragment shows them.
        bcVolume.setDrawYLabels(false);
        bcVolume.setDrawXLabels(true);
    }

    /**
     * The candles and the volume bars get the same touches, so a drag or zoom moves them alike.
     */
    @OnTouch(R.id.ll_kline_chart)
    public boolean kChartTouch(View view, MotionEvent event) {
        // The charts exist only once the first candles are drawn.
        if (kChartModels.isEmpty()) {
            return false;
        }
        kcKline.onTouch(event);
        bcVolume.onTouch(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Subscribe
    public void onSelected(SelectedEvent selectedEvent) {
        int index = selectedEvent.getSelectIndex();
        // A selection outside the list, such as -1 or 60 with 60 candles, is ignored, as is any
        // event after the view is unbound.
        if (mLlContentView == null || index < 0 || index >= kChartModels.size()) {
            return;
        }
        showCandle(index);
        // The moving-average legend follows the selected candle.
        kcKline.changeAvgValue(index);
    }

    @Subscribe
    public void touchEvent(TouchEvent touchEvent) {
        // Only the release matters here, and only with a live view and candles to show.
        if (touchEvent == TouchEvent.ACTION_UP && mLlContentView != null && !kChartModels.isEmpty()) {
            showCandle(kChartModels.size() - 1);
        }
    }

    /**
     * Writes the candle at index in the row; its close is red above the previous close, green
     * below it, the first candle compares with its own open.
     */
    protected void showCandle(int index) {
        KChartModel model = kChartModels.get(index);
        // With closes of 10.0 then 10.5, at index 1 preClose is 10.0 and the close turns red; at
        // index 0 the close is set against the candle's own open.
        float preClose = index > 0 ? kChartModels.get(index - 1).getClose() : model.getOpen();
        // Prices by the type the screen was opened with, as its quote: a fund's with three decimals.
        String type = getActivity().getIntent().getStringExtra(SecurityConst.TYPE);
        mTvDate.setText(model.getDate());
        mTvOpen.setText(getString(R.string.kline_open, MarketDataFormat.formatSecurityPrice(model.getOpen(), type)));
        mTvHigh.setText(getString(R.string.kline_high, MarketDataFormat.formatSecurityPrice(model.getHigh(), type)));
        mTvLow.setText(getString(R.string.kline_low, MarketDataFormat.formatSecurityPrice(model.getLow(), type)));
        mTvClose.setText(getString(R.string.kline_close, MarketDataFormat.formatSecurityPrice(model.getClose(), type)));
        // Volume is shown in hands with its unit, formatted the same way as the quote's volume.
        mTvVolume.setText(getString(R.string.kline_volume, MarketDataFormat.formatVolumeHandAddUnit(model.getVolume())));
        int color;
        if (model.getClose() > preClose) {
            color = R.color.theme_red;
        } else if (model.getClose() < preClose) {
            color = R.color.theme_green;
        } else {
            color = R.color.text_dark_gray;
        }
        // Only the close is coloured; the other values keep their layout colour.
        mTvClose.setTextColor(getResources().getColor(color));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears the bound fields, which the bus handlers test before using
        // views.
        ButterKnife.unbind(this);
    }
}
