/*
 * Wires the activity's layout to its fields for ButterKnife. bind finds the input box, the message
 * list and the send text view by id and casts them into the matching activity fields. It also
 * attaches a click listener to the send view that calls itemClick. findRequiredView fails, using
 * the quoted text in its message, if the layout lacks one of these ids. unbind nulls the fields
 * again.
 */
package com.daltazo.legion.ui.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class XunniuHelperActivity$$ViewBinder<T extends XunniuHelperActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_talk_content, "field 'etTalkContent'");
    target.etTalkContent = finder.castView(view, R.id.et_talk_content, "field 'etTalkContent'");
    view = finder.findRequiredView(source, R.id.lv_reply_parent, "field 'lvReplyParent'");
    target.lvReplyParent = finder.castView(view, R.id.lv_reply_parent, "field 'lvReplyParent'");
    // The description names both the field and the click method because this one view backs both.
    view = finder.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'itemClick'");
    target.tvTalk = finder.castView(view, R.id.tv_talk, "field 'tvTalk'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not fire two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etTalkContent = null;
    target.lvReplyParent = null;
    target.tvTalk = null;
  }
}
