/*
 * Fills the seven view fields of a forum post row holder from one inflated row. bind runs once per
 * created row, with the row view as source: each id is looked up as a required view and cast to
 * the field's declared type. unbind clears the same seven fields. The holder's showData later
 * writes post data into these fields, so bind must complete before any data is shown.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * ButterKnife view binder for {@link ForumPostListFragment.ViewHolder}.
 */
public class ForumPostListFragment$ViewHolder$$ViewBinder<T extends ForumPostListFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent. Every one of the
    // seven ids must therefore exist in the row layout, or binding stops at the first missing one.
    view = finder.findRequiredView(source, R.id.ll_forum_post_link_area, "field 'llForumPostLinkArea'");
    // castView converts the found view to the field's type, using the id and description for its
    // error if the view is of another class.
    target.llForumPostLinkArea = finder.castView(view, R.id.ll_forum_post_link_area, "field 'llForumPostLinkArea'");
    view = finder.findRequiredView(source, R.id.tv_forum_post_title, "field 'tvForumPostTitle'");
    target.tvForumPostTitle = finder.castView(view, R.id.tv_forum_post_title, "field 'tvForumPostTitle'");
    view = finder.findRequiredView(source, R.id.tv_forum_post_content, "field 'tvForumPostContent'");
    target.tvForumPostContent = finder.castView(view, R.id.tv_forum_post_content, "field 'tvForumPostContent'");
    view = finder.findRequiredView(source, R.id.iv_portrait_small, "field 'ivPortraitSmall'");
    target.ivPortraitSmall = finder.castView(view, R.id.iv_portrait_small, "field 'ivPortraitSmall'");
    view = finder.findRequiredView(source, R.id.tv_post_user_name, "field 'tvPostUserName'");
    target.tvPostUserName = finder.castView(view, R.id.tv_post_user_name, "field 'tvPostUserName'");
    view = finder.findRequiredView(source, R.id.tv_post_time, "field 'tvPostTime'");
    target.tvPostTime = finder.castView(view, R.id.tv_post_time, "field 'tvPostTime'");
    view = finder.findRequiredView(source, R.id.tv_reply_num, "field 'tvReplyNum'");
    target.tvReplyNum = finder.castView(view, R.id.tv_reply_num, "field 'tvReplyNum'");
  }

  /**
   * Only fields are cleared; the row views themselves are not touched, so any listeners set on
   * them by showData remain.
   */
  @Override public void unbind(T target) {
    target.llForumPostLinkArea = null;
    target.tvForumPostTitle = null;
    target.tvForumPostContent = null;
    target.ivPortraitSmall = null;
    target.tvPostUserName = null;
    target.tvPostTime = null;
    target.tvReplyNum = null;
  }
}
