/*
 * Reuses StockKLineFragment's K-line handling for an index and changes only the adjustment type it
 * requests.
 */
package com.daltazo.legion.ui.marketdata.index.fragments;

import com.daltazo.legion.http.apis.marketdata.KChartModel;
import com.daltazo.legion.ui.chart.KLineConst;
import com.daltazo.legion.ui.marketdata.events.SelectedEvent;
import com.daltazo.legion.ui.marketdata.events.TouchEvent;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKLineFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * K-line of an index on the portrait screens. An index pays no dividends, so its points are not
 * adjusted; otherwise it is drawn like a stock's.
 */
public class IndexKLineFragment extends StockKLineFragment {

    /**
     * Always KLineConst.BFQ, whatever the stock fragment would pick.
     */
    @Override
    protected String getFqType() {
        return KLineConst.BFQ;
    }

    /*
     * Otto finds only the @Subscribe methods a class declares itself, so the inherited ones are
     * declared again here.
     */

    @Override
    @Subscribe
    public void kChartDataReceive(ArrayList<KChartModel> models) {
        // All three overrides only delegate, so a change inside StockKLineFragment's handlers
        // takes effect here without edits; a new subscriber method added there needs a matching
        // override here.
        super.kChartDataReceive(models);
    }

    @Override
    @Subscribe
    public void onSelected(SelectedEvent selectedEvent) {
        super.onSelected(selectedEvent);
    }

    @Override
    @Subscribe
    public void touchEvent(TouchEvent touchEvent) {
        super.touchEvent(touchEvent);
    }
}
