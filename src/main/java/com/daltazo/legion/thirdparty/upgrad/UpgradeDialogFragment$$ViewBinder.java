/*
 * Binds the five annotated view fields of UpgradeDialogFragment from an inflated root and connects
 * three of those views' clicks to its methods. ButterKnife.bind calls bind here, and
 * ButterKnife.unbind calls unbind.
 */
package com.daltazo.legion.thirdparty.upgrad;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class UpgradeDialogFragment$$ViewBinder<T extends com.daltazo.legion.thirdparty.upgrad.UpgradeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted description names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.alert_dialog_title, "field 'alertDialogTitle'");
    target.alertDialogTitle = finder.castView(view, R.id.alert_dialog_title, "field 'alertDialogTitle'");
    view = finder.findRequiredView(source, R.id.alert_dialog_content, "field 'alertDialogContent'");
    target.alertDialogContent = finder.castView(view, R.id.alert_dialog_content, "field 'alertDialogContent'");
    view = finder.findRequiredView(source, R.id.update_this_version_check_icon, "field 'updateThisVersionCheckIcon' and method 'notNotify'");
    target.updateThisVersionCheckIcon = finder.castView(view, R.id.update_this_version_check_icon, "field 'updateThisVersionCheckIcon'");
    // The check icon's clicks go to notNotify. The debouncing listener ignores a click that
    // arrives before the previous one has finished dispatching, so a fast double tap runs the
    // method once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.notNotify();
        }
      });
    // The cancel button is routed to cancel(), the same method that a back-press cancel reaches.
    view = finder.findRequiredView(source, R.id.alert_dialog_button_cancel, "field 'alertDialogButtonCancel' and method 'cancel'");
    target.alertDialogButtonCancel = finder.castView(view, R.id.alert_dialog_button_cancel, "field 'alertDialogButtonCancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    // The confirm button is routed to ok().
    view = finder.findRequiredView(source, R.id.alert_dialog_button_ok, "field 'alertDialogButtonOk' and method 'ok'");
    target.alertDialogButtonOk = finder.castView(view, R.id.alert_dialog_button_ok, "field 'alertDialogButtonOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ok();
        }
      });
  }

  /**
   * Clears the five view references so the fragment holds no views after they are destroyed. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.alertDialogTitle = null;
    target.alertDialogContent = null;
    target.updateThisVersionCheckIcon = null;
    target.alertDialogButtonCancel = null;
    target.alertDialogButtonOk = null;
  }
}
