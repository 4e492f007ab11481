/*
 * Sell side of the simulated-account trade screen, built on SimulatorTradeActivity. Each
 * MarketData event is stored in tradeObserver and then shown in the bottom quote fragment.
 * getPrice takes its default from the best bid, and getQuantity reports the quantity available to
 * sell. nextPageClass sends the next screen to SimulatorSellSecurityActivity. doTrading sends a
 * SELL placement on a background task, keeps a progress dialog up until the task ends, and on
 * success switches to the trading home tab.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.content.Intent;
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
 * 模拟帐户卖出
 */
public class SimulatorSellActivity extends SimulatorTradeActivity implements PopTradeKeyBoard.SecurityPositionLister {

    @Inject MainTabbarIndicator mainTabbarIndicator;

    @Override
    protected void nextPageClass(Intent intent) {
        // Overrides the target class of the intent the superclass builds, so the next page is
        // SimulatorSellSecurityActivity.
        intent.setClass(this, SimulatorSellSecurityActivity.class);
    }

    @Override
    protected void onViewCreate() {
        setContentView(R.layout.activity_mock_trade_stock_sell);
        setTitle(R.string.title_stock_sell);
        // The bottom quote fragment is taken from the layout. recieve calls it without a null
        // check, so the layout must declare it.
        bottomView = (SecurityTradeBottomView) getSupportFragmentManager().findFragmentById(R.id.fg_security_trade_bottom);
        // With this activity as the keyboard's lister, the keyboard's quantity limit comes from
        // getQuantity.
        popSecurityTradeKeyBoard.setLister(this);
    }

    @Subscribe
    public void recieve(MarketData marketData){
        // The observer is updated before the bottom view, so the sell price and quantity follow
        // the newest quote.
        tradeObserver.setMarketData(marketData);
        bottomView.bindData(marketData);
    }

    @Override
    protected void doTrading() {
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_sell);
        // call runs off the UI thread, failures reach onException, and onFinally runs on both
        // paths.
        new SessionIllegalAsyncTask<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                PlacementRequest request = new PlacementRequest();
                request.setSymbol(tradeObserver.getStock().getSymbol());
                request.setSecurityId(tradeObserver.getStock().getSecurityId());
                request.setExchange(tradeObserver.getStock().getExchange());
                request.setQuantity(tradeObserver.getInputQuantity());
                // A price is set only for limit orders. Other price types send the request's
                // default price.
                if ("PRICE_TYPE_PLACEMENT_LIMIT".equals(priceType)) {
                    // Non-numeric price input throws NumberFormatException. It reaches onException
                    // and is shown as a toast.
                    request.setPrice(Double.parseDouble(tradeObserver.getInputPrice()));
                }
                //模拟卖出调用服务
                // tradingId 0 names the user's own simulated account; a fresh requestId per
                // confirm lets the server tell a resent request from a new order.
                legionHttpOutboundGateway.delegate(SimulatorApi.class).placement(0, UUID.randomUUID().toString(),
                        request.getSecurityId(), "SELL", priceType, request.getPrice(), request.getQuantity());
                // The result is always true once placement returns. Failure is signalled only by
                // an exception.
                return true;
            }

            @Override
            protected void onSuccess(Boolean emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                mainTabbarIndicator.toTradingHome();
                toast("委托成功");
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Hiding here removes the progress dialog whether the order succeeded or failed.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }


    @Override
    protected void bindDataToView(View inflate) {
        super.bindDataToView(inflate);
        TextView title = (TextView) ButterKnife.findById(inflate, R.id.tv_title);
        // After the superclass fills the confirm dialog, its title is changed to the sell title.
        title.setText(getString(R.string.title_dialog_sell));
    }

    @Override
    protected String getPrice() {
        // The best bid is preferred, and a bid of 0 means none is quoted. For example, bid 0 with
        // last price "8.40" gives "8.40", while bid 8.38 gives the bid string.
        double bidPrice1 = tradeObserver.getMarketData().getBidPrice1d();
        return bidPrice1 == 0 ? tradeObserver.getMarketData().getPrice() : tradeObserver.getMarketData().getBidPrice1();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views in the content view, so it is bound after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public BigDecimal getQuantity() {
        // The available sell quantity comes from the observer, wrapped as a BigDecimal for the
        // keyboard.
        return new BigDecimal(tradeObserver.getAvailableSellQuantity());
    }

    @Override
    protected String getFormatQuantity() {
        // The available sell quantity fills the format_sell_quantity string resource.
        return getString(R.string.format_sell_quantity, tradeObserver.getAvailableSellQuantity());
    }

}
