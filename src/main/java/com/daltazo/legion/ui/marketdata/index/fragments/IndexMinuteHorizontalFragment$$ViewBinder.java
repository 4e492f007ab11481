/*
 * Fills IndexMinuteHorizontalFragment's fields with the time, price, change, volume and
 * average-price labels, the loading and content layouts and the two charts. It also sends touches
 * on ll_minute_chart to minuteChartTouch. The fragment's onCreateView triggers bind and its
 * onDestroyView triggers unbind.
 */
package com.daltazo.legion.ui.marketdata.index.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class IndexMinuteHorizontalFragment$$ViewBinder<T extends com.daltazo.legion.ui.marketdata.index.fragments.IndexMinuteHorizontalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the bound layout lacks the id, and
    // castView fails if the view found has another type.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'mTvProfit'");
    target.mTvProfit = finder.castView(view, R.id.tv_profit, "field 'mTvProfit'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'mTvVolume'");
    target.mTvVolume = finder.castView(view, R.id.tv_volume, "field 'mTvVolume'");
    view = finder.findRequiredView(source, R.id.tv_avgprice, "field 'mTvAvgprice'");
    target.mTvAvgprice = finder.castView(view, R.id.tv_avgprice, "field 'mTvAvgprice'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'mLlContentView'");
    target.mLlContentView = finder.castView(view, R.id.ll_content_view, "field 'mLlContentView'");
    view = finder.findRequiredView(source, R.id.lc_minute, "field 'lcMinute'");
    target.lcMinute = finder.castView(view, R.id.lc_minute, "field 'lcMinute'");
    view = finder.findRequiredView(source, R.id.bc_volume, "field 'bcVolume'");
    target.bcVolume = finder.castView(view, R.id.bc_volume, "field 'bcVolume'");
    view = finder.findRequiredView(source, R.id.ll_minute_chart, "method 'minuteChartTouch'");
    // The listener returns whatever minuteChartTouch returns. False, when there is no data, lets
    // the touch go elsewhere, and true keeps the rest of the gesture coming.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        android.view.View p0,
        android.view.MotionEvent p1
      ) {
        return target.minuteChartTouch(p0, p1);
      }
    });
  }

  /**
   * The fragment's onSuccess and onSelected check for the null mLlContentView set here to skip
   * work once the view is gone. ll_minute_chart has no field, so there is nothing to clear for it.
   */
  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvProfit = null;
    target.mTvVolume = null;
    target.mTvAvgprice = null;
    target.mLlLoading = null;
    target.mLlContentView = null;
    target.lcMinute = null;
    target.bcVolume = null;
  }
}
