/*
 * Buy screen for the real trading account, built on StockTradeActivity. onViewCreate sets the
 * layout, finds the bottom quote fragment and registers this activity as the keyboard's position
 * lister. Each MarketData event goes to both the bottom view and the shared tradeObserver.
 * doTrading reads the stock, quantity and price back from tradeObserver and places a BUY order
 * through the gateway's Placement delegate. On success it switches to the trading home tab. A
 * progress dialog covers the request from before the task starts until onFinally.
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

public class StockBuyActivity extends StockTradeActivity implements PopTradeKeyBoard.SecurityPositionLister {


    @Inject
    MainTabbarIndicator mainTabbarIndicator;

    @Override
    protected void bindDataToView(View inflate) {
        // The base class binds the dialog first, then only the title is replaced with the buy
        // wording.
        super.bindDataToView(inflate);
        TextView tvTitle = ButterKnife.findById(inflate, R.id.tv_title);
        tvTitle.setText(R.string.title_dialog_buy);
    }

    @Override
    protected void doTrading() {
        // The progress dialog is shown before execute so it already covers the request when call()
        // starts.
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_buy);
        new SessionIllegalAsyncTask<String>() {
            @Override
            public String call() throws Exception {
                // The PlacementRequest only collects the values; placement is called with the
                // values read back from it, not with the object.
                PlacementRequest placementRequest = new PlacementRequest();
                placementRequest.setSymbol(tradeObserver.getStock().getSymbol());
                placementRequest.setSecurityId(tradeObserver.getStock().getSecurityId());
                placementRequest.setExchange(tradeObserver.getStock().getExchange());
                placementRequest.setQuantity(tradeObserver.getInputQuantity());
                // Only a limit order carries a price. For example, with priceType
                // "PRICE_TYPE_PLACEMENT_LIMIT" and input "12.50", the price sent is 12.5. For any
                // other type the request's price is left unset and that value is sent. Price text
                // that is empty or not numeric makes parseDouble throw, which fails the call.
                if ("PRICE_TYPE_PLACEMENT_LIMIT".equals(priceType)) {
                    placementRequest.setPrice(Double.parseDouble(tradeObserver.getInputPrice()));
                }
                // priceType is passed as well as the request, so the gateway knows the order kind.
                // Placed in the real account with the trade password kept since the broker login;
                // a fresh request id makes each confirm a separate order.
                TradeAccountResult account = tradeAccountDataProvider.getActualTradeAccount();
                legionHttpOutboundGateway.delegate(Placement.class).placement(placementRequest.getSecurityId(), Placement.BUY,
                        priceType, placementRequest.getPrice(), placementRequest.getQuantity(), account.getTradingId(),
                        account.getPwd(), UUID.randomUUID().toString());
                // The empty string is only a placeholder result; onSuccess does not read it.
                return "";
            }

            @Override
            protected void onSuccess(String emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                // The app switches to the trading home tab first, then the toast reports that the
                // order was placed.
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
                // onFinally is where the dialog shown before execute is dismissed.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void toTradingHome() {
        mainTabbarIndicator.toTradingHome();
    }

    @Subscribe
    public void recieve(MarketData marketData) {
        bottomView.bindData(marketData);
        tradeObserver.setMarketData(marketData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds this activity's annotated views after super.onCreate has done the base
        // setup.
        ButterKnife.bind(this);
    }

    @Override
    protected String getFormatQuantity() {
        // The label is filled from tradeObserver's available buy quantity, so it reflects the
        // latest data the observer holds.
        return getString(R.string.format_buy_quantity, tradeObserver.getAvailableBuyQuantity());
    }

    @Override
    protected void onViewCreate() {
        // bottomView is looked up in the layout that was just set, so setContentView must come
        // before findFragmentById.
        setContentView(R.layout.activity_mock_trade_stock_buy);
        setTitle(R.string.title_stock_buy);
        bottomView = (SecurityTradeBottomView) getSupportFragmentManager()
                .findFragmentById(R.id.fg_security_trade_bottom);
        // Registering this activity lets the trade keyboard ask getQuantity for the amount
        // available to buy.
        popSecurityTradeKeyBoard.setLister(this);
    }


    @Override
    public BigDecimal getQuantity() {
        // The available buy quantity is wrapped as a BigDecimal for the keyboard's position
        // lister.
        return new BigDecimal(tradeObserver.getAvailableBuyQuantity());
    }

}
