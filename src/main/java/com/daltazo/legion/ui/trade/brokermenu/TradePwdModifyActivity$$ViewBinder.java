/*
 * Connects the password change screen to its activity. It finds the old, new and confirm password
 * fields and the submit button by id, assigns all four to the activity, and routes button clicks
 * to click(). unbind clears the four fields but not the listener set on the button.
 */
package com.daltazo.legion.ui.trade.brokermenu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class TradePwdModifyActivity$$ViewBinder<T extends TradePwdModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_orgion_tradePassword, "field 'etOrgionTradePassword'");
    target.etOrgionTradePassword = finder.castView(view, R.id.et_orgion_tradePassword, "field 'etOrgionTradePassword'");
    view = finder.findRequiredView(source, R.id.et_tradePassword, "field 'etTradePassword'");
    target.etTradePassword = finder.castView(view, R.id.et_tradePassword, "field 'etTradePassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_tradePassword, "field 'etConfirmTradePassword'");
    target.etConfirmTradePassword = finder.castView(view, R.id.et_confirm_tradePassword, "field 'etConfirmTradePassword'");
    // One lookup serves both the button field and its click listener, which is why the message
    // names both.
    view = finder.findRequiredView(source, R.id.btn_modify_password, "field 'btnModifyPassword' and method 'click'");
    target.btnModifyPassword = finder.castView(view, R.id.btn_modify_password, "field 'btnModifyPassword'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not start validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etOrgionTradePassword = null;
    target.etTradePassword = null;
    target.etConfirmTradePassword = null;
    target.btnModifyPassword = null;
  }
}
