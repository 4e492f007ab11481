/*
 * Binds the fragment's placement container: inject looks up the required LinearLayout by id in
 * source and stores it on the target, and reset clears that reference so the view can be released.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RealTradePlacementView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RealTradePlacementView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_cancelable_placement_parent, "field 'llCancelablePlacementParent'");
    target.llCancelablePlacementParent = (LinearLayout) view;
  }

  public static void reset(RealTradePlacementView target) {
    target.llCancelablePlacementParent = null;
  }
}
