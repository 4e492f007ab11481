/*
 * Looks up the ll_position LinearLayout in the inflated view and fails with the quoted field name
 * if the id is absent. unbind clears the reference so the destroyed view is not held.
 */
package com.daltazo.legion.ui.expert.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.daltazo.legion.R;

public class ExpertPositionView$$ViewBinder<T extends ExpertPositionView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_position, "field 'llPosition'");
    target.llPosition = finder.castView(view, R.id.ll_position, "field 'llPosition'");
  }

  @Override public void unbind(T target) {
    target.llPosition = null;
  }
}
