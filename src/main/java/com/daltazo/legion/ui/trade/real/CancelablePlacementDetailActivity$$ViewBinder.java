/*
 * Connects the cancel button of CancelablePlacementDetailActivity to its handler when bind runs on
 * the activity's layout.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * Only the cancel button is bound, to cancelPlacement; there are no fields to clear.
 */
public class CancelablePlacementDetailActivity$$ViewBinder<T extends CancelablePlacementDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names the method, because no field receives this view. A missing
        // bt_cancel id still throws inside bind.
        view = finder.findRequiredView(source, R.id.bt_cancel, "method 'cancelPlacement'");
        // A debounced listener keeps a quick double tap from calling cancelPlacement twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelPlacement();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
