/*
 * Looks up the header's four total fields by id and stores them on the header view; unbind sets
 * them back to null. A layout lacking any of the four ids makes bind throw with that field's name,
 * and no listeners are attached here.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * Binds the four account totals of the header.
 */
public class RealTradeHomeHeaderView$$ViewBinder<T extends RealTradeHomeHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
        // castView casts to the field's declared type, so changing the widget type in the layout
        // breaks binding at this point.
        target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
        view = finder.findRequiredView(source, R.id.tv_total_asset, "field 'tvTotalAsset'");
        target.tvTotalAsset = finder.castView(view, R.id.tv_total_asset, "field 'tvTotalAsset'");
        view = finder.findRequiredView(source, R.id.tv_market_value, "field 'tvMarketValue'");
        target.tvMarketValue = finder.castView(view, R.id.tv_market_value, "field 'tvMarketValue'");
        view = finder.findRequiredView(source, R.id.tv_security_value, "field 'tvSecurityValue'");
        target.tvSecurityValue = finder.castView(view, R.id.tv_security_value, "field 'tvSecurityValue'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so the header must not write to them until it is bound
        // again.
        target.tvProfit = null;
        target.tvTotalAsset = null;
        target.tvMarketValue = null;
        target.tvSecurityValue = null;
    }
}
