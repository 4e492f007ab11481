/*
 * Binds the shared order form of the trade screens: price and quantity inputs, the amount, symbol,
 * cash bar, limit prices and available quantity, plus the price step, stock pick and submit
 * buttons. Every lookup is required, so the layout of any screen built on StockTradeActivity must
 * hold all of these ids. Clicks go through debounced listeners, while the quantity field takes raw
 * touch events whose handling is decided by the boolean onTouch returns.
 */
package com.daltazo.legion.ui.trade.real.action;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * Binds the order form of the buy and sell screens (they share it through this base class). The
 * quantity field's touches go to onTouch, which shows the trade keyboard.
 */
public class StockTradeActivity$$ViewBinder<T extends StockTradeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        // One lookup both stores the field and gets a listener, so the failure text names both.
        view = finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'onTouch'");
        target.etQuantity = finder.castView(view, R.id.et_quantity, "field 'etQuantity'");
        // A plain OnTouchListener, not debounced: it fires for every motion event of a gesture,
        // and a true result consumes the event so the EditText's own touch handling does not run.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
        target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
        // The symbol text view doubles as the stock picker button.
        view = finder.findRequiredView(source, R.id.tv_select_stock, "field 'mTvSymbol' and method 'selectStock'");
        target.mTvSymbol = finder.castView(view, R.id.tv_select_stock, "field 'mTvSymbol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectStock();
            }
        });
        view = finder.findRequiredView(source, R.id.lc_cash_bar, "field 'mLcCashBar'");
        target.mLcCashBar = finder.castView(view, R.id.lc_cash_bar, "field 'mLcCashBar'");
        view = finder.findRequiredView(source, R.id.tv_limitDown_price, "field 'tvLimitDownPrice'");
        target.tvLimitDownPrice = finder.castView(view, R.id.tv_limitDown_price, "field 'tvLimitDownPrice'");
        view = finder.findRequiredView(source, R.id.tv_limitUp_price, "field 'tvLimitUpPrice'");
        target.tvLimitUpPrice = finder.castView(view, R.id.tv_limitUp_price, "field 'tvLimitUpPrice'");
        view = finder.findRequiredView(source, R.id.tv_available_quantity, "field 'tvAvailableQuantity'");
        target.tvAvailableQuantity = finder.castView(view, R.id.tv_available_quantity, "field 'tvAvailableQuantity'");
        // priceAdd and priceSubtract are debounced, so rapid taps on either are dropped rather
        // than queued while a previous click is still being handled.
        view = finder.findRequiredView(source, R.id.btn_add, "method 'priceAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.priceAdd();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_subtract, "method 'priceSubtract'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.priceSubtract();
            }
        });
        // tradeAction submits the order; the debouncing keeps a quick double tap from calling it
        // twice before the first click is handled.
        view = finder.findRequiredView(source, R.id.btn_trade_action, "method 'tradeAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tradeAction();
            }
        });
    }

    /**
     * Only fields are cleared; the touch and click listeners stay on their views and still point
     * at the activity.
     */
    @Override
    public void unbind(T target) {
        target.etPrice = null;
        target.etQuantity = null;
        target.mTvAmount = null;
        target.mTvSymbol = null;
        target.mLcCashBar = null;
        target.tvLimitDownPrice = null;
        target.tvLimitUpPrice = null;
        target.tvAvailableQuantity = null;
    }
}
