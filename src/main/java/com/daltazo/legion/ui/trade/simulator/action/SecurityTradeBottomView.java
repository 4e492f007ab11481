/*
 * This fragment is the quote panel at the bottom of the simulated buy and sell screens. bindData
 * writes a MarketData snapshot into text fields, and the parent activity calls it with each quote
 * it receives. When a MarketData event comes in through marketDataReceive, loadData fetches minute
 * bars for that security on a background task and draws them in the minute chart. onCreateView
 * binds the view fields and onDestroyView unbinds them, so each view field is non-null only
 * between those two calls.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.http.apis.marketdata.MinuteData;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.chart.stockChart.MinuteChart;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.util.DecimalUtils;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * 模拟帐户交易底部信息展示
 */
public class SecurityTradeBottomView extends LegionFragment{

    /**
     * Filled by the Dagger adapter. loadData uses it off the UI thread to query minute bars.
     */
    @Inject MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;

    @Bind(R.id.tv_label_marketdate) TextView tvLabelMarketdate;
    @Bind(R.id.tv_stock_price) TextView tvStockPrice;
    @Bind(R.id.tv_profit_rate) TextView tvProfitRate;
    @Bind(R.id.tv_profit) TextView tvProfit;

    @Bind(R.id.tv_hight) TextView tvHight;
    @Bind(R.id.tv_low) TextView tvLow;

    @Bind(R.id.tv_open) TextView tvOpen;
    @Bind(R.id.tv_pre_close) TextView tvPreClose;

    @Bind(R.id.tv_today_volume) TextView tvTodayVolume;
    @Bind(R.id.tv_today_amount) TextView tvTodayAmount;

    @Bind(R.id.lc_minute) MinuteChart lcMinute;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied.
        View view = inflater.inflate(R.layout.layout_security_trade_bottom, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * This runs when a MarketData event is posted on the Otto bus. Each event starts a new
     * minute-data request.
     */
    @Subscribe
    public void marketDataReceive(final MarketData marketData){
        loadData(marketData);
    }

    private void loadData(final MarketData marketData){
        // lcMinute is null before onCreateView and after onDestroyView. In that case no request is
        // made.
        if(lcMinute != null){
            new SafeAsyncTask<List<MinuteData>>(){

                @Override
                public List<MinuteData> call() throws Exception {
                    // SafeAsyncTask runs call on a background thread. A failed query skips
                    // onSuccess, so the chart is left as it was.
                    return marketDataHttpOutboundGateway.queryMinuteData(marketData.getSecurityId());
                }

                @Override
                protected void onSuccess(List<MinuteData> minuteDatas) throws Exception {
                    super.onSuccess(minuteDatas);
                    // The view may be destroyed while the request is in flight. Re-checking here
                    // keeps a late result from drawing on a chart that has been unbound.
                    if(lcMinute == null){
                        return;
                    }
                    lcMinute.setOnlyShowMinMax(true);
                    // The previous close is passed with the bars and is the chart's reference
                    // level.
                    lcMinute.drawMinuteLine(minuteDatas, marketData.getPreClosed());
                    lcMinute.setDrawXLabels(true);
                    lcMinute.setVerticalLineNumber(4);
                }

                @Override
                protected void onFinally() throws RuntimeException {
                    super.onFinally();
                }
            }.execute();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind calls the generated reset, which nulls every bound view.
        ButterKnife.unbind(this);
    }

    /**
     * Call this only while the view is bound. It reads the view fields directly and has no null
     * checks.
     */
    public void bindData(MarketData marketData){
        // The quote's fields arrive as the server formatted them; only amount and volume are
        // turned into their display units here.
        tvTodayAmount.setText(MarketDataFormat.formatAmount(marketData.getAmount()));
        // The volume string is parsed as a double, and text that does not parse counts as 0. It is
        // then narrowed to float before being formatted with a unit.
        tvTodayVolume.setText(MarketDataFormat.formatVolumeHandAddUnit(DecimalUtils.parseDoubleWithDefault(marketData.getVolume(), 0).floatValue()));

        tvPreClose.setText(marketData.getPreClose());
        tvOpen.setText(marketData.getOpen());

        tvHight.setText(marketData.getDayHigh());
        tvLow.setText(marketData.getDayLow());

        tvProfit.setText(marketData.getDailyChange());
        // The change rate is shown as given with a percent sign appended, so "1.25" is displayed
        // as "1.25%".
        tvProfitRate.setText(marketData.getDailyChangePercent() + "%");

        tvStockPrice.setText(marketData.getPrice());
    }
}
