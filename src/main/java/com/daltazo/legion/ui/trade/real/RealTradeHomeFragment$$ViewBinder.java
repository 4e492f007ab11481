/*
 * Wires five buttons of the real-trade home layout to the fragment: refresh, broker menu,
 * transfer, buy and sell. Every lookup is required, so a layout missing any of these ids makes
 * bind throw with the quoted method name. Each listener is a DebouncingOnClickListener, so a
 * second tap arriving before the first click has been handled is ignored.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * Forwards each button's click to the fragment method of the same name; the fragment keeps no
 * view fields, so unbind has nothing to clear.
 */
public class RealTradeHomeFragment$$ViewBinder<T extends RealTradeHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the listeners capture target, not the view.
        View view;
        view = finder.findRequiredView(source, R.id.btn_trade_refresh, "method 'refresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_broker_menu, "method 'goToBrokerMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToBrokerMenu();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_transfer, "method 'goToTransfer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToTransfer();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_stock_buy, "method 'goToStockBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToStockBuy();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_stock_sell, "method 'goToStockSell'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToStockSell();
            }
        });
    }

    /**
     * Listeners stay attached and keep a reference to target for as long as the views live.
     */
    @Override
    public void unbind(T target) {
    }
}
