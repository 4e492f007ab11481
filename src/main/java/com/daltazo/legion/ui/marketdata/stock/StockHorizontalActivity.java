/*
 * Fills the landscape chart area fl_kchart for a stock or fund and passes bus events to the base
 * screen: each MarketData goes to bindView, and each VisibilityEvent from the K-line fragment goes
 * to the tool bar.
 */
package com.daltazo.legion.ui.marketdata.stock;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.chart.SecurityConst;
import com.daltazo.legion.ui.marketdata.SecurityHorizontalActivity;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.events.VisibilityEvent;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKChartHorizontalFragment;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockMinuteHorizontalFragment;
import com.squareup.otto.Subscribe;

/**
 * Landscape screen of a stock or a fund: the minute chart with the five levels, or the K-lines;
 * the security id comes from the extra "__securityId__" set by StockActivity.
 */
public class StockHorizontalActivity extends SecurityHorizontalActivity {
    private static final String STOCK_MINUTE = "stockMinute";

    @Override
    public void showMinuteLine() {
        // Looks the minute fragment up by tag and creates one only when none is held, so the
        // manager's copy is reused rather than doubled.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(STOCK_MINUTE);
        if (fragment == null) {
            fragment = new StockMinuteHorizontalFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_kchart, fragment, STOCK_MINUTE).commit();
    }

    @Override
    public void showKLine(String period) {
        // K-line fragments get no tag and are built anew each time.
        StockKChartHorizontalFragment fragment = new StockKChartHorizontalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SecurityConst.SECURITY_ID, getIntent().getStringExtra(SecurityConst.SECURITY_ID));
        // false marks a security rather than an index, so prices are adjusted forward.
        bundle.putBoolean(StockKChartHorizontalFragment.INDEX, false);
        bundle.putString("period", period);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_kchart, fragment).commit();
    }

    @Subscribe
    public void marketDataReceive(MarketData marketData) {
        bindView(marketData);
    }

    @Subscribe
    public void visibility(VisibilityEvent event) {
        // A long press on the K-line posts GONE and the release posts VISIBLE.
        setToolBarVisible(event.getValue());
    }
}
