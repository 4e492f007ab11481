/*
 * Butter Knife binder that finds the ad_banner view in the bound source and stores it in the
 * fragment's convenientBanner field. unbind clears that field.
 */
package com.daltazo.legion.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class BannerFragment$$ViewBinder<T extends BannerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the field if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.ad_banner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.ad_banner, "field 'convenientBanner'");
  }

  @Override public void unbind(T target) {
    target.convenientBanner = null;
  }
}
