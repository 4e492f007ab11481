/*
 * Binds the favourite-stock activity's single list view by id and clears it on unbind; binding
 * fails at once if the layout lacks xlv_list.
 */
package com.daltazo.legion.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

/**
 * 该类在编译时生成
 */
public class MyFavouriteStockActivity$$ViewBinder<T extends MyFavouriteStockActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlv_list, "field 'xlvList'");
        target.xlvList = finder.castView(view, R.id.xlv_list, "field 'xlvList'");
    }

    @Override
    public void unbind(T target) {
        target.xlvList = null;
    }
}
