/*
 * Binds the activity's list and empty-state text from the source once the layout is set.
 * findRequiredView fails with the quoted field name if an id is missing, and castView checks the
 * view type. unbind clears both references so the views can be released.
 */
package com.daltazo.legion.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class ExpertSubscribeOrderActivity$$ViewBinder<T extends ExpertSubscribeOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlv_account, "field 'xlvAccount'");
        target.xlvAccount = finder.castView(view, R.id.xlv_account, "field 'xlvAccount'");
        view = finder.findRequiredView(source, R.id.tv_order_null, "field 'tvOrder'");
        target.tvOrder = finder.castView(view, R.id.tv_order_null, "field 'tvOrder'");
    }

    @Override
    public void unbind(T target) {
        target.xlvAccount = null;
        target.tvOrder = null;
    }
}
