/*
 * Sets the simulator header's four TextView fields from their ids in the given source and clears
 * them again on unbind. No listeners are attached, so these fields are the only link between the
 * binder and the view.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class SimulatorHomeHeaderView$$ViewBinder<T extends SimulatorHomeHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four figure views of layout_simulator_header; a missing one fails with its field name.
    view = finder.findRequiredView(source, R.id.tv_total_asset, "field 'tvTotalAsset'");
    // The explicit TextView type argument makes castView check the view's class here, so a
    // different widget at this id fails during binding rather than at first use.
    target.tvTotalAsset = finder.<TextView>castView(view, R.id.tv_total_asset, "field 'tvTotalAsset'");
    view = finder.findRequiredView(source, R.id.tv_available, "field 'tvAvailable'");
    target.tvAvailable = finder.<TextView>castView(view, R.id.tv_available, "field 'tvAvailable'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.<TextView>castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_security_value, "field 'tvSecurityValue'");
    target.tvSecurityValue = finder.<TextView>castView(view, R.id.tv_security_value, "field 'tvSecurityValue'");
  }

  /**
   * Clears all four fields so no views stay referenced after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.tvTotalAsset = null;
    target.tvAvailable = null;
    target.tvBalance = null;
    target.tvSecurityValue = null;
  }
}
