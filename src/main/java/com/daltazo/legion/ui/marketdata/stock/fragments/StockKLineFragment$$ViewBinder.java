/*
 * Connects StockKLineFragment's view fields to the views of a freshly inflated layout by id, and
 * routes touches on ll_kline_chart to kChartTouch. unbind clears the same fields, and the
 * fragment's null checks on mLlContentView rely on that.
 */
package com.daltazo.legion.ui.marketdata.stock.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class StockKLineFragment$$ViewBinder<T extends com.daltazo.legion.ui.marketdata.stock.fragments.StockKLineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the field when the id is missing, so every
   * layout the fragment or its subclasses inflate must hold all these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
    // castView casts to the field's type and fails, naming the field, when the view is of another
    // type.
    target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'mLlContentView'");
    target.mLlContentView = finder.castView(view, R.id.ll_content_view, "field 'mLlContentView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'mTvOpen'");
    target.mTvOpen = finder.castView(view, R.id.tv_open, "field 'mTvOpen'");
    view = finder.findRequiredView(source, R.id.tv_high, "field 'mTvHigh'");
    target.mTvHigh = finder.castView(view, R.id.tv_high, "field 'mTvHigh'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'mTvLow'");
    target.mTvLow = finder.castView(view, R.id.tv_low, "field 'mTvLow'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose'");
    target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'mTvVolume'");
    target.mTvVolume = finder.castView(view, R.id.tv_volume, "field 'mTvVolume'");
    view = finder.findRequiredView(source, R.id.kc_kline, "field 'kcKline'");
    target.kcKline = finder.castView(view, R.id.kc_kline, "field 'kcKline'");
    view = finder.findRequiredView(source, R.id.bc_volume, "field 'bcVolume'");
    target.bcVolume = finder.castView(view, R.id.bc_volume, "field 'bcVolume'");
    view = finder.findRequiredView(source, R.id.ll_kline_chart, "method 'kChartTouch'");
    // A touch listener rather than a click listener, so the charts see every move of a drag or
    // zoom.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        android.view.View p0,
        android.view.MotionEvent p1
      ) {
        // The listener returns kChartTouch's result: false before any candles leaves the touch
        // unconsumed.
        return target.kChartTouch(p0, p1);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the touch listener stays on the view.
    target.mLlLoading = null;
    target.mLlContentView = null;
    target.mTvDate = null;
    target.mTvOpen = null;
    target.mTvHigh = null;
    target.mTvLow = null;
    target.mTvClose = null;
    target.mTvVolume = null;
    target.kcKline = null;
    target.bcVolume = null;
  }
}
