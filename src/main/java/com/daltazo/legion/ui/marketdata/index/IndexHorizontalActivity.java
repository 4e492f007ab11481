/*
 * Landscape chart screen for a security. It swaps fl_kchart between a single tagged minute
 * fragment and new K-line fragments, and takes the security id from its launching Intent.
 * MarketData events from the bus are passed to bindView, and VisibilityEvent values set the
 * toolbar's visibility.
 */
package com.daltazo.legion.ui.marketdata.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.marketdata.SecurityHorizontalActivity;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.events.VisibilityEvent;
import com.daltazo.legion.ui.marketdata.index.fragments.IndexMinuteHorizontalFragment;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKChartHorizontalFragment;
import com.squareup.otto.Subscribe;

public class IndexHorizontalActivity extends SecurityHorizontalActivity {
    private static final String INDEX_MINUTE = "indexMinute";

    @Override
    public void showMinuteLine() {
        // Reuses a minute fragment already registered under the INDEX_MINUTE tag instead of
        // creating one; unlike showKLine, it gives the fragment no arguments.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(INDEX_MINUTE);
        if (fragment == null) {
            fragment = new IndexMinuteHorizontalFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_kchart, fragment, INDEX_MINUTE).commit();
    }

    @Override
    public void showKLine(String period) {
        StockKChartHorizontalFragment fragment = new StockKChartHorizontalFragment();
        Bundle bundle = getBundle();
        bundle.putBoolean("index", true);
        bundle.putString("period", period);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_kchart, fragment).commit();
    }

    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        // Reads the id that IndexActivity.toLandSpaceStock puts under __securityId__;
        // getStringExtra gives null if the Intent lacks it.
        bundle.putString("__securityId__", getIntent().getStringExtra("__securityId__"));
        return bundle;
    }

    @Subscribe
    public void marketDataReceive(MarketData marketData) {
        bindView(marketData);
    }

    @Subscribe
    public void visibility(VisibilityEvent event) {
        setToolBarVisible(event.getValue());
    }
}
