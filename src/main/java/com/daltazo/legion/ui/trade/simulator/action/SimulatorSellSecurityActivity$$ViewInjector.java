/*
 * Wires SimulatorSellSecurityActivity's views through a ButterKnife Finder. inject looks up three
 * required views by id, casts them into the activity's fields and routes list item clicks to the
 * activity's itemClick. reset nulls the same fields so the activity no longer holds the views.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.ClearEditText;
import com.daltazo.legion.ui.widget.LegionCashBar;

public class SimulatorSellSecurityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SimulatorSellSecurityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lc_cash_bar, "field 'lcCashBar'");
    target.lcCashBar = (LegionCashBar) view;
    view = finder.findRequiredView(source, R.id.et_stock_symbol, "field 'etStockSymbol'");
    target.etStockSymbol = (ClearEditText) view;
    // The description names both the field and the listener method, so an error for a missing view
    // reports both.
    view = finder.findRequiredView(source, R.id.list_filter_stocks, "field 'listFilterStocks' and method 'itemClick'");
    target.listFilterStocks = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Passes the click arguments through unchanged; the activity reads the clicked row from
          // the adapter by position.
          target.itemClick(p0, p1, p2, p3);
        }
      });
  }

  public static void reset(SimulatorSellSecurityActivity target) {
    target.lcCashBar = null;
    target.etStockSymbol = null;
    target.listFilterStocks = null;
  }
}
