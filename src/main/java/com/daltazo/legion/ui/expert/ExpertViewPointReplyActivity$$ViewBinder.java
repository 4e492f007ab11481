/*
 * Links ExpertViewPointReplyActivity's four annotated view fields to views in its inflated layout
 * and wires the send button. bind looks up each id with findRequiredView, which fails with a
 * message naming the field if the view is absent, then casts the view to the field's type. A
 * debounced click on tv_talk calls the activity's talk method. unbind clears the four fields but
 * leaves the tv_talk listener in place.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertViewPointReplyActivity$$ViewBinder<T extends com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_reply_parent, "field 'lvReplyParent'");
    target.lvReplyParent = finder.castView(view, R.id.lv_reply_parent, "field 'lvReplyParent'");
    view = finder.findRequiredView(source, R.id.et_talk_content, "field 'etTalkContent'");
    target.etTalkContent = finder.castView(view, R.id.et_talk_content, "field 'etTalkContent'");
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'tvErrorMessage'");
    target.tvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'tvErrorMessage'");
    view = finder.findRequiredView(source, R.id.ll_content_parent, "field 'llContentParent'");
    target.llContentParent = finder.castView(view, R.id.ll_content_parent, "field 'llContentParent'");
    // This view is not kept in a field; it is only looked up so its click listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.tv_talk, "method 'talk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.talk();
        }
      });
  }

  @Override public void unbind(T target) {
    target.lvReplyParent = null;
    target.etTalkContent = null;
    target.tvErrorMessage = null;
    target.llContentParent = null;
  }
}
