/*
 * Connects SimulatorHomeFragment to its views: inject looks up five ids in the source tree and
 * stores two of those views in the fragment's fields. It attaches click listeners to four views,
 * and each listener calls the matching fragment method. reset clears the two stored references.
 * The target parameter is final so the anonymous listeners can capture it.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XScrollView;

public class SimulatorHomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,final SimulatorHomeFragment target,Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of the five
    // ids must exist in the source tree by the time inject runs.
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    // castView lets the generic result be assigned to the XScrollView field without a written
    // cast; the real type check still happens at this assignment, so a view of another type throws
    // ClassCastException here.
    target.slvParent = castView(view);
    view = finder.findRequiredView(source, R.id.tv_manager_portfolio, "field 'managerPortfolio' and method 'created_mock_trade_portfolio'");
    target.managerPortfolio = (TextView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.created_mock_trade_portfolio();
      }
    });
    // The three button views and the stock-sell view are never stored; only their listeners are
    // kept, through the views themselves.
    view = finder.findRequiredView(source, R.id.btn_broker_menu, "method 'goPortfolioHistory'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.goPortfolioHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_transfer, "method 'goToTransfer'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.goToTransfer();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stock_buy, "method 'goToStockBuy'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.goToStockBuy();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stock_sell, "method 'goToStockSell'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.goToStockSell();
      }
    });
  }

  @SuppressWarnings("unchecked")
  private static <T> T castView(View view) {
    return (T) view;
  }

  /**
   * Only the two stored fields are nulled; the click listeners stay attached to views that the
   * fragment no longer references.
   */
  public static void reset(SimulatorHomeFragment target) {
    target.slvParent = null;
    target.managerPortfolio = null;
  }
}
