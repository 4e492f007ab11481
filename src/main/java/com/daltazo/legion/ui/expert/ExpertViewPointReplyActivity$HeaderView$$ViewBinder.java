/*
 * Fills the HeaderView fields from the header layout that HeaderView inflates, so the header can
 * show the opinion's portrait, name, text, reply, time and certification icon. Each id is looked
 * up as a required view and then cast to the field's type, so a missing or wrongly typed view
 * fails at bind time with the field named in the message. tv_delete is both stored in a field and
 * given a debounced click listener that calls delete, which opens the confirmation for removing
 * the whole opinion. unbind clears all seven fields.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertViewPointReplyActivity$HeaderView$$ViewBinder<T extends com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity.HeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // One lookup serves two bindings, which is why the description names both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.delete();
        }
      });
    // The iv_v view is stored in the field named iv, not in a field named after its id.
    view = finder.findRequiredView(source, R.id.iv_v, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_v, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.tvReply = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.iv = null;
  }
}
