/*
 * Finds the required tv_amount view in source and casts it into tvAmount; unbind clears that
 * reference so the view is not held after teardown.
 */
package com.daltazo.legion.ui.mine.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class AccountBookDetailActivity$$ViewBinder<T extends AccountBookDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    }

    @Override
    public void unbind(T target) {
        target.tvAmount = null;
    }
}
