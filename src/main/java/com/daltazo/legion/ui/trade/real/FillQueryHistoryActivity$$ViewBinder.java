/*
 * Attaches FillQueryHistoryActivity to its layout. The history list and the start and end date
 * inputs are stored on the activity, and the query button calls queryByDate(). unbind clears the
 * three fields.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * Binds the result list, both date fields and the query button; the button is kept in no field.
 */
public class FillQueryHistoryActivity$$ViewBinder<T extends FillQueryHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlv_fill_query_history, "field 'mXlvFillQueryHistory'");
        target.mXlvFillQueryHistory = finder.castView(view, R.id.xlv_fill_query_history, "field 'mXlvFillQueryHistory'");
        // The start and end dates are bound as separate fields, and bind does not read their
        // contents.
        view = finder.findRequiredView(source, R.id.et_startDate, "field 'etStartDate'");
        target.etStartDate = finder.castView(view, R.id.et_startDate, "field 'etStartDate'");
        view = finder.findRequiredView(source, R.id.et_endDate, "field 'etEndDate'");
        target.etEndDate = finder.castView(view, R.id.et_endDate, "field 'etEndDate'");
        // The query button is looked up only to receive its listener, yet a missing bt_query id
        // still fails bind.
        view = finder.findRequiredView(source, R.id.bt_query, "method 'queryByDate'");
        // Debounced, so rapid taps start one query rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queryByDate();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mXlvFillQueryHistory = null;
        target.etStartDate = null;
        target.etEndDate = null;
    }
}
