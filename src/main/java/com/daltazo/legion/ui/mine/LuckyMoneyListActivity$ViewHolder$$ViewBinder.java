/*
 * Binds the five text views of one gift-money row for LuckyMoneyListActivity.ViewHolder. The
 * holder's createView calls bind on each newly inflated row view, and unbind drops every
 * reference.
 */
package com.daltazo.legion.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * 该类在编译时生成
 */
public class LuckyMoneyListActivity$ViewHolder$$ViewBinder<T extends LuckyMoneyListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must exist in the row layout. castView then converts the found view to the
        // field's declared type, so a view of another type fails here rather than later in
        // showData.
        view = finder.findRequiredView(source, R.id.tv_luck_money_type, "field 'tvLuckMoneyType'");
        target.tvLuckMoneyType = finder.castView(view, R.id.tv_luck_money_type, "field 'tvLuckMoneyType'");
        view = finder.findRequiredView(source, R.id.textView10, "field 'textView10'");
        target.textView10 = finder.castView(view, R.id.textView10, "field 'textView10'");
        view = finder.findRequiredView(source, R.id.tv_expire_date, "field 'tvExpireDate'");
        target.tvExpireDate = finder.castView(view, R.id.tv_expire_date, "field 'tvExpireDate'");
        view = finder.findRequiredView(source, R.id.tv_luck_money_amount, "field 'tvLuckMoneyAmount'");
        target.tvLuckMoneyAmount = finder.castView(view, R.id.tv_luck_money_amount, "field 'tvLuckMoneyAmount'");
        view = finder.findRequiredView(source, R.id.tv_label_luck_money, "field 'tvLabelLuckMoney'");
        target.tvLabelLuckMoney = finder.castView(view, R.id.tv_label_luck_money, "field 'tvLabelLuckMoney'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder outlive its row view without keeping that view
        // reachable.
        target.tvLuckMoneyType = null;
        target.textView10 = null;
        target.tvExpireDate = null;
        target.tvLuckMoneyAmount = null;
        target.tvLabelLuckMoney = null;
    }
}
