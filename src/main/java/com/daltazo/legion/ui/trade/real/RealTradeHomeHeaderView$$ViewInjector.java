/*
 * Assigns the header's four TextView fields from their ids when the view is bound, and sets them
 * back to null in reset when it is unbound.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RealTradeHomeHeaderView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RealTradeHomeHeaderView target, Object source) {
    View view;
    // Each lookup fails with the field name in its message if the id is absent, and each cast
    // requires a TextView at that id.
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_asset, "field 'tvTotalAsset'");
    target.tvTotalAsset = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_market_value, "field 'tvMarketValue'");
    target.tvMarketValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_security_value, "field 'tvSecurityValue'");
    target.tvSecurityValue = (TextView) view;
  }

  public static void reset(RealTradeHomeHeaderView target) {
    // Clearing the fields keeps the fragment from holding on to the destroyed views.
    target.tvProfit = null;
    target.tvTotalAsset = null;
    target.tvMarketValue = null;
    target.tvSecurityValue = null;
  }
}
