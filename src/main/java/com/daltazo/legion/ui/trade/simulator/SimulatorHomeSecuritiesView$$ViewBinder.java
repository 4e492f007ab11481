/*
 * Binds the one container of the simulator securities view and clears it on unbind; the id matches
 * the one the real-account securities binder uses.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class SimulatorHomeSecuritiesView$$ViewBinder<T extends SimulatorHomeSecuritiesView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bind throws, naming llDefaultPositionParent, if the source lacks this id.
    view = finder.findRequiredView(source, R.id.ll_default_position_parent, "field 'llDefaultPositionParent'");
    target.llDefaultPositionParent = finder.<LinearLayout>castView(view, R.id.ll_default_position_parent, "field 'llDefaultPositionParent'");
  }

  @Override public void unbind(T target) {
    target.llDefaultPositionParent = null;
  }
}
