/*
 * Wires the stock filter screen's views to its fields and handlers: bind looks up three required
 * views in the given source, stores the edit text and the list in the activity, and forwards
 * touch, item click and click events to the activity's onTouch, itemClick and emptySearchHistory.
 * unbind clears only the two stored view fields; the listeners stay attached.
 */
package com.daltazo.legion.ui.security;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.ClearEditText;

public class StockFilterActivity$$ViewBinder<T extends StockFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_stock_symbol, "field 'mEtStockSymbol' and method 'onTouch'");
    target.mEtStockSymbol = (ClearEditText) finder.castView(view, R.id.et_stock_symbol, "field 'mEtStockSymbol'");
    // The listener returns whatever target.onTouch returns, and that method always returns true,
    // so every touch on the symbol field counts as consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.list_filter_stocks, "field 'mListFilterStocks' and method 'itemClick'");
    target.mListFilterStocks = (ListView) finder.castView(view, R.id.list_filter_stocks, "field 'mListFilterStocks'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
          ) {
        target.itemClick(p0, p1, p2, p3);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_empty_search_history, "method 'emptySearchHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.emptySearchHistory();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtStockSymbol = null;
    target.mListFilterStocks = null;
  }
}
