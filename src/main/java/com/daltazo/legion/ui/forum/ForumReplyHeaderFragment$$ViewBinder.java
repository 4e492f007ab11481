/*
 * Connects the six view fields of ForumReplyHeaderFragment to views in an inflated layout, and
 * later disconnects them. bind looks up each id in the source through the finder, which raises an
 * error if the view is missing, then casts the view to the field's type. unbind sets the same six
 * fields back to null, so both lists must stay in step with the fragment's @Bind fields.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ForumReplyHeaderFragment$$ViewBinder<T extends ForumReplyHeaderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text names the field and appears in the error message when a view is missing or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_post_user_name, "field 'tvPostUserName'");
    target.tvPostUserName = finder.castView(view, R.id.tv_post_user_name, "field 'tvPostUserName'");
    view = finder.findRequiredView(source, R.id.tv_post_time, "field 'tvPostTime'");
    target.tvPostTime = finder.castView(view, R.id.tv_post_time, "field 'tvPostTime'");
    view = finder.findRequiredView(source, R.id.tv_forum_post_title, "field 'tvForumPostTitle'");
    target.tvForumPostTitle = finder.castView(view, R.id.tv_forum_post_title, "field 'tvForumPostTitle'");
    view = finder.findRequiredView(source, R.id.tv_forum_post_content, "field 'tvForumPostContent'");
    target.tvForumPostContent = finder.castView(view, R.id.tv_forum_post_content, "field 'tvForumPostContent'");
    view = finder.findRequiredView(source, R.id.tv_reply_num, "field 'tvReplyNum'");
    target.tvReplyNum = finder.castView(view, R.id.tv_reply_num, "field 'tvReplyNum'");
  }

  /**
   * After this runs the fields stay null until bind runs again on a new view.
   */
  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvPostUserName = null;
    target.tvPostTime = null;
    target.tvForumPostTitle = null;
    target.tvForumPostContent = null;
    target.tvReplyNum = null;
  }
}
