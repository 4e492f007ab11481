/*
 * Connects a ForumCollectFragment to its inflated layout: bind finds each view by id, stores it in
 * the fragment's fields and attaches listeners that forward item clicks and button clicks to the
 * fragment, while unbind clears those fields again.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.legion.thirdparty.ultra.PullRefreshContainer;

public class ForumCollectFragment$$ViewBinder<T extends com.daltazo.legion.ui.forum.ForumCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    target.pullRefreshContainer = finder.castView(view, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    view = finder.findRequiredView(source, R.id.lv_forum_collection, "field 'lvForumCollection' and method 'onListItemlick'");
    target.lvForumCollection = finder.castView(view, R.id.lv_forum_collection, "field 'lvForumCollection'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The AdapterView argument is cast to ListView to match the first parameter of
          // onListItemlick; the other three arguments pass through unchanged.
          target.onListItemlick(
            finder.<ListView>castParam(p0, "onItemClick", 0, "onListItemlick", 0), p1, p2, p3
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'llNoCollection'");
    target.llNoCollection = finder.castView(view, R.id.ll_no_collection, "field 'llNoCollection'");
    view = finder.findRequiredView(source, R.id.btn_explore_knowledge, "method 'toKnowledge'");
    // The explore button gets no field, only a click listener, and the debouncing listener drops
    // repeat clicks that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          final View p0
        ) {
          target.toKnowledge();
        }
      });
  }

  @Override public void unbind(final T target) {
    target.pullRefreshContainer = null;
    target.lvForumCollection = null;
    target.llNoCollection = null;
  }
}
