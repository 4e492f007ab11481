/*
 * Finds the portrait, user name, reply time and reply content views of one reply row inside the
 * row view passed as source, and stores them in the ViewHolder. unbind clears all four.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ForumReplyActivity$ViewHolder$$ViewBinder<T extends ForumReplyActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an item layout that lacks any of these ids fails the bind
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'tvReplyTime'");
    target.tvReplyTime = finder.castView(view, R.id.tv_reply_time, "field 'tvReplyTime'");
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'tvReplyContent'");
    target.tvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'tvReplyContent'");
  }

  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvUserName = null;
    target.tvReplyTime = null;
    target.tvReplyContent = null;
  }
}
