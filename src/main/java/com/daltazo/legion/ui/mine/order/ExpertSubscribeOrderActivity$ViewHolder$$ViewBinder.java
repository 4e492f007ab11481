/*
 * Binds the three text views of one order row from the inflated row view; ViewHolder.createView
 * triggers it through ButterKnife.bind. A missing id fails at bind time with the quoted field name
 * instead of leaving a null field.
 */
package com.daltazo.legion.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ExpertSubscribeOrderActivity$ViewHolder$$ViewBinder<T extends ExpertSubscribeOrderActivity.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Ids are looked up inside the given row view, so each holder's fields point at its own
        // row.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_state_name, "field 'tvStateName'");
        target.tvStateName = finder.castView(view, R.id.tv_state_name, "field 'tvStateName'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvCreateTime = null;
        target.tvStateName = null;
    }
}
