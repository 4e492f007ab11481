/*
 * Binds the holdings container LinearLayout from its id on bind and clears the field on reset, so
 * the destroyed layout is not kept.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RealTradeHomeSecuritiesView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RealTradeHomeSecuritiesView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_default_position_parent, "field 'llDefaultPositionParent'");
    target.llDefaultPositionParent = (LinearLayout) view;
  }

  public static void reset(RealTradeHomeSecuritiesView target) {
    target.llDefaultPositionParent = null;
  }
}
