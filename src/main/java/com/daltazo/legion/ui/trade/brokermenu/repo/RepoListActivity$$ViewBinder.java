/*
 * Connects RepoListActivity's fields to views in its layout: bind looks up the toolbar, the list
 * and the pull-refresh container by id, stores each in the activity, and forwards list item clicks
 * to the activity's itemClick. unbind clears those same three fields.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.thirdparty.ultra.PullRefreshContainer;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;

public class RepoListActivity$$ViewBinder<T extends RepoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mt_bar, "field 'mtBar'");
    target.mtBar = finder.castView(view, R.id.mt_bar, "field 'mtBar'");
    // The list view is looked up once and used for both the field and the click listener, so
    // itemClick gets the adapter view, row view, position and id exactly as the listener receives
    // them.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList' and method 'itemClick'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.itemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    target.pullRefreshContainer = finder.castView(view, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
  }

  @Override public void unbind(T target) {
    target.mtBar = null;
    target.lvList = null;
    target.pullRefreshContainer = null;
  }
}
