/*
 * ButterKnife view binder for ActualLoginActivity. bind finds each view by id in the source,
 * stores six of them in the activity's fields and attaches listeners that forward focus, click and
 * checked-change events to the activity's handler methods. Clicks go through
 * DebouncingOnClickListener, which drops further clicks that arrive in quick succession. unbind
 * clears only the six field references, and the listeners stay attached to their views.
 */
package com.daltazo.legion.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ActualLoginActivity$$ViewBinder<T extends ActualLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent from the
    // layout, so every view listed here must exist in it.
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'mEtPhoneNo' and method 'pwdFocus'");
    target.mEtPhoneNo = finder.castView(view, R.id.et_phoneNo, "field 'mEtPhoneNo'");
    // Focus changes in both directions are forwarded, with the boolean telling whether focus was
    // gained or lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      public void onFocusChange(android.view.View p0, boolean p1) {
        target.pwdFocus(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = finder.castView(view, R.id.slv_parent, "field 'slvParent'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // The login button is stored and also gets a click listener that starts validation in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_argment, "field 'tvArgment' and method 'openArgment'");
    target.tvArgment = finder.castView(view, R.id.tv_argment, "field 'tvArgment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.openArgment();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_remember_me, "field 'cbRememberMe'");
    target.cbRememberMe = finder.castView(view, R.id.cb_remember_me, "field 'cbRememberMe'");
    // The agreement checkbox and the find-password and register rows are looked up only to attach
    // listeners; none is stored in a field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.cb_argument, "method 'checkChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_label_find_password, "method 'goToFindPasswordPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goToFindPasswordPage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_label_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.register();
      }
    });
  }

  /**
   * Only the fields are nulled; calling bind again looks the views up and sets the fields once
   * more.
   */
  @Override public void unbind(T target) {
    target.mEtPhoneNo = null;
    target.mEtPassword = null;
    target.slvParent = null;
    target.btnLogin = null;
    target.tvArgment = null;
    target.cbRememberMe = null;
  }
}
