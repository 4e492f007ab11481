/*
 * Butter Knife binder for one forum row: it finds the portrait image and four text views by id
 * inside the inflated row and assigns them to the ViewHolder's fields.
 * ForumDynamicActivity.ViewHolder.createView calls bind right after inflating, so every field is
 * set before showData reads it. unbind nulls all five.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public  class ForumDynamicActivity$ViewHolder$$ViewBinder<T extends com.daltazo.legion.ui.forum.ForumDynamicActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an item layout without one of these ids fails here instead of
    // later in showData.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    // castView converts the found View to the field's declared type, ImageView here and TextView
    // for the rest.
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_reply_username, "field 'tvReplyUsername'");
    target.tvReplyUsername = finder.castView(view, R.id.tv_reply_username, "field 'tvReplyUsername'");
    view = finder.findRequiredView(source, R.id.tv_forum_reply_message, "field 'tvForumReplyMessage'");
    target.tvForumReplyMessage = finder.castView(view, R.id.tv_forum_reply_message, "field 'tvForumReplyMessage'");
    view = finder.findRequiredView(source, R.id.tv_forum_post_title, "field 'tvForumPostTitle'");
    target.tvForumPostTitle = finder.castView(view, R.id.tv_forum_post_title, "field 'tvForumPostTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    // Clears every bound field so the holder stops pointing at the row's views.
    target.ivPortrait = null;
    target.tvReplyUsername = null;
    target.tvForumReplyMessage = null;
    target.tvForumPostTitle = null;
    target.tvTime = null;
  }
}
