/*
 * Binds the activity's list view and total-amount text view by id from the inflated layout, and
 * clears both again on unbind.
 */
package com.daltazo.legion.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

/**
 * 该类在编译时生成
 */
public class LuckyMoneyListActivity$$ViewBinder<T extends LuckyMoneyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing, so a
        // layout lacking either view breaks binding at once.
        view = finder.findRequiredView(source, R.id.xlv_luck_money, "field 'xlvLuckMoney'");
        target.xlvLuckMoney = finder.castView(view, R.id.xlv_luck_money, "field 'xlvLuckMoney'");
        view = finder.findRequiredView(source, R.id.tv_luck_money, "field 'tvLuckMoney'");
        target.tvLuckMoney = finder.castView(view, R.id.tv_luck_money, "field 'tvLuckMoney'");
    }

    @Override
    public void unbind(T target) {
        target.xlvLuckMoney = null;
        target.tvLuckMoney = null;
    }
}
