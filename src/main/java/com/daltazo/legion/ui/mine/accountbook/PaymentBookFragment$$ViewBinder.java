/*
 * Wires the six text views of the payment detail layout into PaymentBookFragment's fields. bind
 * looks up each id as a required view in source and casts it to the field's type. unbind nulls the
 * same six fields. The quoted field names describe the field in the error raised when a view is
 * missing or of the wrong type.
 */
package com.daltazo.legion.ui.mine.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class PaymentBookFragment$$ViewBinder<T extends PaymentBookFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // The tv_subscribe_content view feeds tvSubContent, the field that the fragment fills with
        // the product name.
        view = finder.findRequiredView(source, R.id.tv_subscribe_content, "field 'tvSubContent'");
        target.tvSubContent = finder.castView(view, R.id.tv_subscribe_content, "field 'tvSubContent'");
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_wallet_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_wallet_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_wallet_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_wallet_info, "field 'tvInfo'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field pairs with ButterKnife.unbind in onDestroyView, so the fragment
        // holds no views once its view hierarchy is torn down.
        target.tvType = null;
        target.tvTime = null;
        target.tvSubContent = null;
        target.tvOrderNum = null;
        target.tvStatus = null;
        target.tvInfo = null;
    }
}
