/*
 * Looks up the sell screen's cash bar, symbol input and filtered stock list in the bound source
 * and casts each one into the activity's field. It then routes list item clicks to the activity.
 * unbind later clears the same three fields.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.widget.LegionCashBar;
import com.daltazo.widget.mywidget.ClearEditText;

public class SimulatorSellSecurityActivity$$ViewBinder<T extends SimulatorSellSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when this id is absent from
    // the layout, so a missing view fails the whole bind rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.lc_cash_bar, "field 'lcCashBar'");
    target.lcCashBar = finder.<LegionCashBar>castView(view, R.id.lc_cash_bar, "field 'lcCashBar'");
    view = finder.findRequiredView(source, R.id.et_stock_symbol, "field 'etStockSymbol'");
    target.etStockSymbol = finder.<ClearEditText>castView(view, R.id.et_stock_symbol, "field 'etStockSymbol'");
    // Item clicks are passed to itemClick with their arguments unchanged.
    view = finder.findRequiredView(source, R.id.list_filter_stocks, "field 'listFilterStocks' and method 'itemClick'");
    target.listFilterStocks = finder.<ListView>castView(view, R.id.list_filter_stocks, "field 'listFilterStocks'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // target is captured as final, so the listener keeps reaching the activity for as long as
        // the list holds it, unbind included.
        target.itemClick(p0, p1, p2, p3);
      }
    });
  }

  /**
   * Drops the view references so they are not held after the views are gone.
   */
  @Override public void unbind(T target) {
    target.lcCashBar = null;
    target.etStockSymbol = null;
    target.listFilterStocks = null;
  }
}
