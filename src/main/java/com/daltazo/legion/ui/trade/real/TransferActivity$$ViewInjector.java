/*
 * Finds the required toolbar view by id in source and assigns it to the activity's mLtToolBar;
 * reset clears that field.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.common.LegionToolBar;

public class TransferActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TransferActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lt_tool_bar, "field 'mLtToolBar'");
    target.mLtToolBar = (LegionToolBar) view;
  }

  public static void reset(TransferActivity target) {
    target.mLtToolBar = null;
  }
}
