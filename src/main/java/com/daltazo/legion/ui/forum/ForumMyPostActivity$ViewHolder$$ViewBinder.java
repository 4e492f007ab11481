/*
 * Binds the three text fields of a ForumMyPostActivity.ViewHolder to views in one row layout found
 * by id, and clears them on unbind; the holder binds each row view it inflates.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ForumMyPostActivity$ViewHolder$$ViewBinder<T extends ForumMyPostActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forum_my_post_title, "field 'forumMyPostTitle'");
    target.forumMyPostTitle = finder.castView(view, R.id.forum_my_post_title, "field 'forumMyPostTitle'");
    view = finder.findRequiredView(source, R.id.forum_my_post_time, "field 'forumMyPostTime'");
    target.forumMyPostTime = finder.castView(view, R.id.forum_my_post_time, "field 'forumMyPostTime'");
    view = finder.findRequiredView(source, R.id.forum_my_post_field, "field 'forumMyPostField'");
    target.forumMyPostField = finder.castView(view, R.id.forum_my_post_field, "field 'forumMyPostField'");
  }

  /**
   * Resets the same three fields that bind assigns, so the holder no longer references the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.forumMyPostTitle = null;
    target.forumMyPostTime = null;
    target.forumMyPostField = null;
  }
}
