/*
 * Binds the layout's lv_reply_parent view to the activity's lvReplyParent field when bind runs,
 * and sets the field back to null in unbind.
 */
package com.daltazo.legion.ui.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class ReplyMessageActivity$$ViewBinder<T extends com.daltazo.legion.ui.dynamic.ReplyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when no such view exists, and the quoted
    // field name goes into that error.
    view = finder.findRequiredView(source, R.id.lv_reply_parent, "field 'lvReplyParent'");
    target.lvReplyParent = finder.castView(view, R.id.lv_reply_parent, "field 'lvReplyParent'");
  }

  @Override public void unbind(T target) {
    target.lvReplyParent = null;
  }
}
