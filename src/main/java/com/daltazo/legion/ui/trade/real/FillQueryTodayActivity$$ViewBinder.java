/*
 * Attaches FillQueryTodayActivity to its layout by storing one required list view on the target,
 * and clears it on unbind.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * Binds the list of today's fills.
 */
public class FillQueryTodayActivity$$ViewBinder<T extends FillQueryTodayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing xlv_fill_query_today id, or a view of the wrong class, throws here with the
        // field named.
        view = finder.findRequiredView(source, R.id.xlv_fill_query_today, "field 'mXlvFillQueryToday'");
        target.mXlvFillQueryToday = finder.castView(view, R.id.xlv_fill_query_today, "field 'mXlvFillQueryToday'");
    }

    @Override
    public void unbind(T target) {
        target.mXlvFillQueryToday = null;
    }
}
