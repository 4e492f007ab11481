/*
 * Attaches SecurityTradeFilterActivity to its layout. The cash bar, the symbol input and the
 * result list are stored on the target. Touches on the input go to onTouch and taps on the list go
 * to itemClick. unbind drops the three references.
 */
package com.daltazo.legion.ui.security;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.widget.LegionCashBar;
import com.daltazo.widget.mywidget.ClearEditText;

/**
 * Binds views by id; findRequiredView fails with the given description if the layout lacks the id.
 */
public class SecurityTradeFilterActivity$$ViewBinder<T extends SecurityTradeFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lc_cash_bar, "field 'lcCashBar'");
    target.lcCashBar = finder.<LegionCashBar>castView(view, R.id.lc_cash_bar, "field 'lcCashBar'");
    // One lookup serves both the field and the touch listener, so the description names both.
    view = finder.findRequiredView(source, R.id.et_stock_symbol, "field 'mEtStockSymbol' and method 'onTouch'");
    target.mEtStockSymbol = finder.<ClearEditText>castView(view, R.id.et_stock_symbol, "field 'mEtStockSymbol'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        // The boolean from onTouch is returned as it is. Returning true consumes the event, so the
        // EditText's own touch handling, such as placing the cursor, does not run.
        return target.onTouch();
      }
    });
    view = finder.findRequiredView(source, R.id.list_filter_stocks, "field 'mListFilterStocks' and method 'itemClick'");
    target.mListFilterStocks = finder.<ListView>castView(view, R.id.list_filter_stocks, "field 'mListFilterStocks'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments pass through unchanged: the list, the row view, the position and the
        // row id.
        target.itemClick(p0, p1, p2, p3);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.lcCashBar = null;
    target.mEtStockSymbol = null;
    target.mListFilterStocks = null;
  }
}
