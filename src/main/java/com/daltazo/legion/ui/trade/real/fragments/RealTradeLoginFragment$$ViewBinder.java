/*
 * Stores the broker spinner, account and password inputs and the login button from the login
 * layout on the fragment, and gives the button a debounced listener that calls login. unbind nulls
 * all four fields, and the fragment's async callbacks check the button and password field for null
 * before touching them.
 */
package com.daltazo.legion.ui.trade.real.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * Binds the broker login form; the login button is both a field and the click target of login.
 */
public class RealTradeLoginFragment$$ViewBinder<T extends RealTradeLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sp_broker, "field 'spBroker'");
        target.spBroker = finder.castView(view, R.id.sp_broker, "field 'spBroker'");
        view = finder.findRequiredView(source, R.id.et_security_account_no, "field 'etSecurityAccountNo'");
        target.etSecurityAccountNo = finder.castView(view, R.id.et_security_account_no, "field 'etSecurityAccountNo'");
        view = finder.findRequiredView(source, R.id.et_trade_password, "field 'etTradePassword'");
        target.etTradePassword = finder.castView(view, R.id.et_trade_password, "field 'etTradePassword'");
        // One lookup serves both the field and the click, which is why the failure text names
        // both.
        view = finder.findRequiredView(source, R.id.btn_trade_login, "field 'btnTradeLogin' and method 'login'");
        target.btnTradeLogin = finder.castView(view, R.id.btn_trade_login, "field 'btnTradeLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // RealTradeLoginFragment.onDestroyView calls ButterKnife.unbind, which ends up here; the
        // null checks in its onSuccess and onFinally rely on these assignments.
        target.spBroker = null;
        target.etSecurityAccountNo = null;
        target.etTradePassword = null;
        target.btnTradeLogin = null;
    }
}
