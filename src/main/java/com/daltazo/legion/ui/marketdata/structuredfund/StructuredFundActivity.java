/*
 * Reuses the whole stock screen and changes two hooks: bindExtra writes the IOPV and discount rate
 * into the fourth row, and isShowFiveHand drops the five levels for one fund type.
 */
package com.daltazo.legion.ui.marketdata.structuredfund;

import android.text.TextUtils;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.events.RefreshEvent;
import com.daltazo.legion.ui.marketdata.stock.StockActivity;
import com.squareup.otto.Subscribe;

/**
 * Detail screen of a traded fund (structured, closed-end, ETF, LOF, money market): the stock
 * screen, with the fund's estimated unit value and its premium or discount in place of turnover
 * and market value. A structured fund shows its minute chart without the five levels.
 */
public class StructuredFundActivity extends StockActivity {

    @Override
    protected boolean isShowFiveHand() {
        // 分级基金不显示5档行情
        return !"STRUCTURED_FUND".equals(getSecurity().getType());
    }

    @Override
    protected void bindExtra(MarketData marketData) {
        tvLabelExtra1.setText(R.string.market_iopv);
        // getFormatIopv is shown as given, or market_no_value when empty.
        tvExtra1.setText(textOrDash(marketData.getFormatIopv()));
        tvLabelExtra2.setText(R.string.market_discount_rate);
        // As with turnover, the percent sign appears only with a value: "1.25" shows "1.25%".
        tvExtra2.setText(TextUtils.isEmpty(marketData.getDiscountRate()) ? getString(R.string.market_no_value)
                : marketData.getDiscountRate() + "%");
    }

    /*
     * Otto finds only the @Subscribe methods a class declares itself, so the inherited ones are
     * declared again here.
     */

    @Override
    @Subscribe
    public void refresh(RefreshEvent ev) {
        super.refresh(ev);
    }

    @Override
    @Subscribe
    public void dataToUIView(MarketData marketData) {
        super.dataToUIView(marketData);
    }
}
