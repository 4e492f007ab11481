/*
 * Stores the simulator home's scroll view and manager-portfolio label on the fragment and routes
 * five clicks to it: the label calls created_mock_trade_portfolio, and the other buttons call
 * goPortfolioHistory, goToTransfer, goToStockBuy and goToStockSell. The button ids are the same as
 * in the real-trade home binder, but btn_broker_menu here leads to goPortfolioHistory rather than
 * a broker menu. All clicks are debounced.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XScrollView;

public class SimulatorHomeFragment$$ViewBinder<T extends SimulatorHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids below tv_manager_portfolio live in the content layout, which onCreateView hands to
    // the scroll view before binding, so they are found in the same tree.
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = finder.<XScrollView>castView(view, R.id.slv_parent, "field 'slvParent'");
    // One lookup both stores the label and makes it clickable, so the failure text names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.tv_manager_portfolio, "field 'managerPortfolio' and method 'created_mock_trade_portfolio'");
    target.managerPortfolio = finder.<TextView>castView(view, R.id.tv_manager_portfolio, "field 'managerPortfolio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.created_mock_trade_portfolio();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_broker_menu, "method 'goPortfolioHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goPortfolioHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_transfer, "method 'goToTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToTransfer();
      }
    });
    // Buy and sell share the debounced listener type, so a quick second tap on either is dropped
    // while the first click is still being handled.
    view = finder.findRequiredView(source, R.id.btn_stock_buy, "method 'goToStockBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToStockBuy();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stock_sell, "method 'goToStockSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToStockSell();
      }
    });
  }

  /**
   * Clears only the two fields; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.slvParent = null;
    target.managerPortfolio = null;
  }
}
