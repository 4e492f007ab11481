/*
 * Wires the five entries of the broker menu to their handler methods. Each entry is looked up by
 * id as a required view and given a click listener that calls the matching method on the activity.
 * No view is stored in a field, so unbind has nothing to clear.
 */
package com.daltazo.legion.ui.trade.brokermenu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class BrokerMenuActivity$$ViewBinder<T extends BrokerMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The transfer entry calls placement_history(); the method names in the message strings are
    // the ones actually called, not the entry ids.
    view = finder.findRequiredView(source, R.id.fl_transfer, "method 'placement_history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.placement_history();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_placement_today, "method 'placement_today'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.placement_today();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_modify_pwd, "method 'modifyTradePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modifyTradePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_expert_history, "method 'expertHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.expertHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_repo, "method 'repo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.repo();
      }
    });
  }

  /**
   * Empty because bind keeps no references on the target; the listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
  }
}
