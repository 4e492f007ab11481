/*
 * Binds MinuteChart's four min/max text views by id to its fields, and clears those fields on
 * unbind. findRequiredView throws, naming the field, when a view with that id is absent from
 * source.
 */
package com.daltazo.legion.ui.chart.stockChart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class MinuteChart$$ViewBinder<T extends MinuteChart> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_max, "field 'mTvMax'");
    target.mTvMax = finder.castView(view, R.id.tv_max, "field 'mTvMax'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'mTvMin'");
    target.mTvMin = finder.castView(view, R.id.tv_min, "field 'mTvMin'");
    view = finder.findRequiredView(source, R.id.tv_max_porfit, "field 'mTvMaxPorfit'");
    target.mTvMaxPorfit = finder.castView(view, R.id.tv_max_porfit, "field 'mTvMaxPorfit'");
    view = finder.findRequiredView(source, R.id.tv_min_profit, "field 'mTvMinProfit'");
    target.mTvMinProfit = finder.castView(view, R.id.tv_min_profit, "field 'mTvMinProfit'");
  }

  /**
   * Nulling the fields drops the target's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.mTvMax = null;
    target.mTvMin = null;
    target.mTvMaxPorfit = null;
    target.mTvMinProfit = null;
  }
}
