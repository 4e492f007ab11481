/*
 * Copies views from an inflated layout into EncashmentBookFragment's fields on bind and clears
 * them again on unbind. Each field is found by id and then cast to its declared type, and the
 * field's name is passed along for the error message.
 */
package com.daltazo.legion.ui.mine.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * Each lookup throws if fragment_encashment_book lacks that id, so the layout must keep all five
 * ids.
 */
public class EncashmentBookFragment$$ViewBinder<T extends EncashmentBookFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // source is the root view passed to ButterKnife.bind in onCreateView.
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        // castView fails if the view found is not of the field's type, which here is TextView.
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNo'");
        target.tvCardNo = finder.castView(view, R.id.tv_card_number, "field 'tvCardNo'");
        view = finder.findRequiredView(source, R.id.tv_wallet_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_wallet_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_wallet_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_wallet_info, "field 'tvInfo'");
    }

    @Override
    public void unbind(T target) {
        // All five are nulled, so the fields must not be used until the next bind.
        target.tvType = null;
        target.tvTime = null;
        target.tvCardNo = null;
        target.tvStatus = null;
        target.tvInfo = null;
    }
}
