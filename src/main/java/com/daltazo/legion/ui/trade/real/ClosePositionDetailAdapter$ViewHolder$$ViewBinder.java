/*
 * Fills a ClosePositionDetailAdapter.ViewHolder with the deal time, price, quantity and amount
 * views, and unbind clears them. Every lookup is made against source, so each holder gets the
 * views of whatever it was bound with.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * Binds the four deal TextViews of a row; both row layouts (buy and sale) carry all four ids.
 */
public class ClosePositionDetailAdapter$ViewHolder$$ViewBinder<T extends com.daltazo.legion.ui.trade.real.ClosePositionDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Called once per holder. Every required id must be present or bind throws, naming the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'mTvDealTime'");
        target.mTvDealTime = finder.castView(view, R.id.tv_deal_time, "field 'mTvDealTime'");
        view = finder.findRequiredView(source, R.id.tv_deal_price, "field 'mTvDealPrice'");
        target.mTvDealPrice = finder.castView(view, R.id.tv_deal_price, "field 'mTvDealPrice'");
        view = finder.findRequiredView(source, R.id.tv_deal_quantity, "field 'mTvDealQuantity'");
        target.mTvDealQuantity = finder.castView(view, R.id.tv_deal_quantity, "field 'mTvDealQuantity'");
        view = finder.findRequiredView(source, R.id.tv_deal_amount, "field 'mTvDealAmount'");
        target.mTvDealAmount = finder.castView(view, R.id.tv_deal_amount, "field 'mTvDealAmount'");
    }

    /**
     * Leaves the holder with four null fields, so it must be bound again before use.
     */
    @Override
    public void unbind(T target) {
        target.mTvDealTime = null;
        target.mTvDealPrice = null;
        target.mTvDealQuantity = null;
        target.mTvDealAmount = null;
    }
}
