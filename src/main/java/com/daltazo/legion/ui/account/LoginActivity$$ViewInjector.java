/*
 * Binds the login layout's views into LoginActivity fields and routes focus, click and
 * checked-change events to its handlers. inject requires every listed id, and reset later clears
 * the five stored view references.
 */
package com.daltazo.legion.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    // The phone field is stored and gets a focus listener. It forwards the view and the focus flag
    // to pwdFocus, whether focus is gained or lost.
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'mEtPhoneNo' and method 'pwdFocus'");
    target.mEtPhoneNo = (EditText) view;
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0, boolean p1
        ) {
          target.pwdFocus(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = (ScrollView) view;
    // The login button is stored so checkChange can enable or disable it.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    // The agreement label is stored so the activity can set its HTML text, and a click on it calls
    // openArgment.
    view = finder.findRequiredView(source, R.id.tv_argment, "field 'tvArgment' and method 'openArgment'");
    target.tvArgment = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.openArgment();
        }
      });
    // The agreement checkbox is not kept in a field. The cast is needed because
    // setOnCheckedChangeListener is declared on CompoundButton, not View.
    view = finder.findRequiredView(source, R.id.cb_argument, "method 'checkChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0, boolean p1
        ) {
          target.checkChange(p0, p1);
        }
      });
    // The find-password and register rows only get click listeners, which call methods that start
    // other screens.
    view = finder.findRequiredView(source, R.id.ll_label_find_password, "method 'goToFindPasswordPage'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToFindPasswordPage();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_label_register, "method 'register'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
  }
  /**
   * Listeners stay attached; only the five stored references are nulled.
   */
  public static void reset(LoginActivity target) {
    target.mEtPhoneNo = null;
    target.mEtPassword = null;
    target.slvParent = null;
    target.btnLogin = null;
    target.tvArgment = null;
  }
}
