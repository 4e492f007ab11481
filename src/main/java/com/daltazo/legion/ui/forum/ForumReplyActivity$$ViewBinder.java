/*
 * Binds the reply screen's views to ForumReplyActivity fields by id and routes taps on the
 * post-comment button to postComment through a debouncing listener. unbind nulls the three view
 * fields but leaves the click listener on the button.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ForumReplyActivity$$ViewBinder<T extends ForumReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.lv_forum_reply_list, "field 'lvForumReplyList'");
    target.lvForumReplyList = finder.castView(view, R.id.lv_forum_reply_list, "field 'lvForumReplyList'");
    view = finder.findRequiredView(source, R.id.et_post_comment, "field 'etPostComment'");
    target.etPostComment = finder.castView(view, R.id.et_post_comment, "field 'etPostComment'");
    view = finder.findRequiredView(source, R.id.ll_activity_forum_reply, "field 'LayoutForumReply'");
    target.LayoutForumReply = view;
    view = finder.findRequiredView(source, R.id.tv_post_comment, "method 'postComment'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.postComment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvForumReplyList = null;
    target.etPostComment = null;
    target.LayoutForumReply = null;
  }
}
