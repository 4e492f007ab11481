/*
 * Fills a reply row's holder from its inflated row view: bind finds the portrait image, user name,
 * reply time and reply content views by id and stores each in the holder, and unbind sets all four
 * back to null. It runs from ViewHolder.createView through ButterKnife.bind(this, view).
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class KnowledgeCaseReplyActivity$ViewHolder$$ViewBinder<T extends KnowledgeCaseReplyActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain all four ids or binding fails.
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
