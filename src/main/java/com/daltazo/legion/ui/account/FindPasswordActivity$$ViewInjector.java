/*
 * Binds the find-password layout's views into FindPasswordActivity fields and routes both button
 * clicks to its handlers. inject runs once the layout is bound, and reset later drops the stored
 * view references.
 */
package com.daltazo.legion.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class FindPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FindPasswordActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the bound
    // layout, so every id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = (EditText) view;
    // The phone-number input is stored in etUserName; the activity reads that field as the phone
    // number.
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'etUserName'");
    target.etUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_checkcode, "field 'etCheckCode'");
    target.etCheckCode = (EditText) view;
    // This button is both stored, so the countdown can relabel and disable it, and given a
    // listener that passes the clicked view on to getCheckCode.
    view = finder.findRequiredView(source, R.id.btn_get_checkcode, "field 'mBtnGetCheckcode' and method 'getCheckCode'");
    target.mBtnGetCheckcode = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.getCheckCode(p0);
        }
      });
    // The modify button is not kept in a field; it only gets a listener that calls modifyPassword
    // with no arguments.
    view = finder.findRequiredView(source, R.id.btn_modify_password, "method 'modifyPassword'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.modifyPassword();
        }
      });
  }
  /**
   * Only the four stored fields are nulled; the click listeners stay attached to their views.
   */
  public static void reset(FindPasswordActivity target) {
    target.etNewPassword = null;
    target.etUserName = null;
    target.etCheckCode = null;
    target.mBtnGetCheckcode = null;
  }
}
