/*
 * Binds a single container for the real-account placement view and releases it on unbind, so the
 * view keeps no reference once unbound.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * Binds the container the cancelable placement rows are added to.
 */
public class RealTradePlacementView$$ViewBinder<T extends RealTradePlacementView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The simulator placement binder looks up the same id, so each of the two layouts must
        // define ll_cancelable_placement_parent.
        view = finder.findRequiredView(source, R.id.ll_cancelable_placement_parent, "field 'llCancelablePlacementParent'");
        target.llCancelablePlacementParent = finder.castView(view, R.id.ll_cancelable_placement_parent, "field 'llCancelablePlacementParent'");
    }

    @Override
    public void unbind(T target) {
        target.llCancelablePlacementParent = null;
    }
}
