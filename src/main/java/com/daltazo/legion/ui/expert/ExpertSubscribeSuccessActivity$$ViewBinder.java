/*
 * Connects the success screen's three views to the activity's fields. The share button and the
 * view-expert button also get listeners that call share and clickExpert; unbind clears the fields
 * again. bind must come after the layout is set, since a missing id makes findRequiredView fail.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertSubscribeSuccessActivity$$ViewBinder<T extends ExpertSubscribeSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
        target.tvSubscribeExpireDate = (TextView) finder.castView(view, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'share'");
        target.btnShare = (Button) finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    // The tapped button is passed so the share popup can be anchored to it.
                    target.share(p0);
                  }
                });
        view = finder.findRequiredView(source, R.id.bt_see_exert, "field 'btSeeExert' and method 'clickExpert'");
        target.btSeeExert = (Button) finder.castView(view, R.id.bt_see_exert, "field 'btSeeExert'");
        // The debounced listener stops a quick double tap from starting the expert screen twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    target.clickExpert();
                  }
                });
    }

    /**
     * Only the three fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.tvSubscribeExpireDate = null;
        target.btnShare = null;
        target.btSeeExert = null;
    }
}
