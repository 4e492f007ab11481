/*
 * Reuses the portrait K-line fragment's fetch, selection and row logic with the landscape layout,
 * and picks unadjusted prices for an index. It also controls the tool bar, forwarding a long press
 * and its release to the hosting screen as VisibilityEvent.
 */
package com.daltazo.legion.ui.marketdata.stock.fragments;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.marketdata.KChartModel;
import com.daltazo.legion.ui.chart.KLineConst;
import com.daltazo.legion.ui.marketdata.VolumeDataConvert;
import com.daltazo.legion.ui.marketdata.events.SelectedEvent;
import com.daltazo.legion.ui.marketdata.events.TouchEvent;
import com.daltazo.legion.ui.marketdata.events.VisibilityEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * K-line on the landscape screens, of a stock, a fund or (argument "index" true) an index: the
 * candles with their price labels and the legend of the moving averages, the volume bars below
 * with their labels at the same width. While a long press selects a candle the screen's tool bar
 * is hidden.
 */
public class StockKChartHorizontalFragment extends StockKLineFragment {

    /**
     * Argument key; an absent value reads as false, meaning a stock or fund.
     */
    public static final String INDEX = "index";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_horizontal_kchart;
    }

    /**
     * Indexes are not adjusted, securities are adjusted forward.
     */
    @Override
    protected String getFqType() {
        return getArguments().getBoolean(INDEX, false) ? KLineConst.BFQ : KLineConst.QFQ;
    }

    @Override
    protected void drawChart() {
        kcKline.setMaxCount(MAX_COUNT);
        // Unlike the portrait drawChart, the K chart is set up with false as its second argument.
        kcKline.initKChart(kChartModels, false);

        bcVolume.drawVolumeChart(VolumeDataConvert.convertKChartVolumeData(kChartModels, MAX_COUNT));
        // The volume chart shows its y labels here; the portrait chart hides them.
        bcVolume.setDrawYLabels(true);
        bcVolume.setDrawXLabels(true);
        // Both charts keep the width of the longer y labels, so candles and bars line up.
        bcVolume.alignTo(kcKline);
    }

    /*
     * Otto finds only the @Subscribe methods a class declares itself, so the inherited ones are
     * declared again here.
     */

    @Override
    @Subscribe
    public void kChartDataReceive(ArrayList<KChartModel> models) {
        // The parent still draws the charts and shows the latest candle; only the subscription is
        // declared here.
        super.kChartDataReceive(models);
    }

    @Override
    @Subscribe
    public void onSelected(SelectedEvent selectedEvent) {
        super.onSelected(selectedEvent);
    }

    /**
     * A long press hides the tool bar for the selection, the release shows it again.
     */
    @Override
    @Subscribe
    public void touchEvent(TouchEvent touchEvent) {
        // super runs first, so on release the row is back on the latest candle before the tool bar
        // returns.
        super.touchEvent(touchEvent);
        // Other touch events only pass through to super.
        switch (touchEvent) {
            case ACTION_LONG_PRESS:
                // Posted to the bus, where StockHorizontalActivity.visibility hides its tool bar.
                eventBus.post(VisibilityEvent.GONE);
                break;
            case ACTION_UP:
                eventBus.post(VisibilityEvent.VISIBLE);
                break;
        }
    }
}
