/*
 * Binds the forum screen's tab layout and view pager fields by resource id, failing on a missing
 * view, and nulls both on unbind.
 */
package com.daltazo.legion.ui.forum;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.ViewPager;

public class ForumPostActivity$$ViewBinder<T extends ForumPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs_layout, "field 'slidingTabsLayout'");
    target.slidingTabsLayout = finder.castView(view, R.id.sliding_tabs_layout, "field 'slidingTabsLayout'");
    view = finder.findRequiredView(source, R.id.vp_pages, "field 'vpPages'");
    target.vpPages = finder.castView(view, R.id.vp_pages, "field 'vpPages'");
  }

  /**
   * Clears both fields so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.slidingTabsLayout = null;
    target.vpPages = null;
  }
}
