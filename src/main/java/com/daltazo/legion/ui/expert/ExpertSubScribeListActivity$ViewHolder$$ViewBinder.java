/*
 * Binds one subscription row's portrait, name and expiry-date views onto a ViewHolder. bind is
 * called from createView with the freshly inflated row as source, so each holder keeps the views
 * of its own row. Each id must exist in the row layout, and unbind nulls the three fields.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ExpertSubScribeListActivity$ViewHolder$$ViewBinder<T extends ExpertSubScribeListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
    target.tvSubscribeExpireDate = finder.castView(view, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
  }

  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvName = null;
    target.tvSubscribeExpireDate = null;
  }
}
