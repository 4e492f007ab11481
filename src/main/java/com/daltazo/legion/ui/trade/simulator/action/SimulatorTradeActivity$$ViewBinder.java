/*
 * Binds the trade screen's price and quantity inputs, amount and symbol labels, cash bar,
 * limit-down, limit-up and available-quantity labels into the activity's fields. It also wires the
 * quantity field's touches, the symbol label's clicks and the add, subtract and trade buttons to
 * the activity's methods. Each id is looked up once, in the order written, and every handler
 * forwards to the target without passing the view or the event.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.widget.LegionCashBar;

/**
 * Serves the buy and sell screens too: ButterKnife falls back to this binder for subclasses that
 * have none of their own, so every id here must exist in both layouts.
 */
public class SimulatorTradeActivity$$ViewBinder<T extends SimulatorTradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.<EditText>castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'onTouch'");
    target.etQuantity = finder.<EditText>castView(view, R.id.et_quantity, "field 'etQuantity'");
    // Neither the view nor the MotionEvent is passed on, so target.onTouch() cannot tell a press
    // from a release and runs once for every event of the gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        // Returns whatever target.onTouch() returns. That is always true, so the quantity field
        // never receives the touch itself.
        return target.onTouch();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.<TextView>castView(view, R.id.tv_amount, "field 'mTvAmount'");
    // The same view serves as the symbol label and as the button that opens the stock picker.
    view = finder.findRequiredView(source, R.id.tv_select_stock, "field 'mTvSymbol' and method 'selectStock'");
    target.mTvSymbol = finder.<TextView>castView(view, R.id.tv_select_stock, "field 'mTvSymbol'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // fast double tap does not run selectStock twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectStock();
      }
    });
    view = finder.findRequiredView(source, R.id.lc_cash_bar, "field 'mLcCashBar'");
    target.mLcCashBar = finder.<LegionCashBar>castView(view, R.id.lc_cash_bar, "field 'mLcCashBar'");
    view = finder.findRequiredView(source, R.id.tv_limitDown_price, "field 'tvLimitDownPrice'");
    target.tvLimitDownPrice = finder.<TextView>castView(view, R.id.tv_limitDown_price, "field 'tvLimitDownPrice'");
    view = finder.findRequiredView(source, R.id.tv_limitUp_price, "field 'tvLimitUpPrice'");
    target.tvLimitUpPrice = finder.<TextView>castView(view, R.id.tv_limitUp_price, "field 'tvLimitUpPrice'");
    view = finder.findRequiredView(source, R.id.tv_available_quantity, "field 'tvAvailableQuantity'");
    target.tvAvailableQuantity = finder.<TextView>castView(view, R.id.tv_available_quantity, "field 'tvAvailableQuantity'");
    // The add, subtract and trade buttons are only wired to listeners. No field keeps them, so
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'priceAdd'");
    // The buttons are looked up only to attach listeners, but a missing id still fails the whole
    // bind, just like the fields above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.priceAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_subtract, "method 'priceSubtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.priceSubtract();
      }
    });
    // tradeAction receives no view, so the same handler serves whichever layout supplied
    // btn_trade_action.
    view = finder.findRequiredView(source, R.id.btn_trade_action, "method 'tradeAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tradeAction();
      }
    });
  }

  /**
   * Only the field references are cleared. Listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    // setOnClickListener and setOnTouchListener replace any earlier listener, so binding again
    // reassigns every field and swaps the listeners rather than stacking them.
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
