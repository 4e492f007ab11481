/*
 * Buy side of the simulated-account trade screen, built on SimulatorTradeActivity. Each MarketData
 * event refreshes the bottom quote fragment and the shared tradeObserver. getPrice takes its
 * default from the best ask, and getQuantity reports the quantity available to buy. On confirm,
 * doTrading sends a BUY placement on a background task, shows progress until the task finishes,
 * and on success switches to the trading home tab.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.SimulatorApi;
import com.daltazo.legion.http.apis.legion.trade.PlacementRequest;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.trade.PopTradeKeyBoard;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 模拟帐户买入
 */
public class SimulatorBuyActivity extends SimulatorTradeActivity implements PopTradeKeyBoard.SecurityPositionLister {
    /**
     * Used after a successful order to switch to the trading home tab.
     */
    @Inject MainTabbarIndicator mainTabbarIndicator;

    /**
     * Relabels the confirm dialog's title as a buy after the superclass has filled in the dialog.
     */
    @Override
    protected void bindDataToView(View inflate) {
        super.bindDataToView(inflate);
        TextView title = (TextView) ButterKnife.findById(inflate, R.id.tv_title);
        title.setText(R.string.title_dialog_buy);
    }

    /**
     * The best ask is preferred, and an ask of 0 means no ask is quoted. For example, ask 0 with
     * last price "10.20" gives "10.20", while ask 10.25 gives the ask string.
     */
    @Override
    protected String getPrice() {
        double askPrice1 = tradeObserver.getMarketData().getAskPrice1d();
        return askPrice1 == 0 ? tradeObserver.getMarketData().getPrice() : tradeObserver.getMarketData().getAskPrice1();
    }

    @Override
    protected void doTrading() {
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_buy);
        // SessionIllegalAsyncTask runs call off the UI thread. Exceptions go to onException, and
        // onFinally runs after either outcome.
        new SessionIllegalAsyncTask<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                PlacementRequest request = new PlacementRequest();
                request.setSymbol(tradeObserver.getStock().getSymbol());
                request.setSecurityId(tradeObserver.getStock().getSecurityId());
                request.setExchange(tradeObserver.getStock().getExchange());
                request.setQuantity(tradeObserver.getInputQuantity());
                // Only limit orders carry a price. For any other priceType, the request's price is
                // left at its default.
                if ("PRICE_TYPE_PLACEMENT_LIMIT".equals(priceType)) {
                    // Input that is not a number throws NumberFormatException here. It ends in
                    // onException and is shown as a toast.
                    request.setPrice(Double.parseDouble(tradeObserver.getInputPrice()));
                }
                //模拟买入 调用服务
                // tradingId 0 names the user's own simulated account; a fresh requestId per
                // confirm lets the server tell a resent request from a new order.
                legionHttpOutboundGateway.delegate(SimulatorApi.class).placement(0, UUID.randomUUID().toString(),
                        request.getSecurityId(), "BUY", priceType, request.getPrice(), request.getQuantity());
                // The task reports true whenever placement returns without throwing. The value
                // itself is not used.
                return true;
            }

            @Override
            protected void onSuccess(Boolean emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                toTradingHome();
                toast("委托成功");
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // The progress dialog is hidden here after success and after failure.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void toTradingHome() {
        mainTabbarIndicator.toTradingHome();
    }

    /**
     * Each quote updates both the bottom fragment and the observer, so the default price and the
     * quantity that can be bought follow the latest data.
     */
    @Subscribe
    public void recieve(MarketData marketData) {
        bottomView.bindData(marketData);
        tradeObserver.setMarketData(marketData);
    }

    @Override
    protected void onViewCreate() {
        setContentView(R.layout.activity_mock_trade_stock_buy);
        setTitle(R.string.title_stock_buy);
        // The bottom view is the fragment declared in the layout. It must exist there, because
        // recieve calls it without a null check.
        bottomView = (SecurityTradeBottomView) getSupportFragmentManager().findFragmentById(R.id.fg_security_trade_bottom);
        // Sets this activity as the keyboard's lister, so the keyboard takes its quantity limit
        // from getQuantity.
        popSecurityTradeKeyBoard.setLister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the activity's content view, so it is bound only after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public BigDecimal getQuantity() {
        // The available buy quantity is taken from the observer and wrapped as a BigDecimal for
        // the keyboard.
        return new BigDecimal(tradeObserver.getAvailableBuyQuantity());
    }

    @Override
    protected String getFormatQuantity() {
        // The available quantity is inserted into the format_buy_quantity string resource.
        return getString(R.string.format_buy_quantity, tradeObserver.getAvailableBuyQuantity());
    }

}
