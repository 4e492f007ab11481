/*
 * Wires the four text views of the recharge detail layout into RechargeBookFragment's fields. bind
 * finds each id as a required view and casts it into its field, and unbind nulls all four.
 */
package com.daltazo.legion.ui.mine.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class RechargeBookFragment$$ViewBinder<T extends RechargeBookFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_wallet_payingway, "field 'tvPayingWay'");
        target.tvPayingWay = finder.castView(view, R.id.tv_wallet_payingway, "field 'tvPayingWay'");
        // tvStatus is looked up by the tv_wallet_info id, the same id named in the field's @Bind
        // annotation, so the status text lands in that view.
        view = finder.findRequiredView(source, R.id.tv_wallet_info, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_wallet_info, "field 'tvStatus'");
    }

    @Override
    public void unbind(T target) {
        target.tvType = null;
        target.tvTime = null;
        target.tvPayingWay = null;
        target.tvStatus = null;
    }
}
