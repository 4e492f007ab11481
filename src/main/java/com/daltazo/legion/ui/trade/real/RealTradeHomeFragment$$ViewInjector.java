/*
 * Wires the fragment's five buttons to its handler methods. inject looks up each view by id in the
 * source and attaches a click listener that calls the matching method on the target, ignoring the
 * clicked view.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RealTradeHomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RealTradeHomeFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and the description string names the method in
    // that error, so every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_trade_refresh, "method 'refresh'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.refresh();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_broker_menu, "method 'goToBrokerMenu'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToBrokerMenu();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_transfer, "method 'goToTransfer'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToTransfer();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_stock_buy, "method 'goToStockBuy'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToStockBuy();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_stock_sell, "method 'goToStockSell'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToStockSell();
        }
      });
  }

  /**
   * Nothing is cleared here because the fragment has no bound view fields, only click handlers,
   * and those listeners stay on the views themselves.
   */
  public static void reset(RealTradeHomeFragment target) {
  }
}
