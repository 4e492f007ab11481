/*
 * Binds AccessDeniedActivity's views: it finds the register button and the login text by id,
 * stores them in the activity's fields and attaches click listeners that call register() and
 * login(). unbind clears both fields so the activity stops holding the views.
 */
package com.daltazo.legion.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class AccessDeniedActivity$$ViewBinder<T extends AccessDeniedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // both views must exist in whatever layout the activity sets.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    // The listener captures the final target, so a click runs the activity's own method, and the
    // debouncing listener drops a repeat click that arrives before the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnRegister = null;
    target.tvLogin = null;
  }
}
