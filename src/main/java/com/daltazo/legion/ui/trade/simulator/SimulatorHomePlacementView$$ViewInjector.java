/*
 * Sets up the placement fragment's row container: inject finds the required LinearLayout by id and
 * stores it on the target, failing if the layout lacks it, and reset nulls it on unbind.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class SimulatorHomePlacementView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SimulatorHomePlacementView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_cancelable_placement_parent, "field 'llCancelablePlacementParent'");
    target.llCancelablePlacementParent = (LinearLayout) view;
  }

  public static void reset(SimulatorHomePlacementView target) {
    target.llCancelablePlacementParent = null;
  }
}
