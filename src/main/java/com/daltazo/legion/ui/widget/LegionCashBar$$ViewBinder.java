/*
 * Butter Knife binder for LegionCashBar. bind finds the cash and market value text views in the
 * given source and assigns them, and throws if either id is missing. unbind sets both fields to
 * null.
 */
package com.daltazo.legion.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class LegionCashBar$$ViewBinder<T extends LegionCashBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cash_value, "field 'tvCashValue'");
    target.tvCashValue = finder.castView(view, R.id.tv_cash_value, "field 'tvCashValue'");
    view = finder.findRequiredView(source, R.id.tv_market_value, "field 'tvMarketValue'");
    target.tvMarketValue = finder.castView(view, R.id.tv_market_value, "field 'tvMarketValue'");
  }

  @Override public void unbind(T target) {
    target.tvCashValue = null;
    target.tvMarketValue = null;
  }
}
