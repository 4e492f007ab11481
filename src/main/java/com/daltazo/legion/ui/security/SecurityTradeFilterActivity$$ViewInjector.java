/*
 * Binds SecurityTradeFilterActivity's cash bar, symbol field and result list to the views with
 * matching ids under source. It sends touches on the field to target.onTouch and item clicks on
 * the list to target.itemClick. Each lookup is required, so a layout missing any of the three ids
 * fails here, and the quoted description names the field. reset only clears the three references;
 * the listeners stay on the views.
 */
package com.daltazo.legion.ui.security;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.ClearEditText;
import com.daltazo.legion.ui.widget.LegionCashBar;

public class SecurityTradeFilterActivity$$ViewInjector {

public static void inject(ButterKnife.Finder finder, final SecurityTradeFilterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lc_cash_bar, "field 'lcCashBar'");
    target.lcCashBar = (LegionCashBar) view;
    view = finder.findRequiredView(source, R.id.et_stock_symbol, "field 'mEtStockSymbol' and method 'onTouch'");
    target.mEtStockSymbol = (ClearEditText) view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View p0,
        MotionEvent p1) {
        // Whatever onTouch returns is passed back, so returning true consumes the touch.
        return target.onTouch();
      }
    });
    view = finder.findRequiredView(source, R.id.list_filter_stocks, "field 'mListFilterStocks' and method 'itemClick'");
    target.mListFilterStocks = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.itemClick(p0, p1, p2, p3);
        }
      });
  }

  public static void reset(SecurityTradeFilterActivity target) {
    target.lcCashBar = null;
    target.mEtStockSymbol = null;
    target.mListFilterStocks = null;
  }
}
