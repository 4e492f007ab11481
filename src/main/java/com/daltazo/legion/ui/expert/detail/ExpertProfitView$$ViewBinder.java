/*
 * Binds ExpertProfitView's eleven annotated fields to views in the inflated layout and wires
 * tv_subscribe_history to the fragment's click method. Each lookup fails at once with the quoted
 * field name if its id is missing, so the layout must contain every id listed here. unbind nulls
 * the same eleven fields so the fragment holds no view after destruction.
 */
package com.daltazo.legion.ui.expert.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertProfitView$$ViewBinder<T extends ExpertProfitView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_week_return, "field 'tvWeekReturn'");
    // castView casts to the field's declared type, so a layout view of another class for this id
    // fails during binding rather than at first use.
    target.tvWeekReturn = finder.castView(view, R.id.tv_week_return, "field 'tvWeekReturn'");
    view = finder.findRequiredView(source, R.id.tv_day_return, "field 'tvDayReturn'");
    target.tvDayReturn = finder.castView(view, R.id.tv_day_return, "field 'tvDayReturn'");
    view = finder.findRequiredView(source, R.id.tv_month_return, "field 'tvMonthReturn'");
    target.tvMonthReturn = finder.castView(view, R.id.tv_month_return, "field 'tvMonthReturn'");
    view = finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'");
    target.tvYearReturn = finder.castView(view, R.id.tv_year_return, "field 'tvYearReturn'");
    view = finder.findRequiredView(source, R.id.tv_sum_return, "field 'tvSumReturn'");
    target.tvSumReturn = finder.castView(view, R.id.tv_sum_return, "field 'tvSumReturn'");
    view = finder.findRequiredView(source, R.id.tv_profit_type, "field 'tvProfitType'");
    target.tvProfitType = finder.castView(view, R.id.tv_profit_type, "field 'tvProfitType'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_favourite_number, "field 'tvFavouriteNumber'");
    target.tvFavouriteNumber = finder.castView(view, R.id.tv_favourite_number, "field 'tvFavouriteNumber'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_number, "field 'tvSubscribeNumber'");
    target.tvSubscribeNumber = finder.castView(view, R.id.tv_subscribe_number, "field 'tvSubscribeNumber'");
    view = finder.findRequiredView(source, R.id.rl_rate_parent, "field 'rlRateParent'");
    target.rlRateParent = finder.castView(view, R.id.rl_rate_parent, "field 'rlRateParent'");
    // The description names both the field and the method, since this single lookup serves the
    // tvSubscribeHistory binding and the click listener.
    view = finder.findRequiredView(source, R.id.tv_subscribe_history, "field 'tvSubscribeHistory' and method 'click'");
    target.tvSubscribeHistory = finder.castView(view, R.id.tv_subscribe_history, "field 'tvSubscribeHistory'");
    // The debouncing listener ignores clicks that follow too closely after the previous one, so a
    // fast double tap reaches click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click();
        }
      });
  }

  /**
   * Only the fields are cleared; the listener set in bind is left on the view itself.
   */
  @Override public void unbind(T target) {
    target.tvWeekReturn = null;
    target.tvDayReturn = null;
    target.tvMonthReturn = null;
    target.tvYearReturn = null;
    target.tvSumReturn = null;
    target.tvProfitType = null;
    target.tvCreateTime = null;
    target.tvFavouriteNumber = null;
    target.tvSubscribeNumber = null;
    target.rlRateParent = null;
    target.tvSubscribeHistory = null;
  }
}
