/*
 * Binds the views of a SimulatorTradeActivity layout to its fields and routes view events to its
 * methods, using Butter Knife's Finder to look up each id in the given source. inject must run
 * once the layout exists, because findRequiredView throws for a missing id. The quoted
 * description, which names the field or method, goes into that error. reset nulls every view field
 * that inject assigned, so the activity no longer holds the views. The listeners stay attached to
 * the views themselves.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.widget.LegionCashBar;

public class SimulatorTradeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SimulatorTradeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'onTouch'");
    target.etQuantity = (EditText) view;
    // Touches on the quantity field go to the activity's onTouch. Its return value tells Android
    // whether the touch was consumed, and the activity always returns true, so the EditText's
    // default touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch();
      }
    });
    target.mTvAmount = (TextView) finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tv_select_stock, "field 'mTvSymbol' and method 'selectStock'");
    target.mTvSymbol = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.selectStock();
        }
      });
    // castView lets the compiler infer LegionCashBar from the field type, so no explicit cast is
    // written here.
    target.mLcCashBar = castView(finder.findRequiredView(source, R.id.lc_cash_bar, "field 'mLcCashBar'"));
    view = finder.findRequiredView(source, R.id.tv_limitDown_price, "field 'tvLimitDownPrice'");
    target.tvLimitDownPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_limitUp_price, "field 'tvLimitUpPrice'");
    target.tvLimitUpPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_available_quantity, "field 'tvAvailableQuantity'");
    target.tvAvailableQuantity = (TextView) view;
    // The add, subtract and trade buttons have no fields. They are looked up only so that click
    // listeners can be attached.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'priceAdd'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.priceAdd();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_subtract, "method 'priceSubtract'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.priceSubtract();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_trade_action, "method 'tradeAction'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.tradeAction();
        }
      });
  }

  /**
   * Unchecked generic cast: because of erasure, a view of the wrong type fails with
   * ClassCastException at the assignment in inject, not inside this method.
   */
  @SuppressWarnings("unchecked")
  private static <T> T castView(View view) {
    return (T) view;
  }

  public static void reset(SimulatorTradeActivity target) {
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
