/*
 * Binds RegisterActivity2's eight views and its two button handlers. inject finds each view by id
 * through the Finder, casts it to the field's widget type and stores it. It also attaches click
 * listeners to the get-check-code and verify buttons. reset sets all eight fields back to null but
 * leaves those listeners in place.
 */
package com.daltazo.legion.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RegisterActivity2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterActivity2 target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so each of these
    // ids must be present in the layout passed as source.
    view = finder.findRequiredView(source, R.id.et_checkcode, "field 'mEtCheckcode'");
    // Each cast must match the widget in the layout, otherwise it fails here with a
    // ClassCastException.
    target.mEtCheckcode = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_sent_checkcode, "field 'tvSentCheckcode'");
    target.tvSentCheckcode = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_get_checkcode, "field 'btnGetCheckcode' and method 'gotoLoginPage'");
    target.btnGetCheckcode = (Button) view;
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // gotoLoginPage in RegisterActivity2 asks the server to send a check code to the stored
          // phone number again.
          target.gotoLoginPage();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_checkcode_input_parent, "field 'rlCheckcodeInputParent'");
    target.rlCheckcodeInputParent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_verify_checkcode, "field 'btnVerifyCheckcode' and method 'verifyCheckCode'");
    target.btnVerifyCheckcode = (Button) view;
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // verifyCheckCode starts validation of the check code, name and password fields.
          target.verifyCheckCode();
        }
      });
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = (ScrollView) view;
  }

  public static void reset(RegisterActivity2 target) {
    target.mEtCheckcode = null;
    target.etName = null;
    target.etPassword = null;
    target.tvSentCheckcode = null;
    target.btnGetCheckcode = null;
    target.rlCheckcodeInputParent = null;
    target.btnVerifyCheckcode = null;
    target.slvParent = null;
  }
}
