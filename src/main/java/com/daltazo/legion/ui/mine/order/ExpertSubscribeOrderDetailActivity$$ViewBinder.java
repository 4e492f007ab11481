/*
 * Binds the order-detail screen's views and wires the expert row's click to the activity's look
 * method. findRequiredView fails with the quoted description if an id is absent, so the layout
 * must contain all seven ids. The listener captures the target and calls look on that same
 * activity. unbind clears the field references but leaves the listener on the view.
 */
package com.daltazo.legion.ui.mine.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertSubscribeOrderDetailActivity$$ViewBinder<T extends ExpertSubscribeOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rl_look_expert, "field 'rlLookExpert' and method 'look'");
        target.rlLookExpert = finder.castView(view, R.id.rl_look_expert, "field 'rlLookExpert'");
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself from a post
        // to the main thread, so a fast double tap calls look once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.look();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_subscirbe_price, "field 'tvSubscirbePrice'");
        target.tvSubscirbePrice = finder.castView(view, R.id.tv_subscirbe_price, "field 'tvSubscirbePrice'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
        target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.rlLookExpert = null;
        target.tvProductName = null;
        target.tvOrderId = null;
        target.tvCreateTime = null;
        target.tvSubscirbePrice = null;
        target.tvOrderState = null;
    }
}
