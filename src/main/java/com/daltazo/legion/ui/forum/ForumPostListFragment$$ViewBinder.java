/*
 * Connects ForumPostListFragment's view fields to the views of its inflated layout and routes taps
 * on the publish area to publishPost. bind finds each required view by id, casts it into the
 * matching field and attaches a debouncing click listener to the publish area. unbind sets the
 * three fields back to null, so the fragment holds no views once its layout is gone.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * ButterKnife view binder for {@link ForumPostListFragment}.
 */
public class ForumPostListFragment$$ViewBinder<T extends ForumPostListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_forum_field_list, "field 'lvForumFieldList'");
    target.lvForumFieldList = finder.castView(view, R.id.lv_forum_field_list, "field 'lvForumFieldList'");
    view = finder.findRequiredView(source, R.id.tv_no_collection, "field 'tvNoCollection'");
    target.tvNoCollection = finder.castView(view, R.id.tv_no_collection, "field 'tvNoCollection'");
    // This view is both a field and a click source, so the description names both; it is the text
    // reported if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_publish_new_post, "field 'llPublishNewPost' and method 'publishPost'");
    target.llPublishNewPost = finder.castView(view, R.id.ll_publish_new_post, "field 'llPublishNewPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener calls through the final target captured here, so it reaches the fragment
        // instance that was bound.
        target.publishPost();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvForumFieldList = null;
    target.tvNoCollection = null;
    target.llPublishNewPost = null;
  }
}
