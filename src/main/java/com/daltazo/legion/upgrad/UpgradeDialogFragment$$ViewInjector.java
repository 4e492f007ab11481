/*
 * Binds the upgrade dialog's views by resource id and connects three of them to its click
 * handlers. inject runs from ButterKnife.inject in onCreateView. It assigns each view it finds to
 * a package-visible field of the dialog and attaches listeners that forward to notNotify, cancel
 * and ok. reset runs from onDestroyView and clears those fields.
 */
package com.daltazo.legion.upgrad;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class UpgradeDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.daltazo.legion.upgrad.UpgradeDialogFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the text names the field and method for
    // that error.
    view = finder.findRequiredView(source, R.id.alert_dialog_title, "field 'alertDialogTitle'");
    target.alertDialogTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.alert_dialog_content, "field 'alertDialogContent'");
    target.alertDialogContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.update_this_version_check_icon, "field 'updateThisVersionCheckIcon' and method 'notNotify'");
    target.updateThisVersionCheckIcon = (ImageView) view;
    // The listener holds the final target, so clicks reach the same dialog instance that was
    // bound.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.notNotify();
        }
      });
    view = finder.findRequiredView(source, R.id.alert_dialog_button_cancel, "field 'alertDialogButtonCancel' and method 'cancel'");
    target.alertDialogButtonCancel = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.alert_dialog_button_ok, "field 'alertDialogButtonOk' and method 'ok'");
    target.alertDialogButtonOk = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.ok();
        }
      });
  }

  public static void reset(com.daltazo.legion.upgrad.UpgradeDialogFragment target) {
    // Nulling the fields releases the destroyed views, so any use of them after onDestroyView sees
    // null.
    target.alertDialogTitle = null;
    target.alertDialogContent = null;
    target.updateThisVersionCheckIcon = null;
    target.alertDialogButtonCancel = null;
    target.alertDialogButtonOk = null;
  }
}
