/*
 * Butter Knife binding for LegionCashBar: inject() looks up the cash and market value TextViews in
 * source and stores them in the bar's fields, and reset() clears both.
 */
package com.daltazo.legion.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class LegionCashBar$$ViewInjector {



  public static void inject(final ButterKnife.Finder finder, final LegionCashBar target, Object source) {
    View view = finder.findRequiredView(source, R.id.tv_cash_value, "field 'tvCashValue'");
    target.tvCashValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_market_value, "field 'tvMarketValue'");
    target.tvMarketValue = (TextView) view;
  }

  /**
   * Drops both view references so the bar no longer holds them.
   */
  public static void reset(LegionCashBar target) {
    target.tvCashValue = null;
    target.tvMarketValue = null;
  }
}
