/*
 * Wires RegisterActivity to its layout. bind looks up each view by id, stores five of them in the
 * activity's fields and attaches listeners that forward events to the activity's handler methods.
 * The phone field gets two listeners at once: one for focus changes and one for text changes.
 * Three views only receive click or check listeners and are never stored. unbind clears the stored
 * fields, but the listeners stay on the views.
 */
package com.daltazo.legion.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class RegisterActivity$$ViewBinder<T extends com.daltazo.legion.ui.user.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) { View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and methods that needed it so the error points to them. The same view object
    // is reused for the focus listener and the text watcher.
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'etPhoneNo', method 'pwdFocus', and method 'onTextChange'");
    target.etPhoneNo = finder.castView(view, R.id.et_phoneNo, "field 'etPhoneNo'");
    ((View) view).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override public void onFocusChange(
           android.view.View p0,
           boolean p1
      ) {
        target.pwdFocus(p0, p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
           CharSequence p0,
           int p1,
           int p2,
           int p3
      ) {
        // Only the new text is forwarded; the start, before and count values are dropped, and the
        // other two watcher callbacks do nothing.
        target.onTextChange(p0);
      }
      @Override public void beforeTextChanged(
           CharSequence p0,
           int p1,
           int p2,
           int p3
      ) {
      }
      @Override public void afterTextChanged(
           Editable p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = finder.castView(view, R.id.slv_parent, "field 'slvParent'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'registerStart'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap cannot
    // start two registration tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
           android.view.View p0
      ) {
        target.registerStart();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_checkcode, "field 'btnGetCheckcode' and method 'getCheckCode'");
    target.btnGetCheckcode = finder.castView(view, R.id.btn_get_checkcode, "field 'btnGetCheckcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
           android.view.View p0
      ) {
        target.getCheckCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_checkcode, "field 'etCheckcode'");
    target.etCheckcode = finder.castView(view, R.id.et_checkcode, "field 'etCheckcode'");
    // Only the check state is forwarded. The checkbox is not stored in any field, so the activity
    // reads it only through this callback.
    view = finder.findRequiredView(source, R.id.cb_argument, "method 'checkChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(
           android.widget.CompoundButton p0,
           boolean p1
      ) {
        target.checkChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_argment, "method 'openArgment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
           android.view.View p0
      ) {
        target.openArgment();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_label_login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
           android.view.View p0
      ) {
        target.login();
      }
    });
  }

  /**
   * Only the stored fields are nulled. The views themselves keep their listeners, which still
   * reference the target.
   */
  @Override public void unbind(final T target) {
    target.etPhoneNo = null;
    target.slvParent = null;
    target.btnRegister = null;
    target.btnGetCheckcode = null;
    target.etCheckcode = null;
  }
}
