/*
 * Connects a SecurityHorizontalActivity to its inflated layout. bind looks up five required views
 * by id into the activity's fields and routes clicks on btn_close to close(), and unbind clears
 * those fields again.
 */
package com.daltazo.legion.ui.marketdata;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class SecurityHorizontalActivity$$ViewBinder<T extends SecurityHorizontalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and uses the quoted field name in its
        // message.
        view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'tvStockName'");
        target.tvStockName = finder.castView(view, R.id.tv_stock_name, "field 'tvStockName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'");
        target.tvVolume = finder.castView(view, R.id.tv_volume, "field 'tvVolume'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.mdt_bar, "field 'mdtBar'");
        target.mdtBar = finder.castView(view, R.id.mdt_bar, "field 'mdtBar'");
        view = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
        // The debouncing listener drops clicks that arrive right after one it accepted, so close
        // runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvStockName = null;
        target.tvPrice = null;
        target.tvVolume = null;
        target.tvTime = null;
        target.mdtBar = null;
    }
}
