/*
 * Binds the one container of the real-account securities view and clears the field on unbind, so
 * the field does not keep the view tree alive.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * Binds the container the position rows are added to.
 */
public class RealTradeHomeSecuritiesView$$ViewBinder<T extends RealTradeHomeSecuritiesView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without this id makes bind throw, naming llDefaultPositionParent.
        view = finder.findRequiredView(source, R.id.ll_default_position_parent, "field 'llDefaultPositionParent'");
        target.llDefaultPositionParent = finder.castView(view, R.id.ll_default_position_parent, "field 'llDefaultPositionParent'");
    }

    @Override
    public void unbind(T target) {
        target.llDefaultPositionParent = null;
    }
}
