/*
 * Sell screen for the real trading account, built on StockTradeActivity and mirroring the buy
 * screen. onViewCreate sets the sell layout, finds the bottom quote fragment and registers this
 * activity as the keyboard's position lister. Incoming MarketData updates tradeObserver and the
 * bottom view. doTrading places a SELL order through the gateway's Placement delegate using the
 * stock, quantity and price held by tradeObserver, then switches to the trading home tab. A
 * progress dialog covers the request until onFinally.
 */
package com.daltazo.legion.ui.trade.real.action;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.trade.Placement;
import com.daltazo.legion.http.apis.legion.trade.PlacementRequest;
import com.daltazo.legion.http.apis.legion.trade.TradeAccountResult;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.trade.PopTradeKeyBoard;
import com.daltazo.legion.ui.trade.simulator.action.SecurityTradeBottomView;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.UUID;

import javax.inject.Inject;

public class StockSellActivity extends StockTradeActivity implements PopTradeKeyBoard.SecurityPositionLister {


    @Inject
    MainTabbarIndicator mainTabbarIndicator;

    @Override
    protected void onViewCreate() {
        // bottomView is found in this layout, so setContentView has to run before the fragment
        // lookup.
        setContentView(R.layout.activity_mock_trade_stock_sell);
        setTitle(R.string.title_stock_sell);
        bottomView = (SecurityTradeBottomView) getSupportFragmentManager()
                .findFragmentById(R.id.fg_security_trade_bottom);
        // Registering this activity lets the trade keyboard ask getQuantity for the quantity
        // available to sell.
        popSecurityTradeKeyBoard.setLister(this);
    }


    @Subscribe
    public void recieve(MarketData marketData) {
        // Otto subscriber for MarketData. tradeObserver stores the quote used later for the order,
        // and the bottom view displays it.
        tradeObserver.setMarketData(marketData);
        bottomView.bindData(marketData);
    }

    @Override
    protected void doTrading() {
        // The progress dialog is shown on the calling thread before execute and is dismissed in
        // onFinally.
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_sell);
        new SessionIllegalAsyncTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PlacementRequest placementRequest = new PlacementRequest();
                placementRequest.setSymbol(tradeObserver.getStock().getSymbol());
                placementRequest.setSecurityId(tradeObserver.getStock().getSecurityId());
                placementRequest.setExchange(tradeObserver.getStock().getExchange());
                placementRequest.setQuantity(tradeObserver.getInputQuantity());
                // Only a limit order parses the entered price. For example, "8.30" becomes 8.3.
                // For other price types the request's price is left unset and passed on as is.
                // Non-numeric price text makes parseDouble throw and fails the call.
                if ("PRICE_TYPE_PLACEMENT_LIMIT".equals(priceType)) {
                    placementRequest.setPrice(Double.parseDouble(tradeObserver.getInputPrice()));
                }
                // Placed in the real account with the trade password kept since the broker login;
                // a fresh request id makes each confirm a separate order.
                TradeAccountResult account = tradeAccountDataProvider.getActualTradeAccount();
                // Placement.SELL is the only argument that differs from the buy path; every other
                // argument is built the same way.
                legionHttpOutboundGateway.delegate(Placement.class).placement(placementRequest.getSecurityId(), Placement.SELL,
                        priceType, placementRequest.getPrice(), placementRequest.getQuantity(), account.getTradingId(),
                        account.getPwd(), UUID.randomUUID().toString());
                // true is only a placeholder result; onSuccess does not use it.
                return true;
            }

            @Override
            protected void onSuccess(Boolean emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                // After a successful sell the app goes to the trading home tab, then toasts that
                // the order was placed.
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
                // The dialog shown at the start of doTrading is hidden here.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    @Override
    protected void bindDataToView(View inflate) {
        // The base class binds the dialog view, and then only its title is changed to the sell
        // wording.
        super.bindDataToView(inflate);
        TextView title = ButterKnife.findById(inflate, R.id.tv_title);
        title.setText(getString(R.string.title_dialog_sell));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife binds this activity's annotated views after super.onCreate has finished the
        // base setup.
        ButterKnife.bind(this);
    }

    @Override
    protected String getFormatQuantity() {
        // The label uses tradeObserver's available sell quantity, not the buy quantity used on the
        // buy screen.
        return getString(R.string.format_sell_quantity, tradeObserver.getAvailableSellQuantity());
    }


    @Override
    public BigDecimal getQuantity() {
        // The available sell quantity is wrapped as a BigDecimal for the keyboard's position
        // lister.
        return new BigDecimal(tradeObserver.getAvailableSellQuantity());
    }
}
