/*
 * Butter Knife binder for PopSecurityKeyBoard: bind finds the required keyboard_view inside the
 * source view and stores it, cast, in the target's keyboardView field; unbind clears that field.
 */
package com.daltazo.legion.ui.security;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class PopSecurityKeyBoard$$ViewBinder<T extends PopSecurityKeyBoard> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
        target.keyboardView = finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");

    }

    @Override
    public void unbind(T target) {
        target.keyboardView = null;
    }
}
