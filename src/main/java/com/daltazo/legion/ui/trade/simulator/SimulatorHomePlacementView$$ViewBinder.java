/*
 * Binds the simulator's placement container and releases it on unbind; the id is the same one the
 * real-account placement binder uses.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class SimulatorHomePlacementView$$ViewBinder<T extends SimulatorHomePlacementView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_cancelable_placement_parent, "field 'llCancelablePlacementParent'");
    // castView checks that the view is a LinearLayout, the field's type, before storing it.
    target.llCancelablePlacementParent = finder.<LinearLayout>castView(view, R.id.ll_cancelable_placement_parent, "field 'llCancelablePlacementParent'");
  }

  @Override public void unbind(T target) {
    target.llCancelablePlacementParent = null;
  }
}
