/*
 * Sets up the securities fragment's position container: inject finds the required LinearLayout by
 * id and stores it on the target, failing if the layout lacks it, and reset nulls it on unbind.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class SimulatorHomeSecuritiesView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SimulatorHomeSecuritiesView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_default_position_parent, "field 'llDefaultPositionParent'");
    target.llDefaultPositionParent = (LinearLayout) view;
  }

  public static void reset(SimulatorHomeSecuritiesView target) {
    target.llDefaultPositionParent = null;
  }
}
