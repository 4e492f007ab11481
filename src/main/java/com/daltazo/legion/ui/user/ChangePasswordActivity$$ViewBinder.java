/*
 * Connects the change-password layout to ChangePasswordActivity. It looks up four required views
 * by id and stores them in the activity's fields. It then wires the phone field's text changes and
 * the two buttons' clicks to activity methods, and unbind clears the stored references afterwards.
 */
package com.daltazo.legion.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // missing view surfaces at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'etPhoneNo' and method 'onTextChange'");
    target.etPhoneNo = finder.castView(view, R.id.et_phoneNo, "field 'etPhoneNo'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_checkcode, "field 'etCheckCode'");
    target.etCheckCode = finder.castView(view, R.id.et_checkcode, "field 'etCheckCode'");
    view = finder.findRequiredView(source, R.id.btn_get_checkcode, "field 'mBtnGetCheckcode' and method 'getCheckCode'");
    target.mBtnGetCheckcode = finder.castView(view, R.id.btn_get_checkcode, "field 'mBtnGetCheckcode'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCheckCode(p0);
      }
    });
    // This button is only needed for its click, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_modify_password, "method 'modifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modifyPassword();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are nulled; the listeners stay attached to the views.
    target.etNewPassword = null;
    target.etPhoneNo = null;
    target.etCheckCode = null;
    target.mBtnGetCheckcode = null;
  }
}
