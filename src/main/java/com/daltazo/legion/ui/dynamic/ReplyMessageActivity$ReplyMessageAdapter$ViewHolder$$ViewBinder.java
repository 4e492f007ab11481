/*
 * Fills a reply row's ViewHolder with the six views it displays, found by id in the row view
 * passed as source. unbind sets the same six fields back to null. The holder's own constructor
 * starts this through ButterKnife.bind.
 */
package com.daltazo.legion.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ReplyMessageActivity$ReplyMessageAdapter$ViewHolder$$ViewBinder<T extends com.daltazo.legion.ui.dynamic.ReplyMessageActivity.ReplyMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the item_reply_message layout must contain all six ids or bind
    // fails and names the field that is missing.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_reply_message, "field 'tvReplyMessage'");
    target.tvReplyMessage = finder.castView(view, R.id.tv_reply_message, "field 'tvReplyMessage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_original_message, "field 'tvOriginalMessage'");
    target.tvOriginalMessage = finder.castView(view, R.id.tv_original_message, "field 'tvOriginalMessage'");
    // The iv_v id fills the field named iv, which bindData shows or hides according to the
    // replying user's certification flag.
    view = finder.findRequiredView(source, R.id.iv_v, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_v, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvName = null;
    target.tvReplyMessage = null;
    target.tvTime = null;
    target.tvOriginalMessage = null;
    target.iv = null;
  }
}
