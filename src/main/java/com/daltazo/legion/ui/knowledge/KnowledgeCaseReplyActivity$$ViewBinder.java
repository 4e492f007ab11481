/*
 * Connects the reply screen's layout to its fields: bind looks up the reply list, comment input,
 * post button and empty-state label by id and casts each into the matching field. It also gives
 * the post button a debounced listener that calls postComment, and unbind clears the four fields
 * so the activity no longer holds the views.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class KnowledgeCaseReplyActivity$$ViewBinder<T extends KnowledgeCaseReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_knowledge_reply_list, "field 'lvKnowledgeReplyList'");
    target.lvKnowledgeReplyList = finder.castView(view, R.id.lv_knowledge_reply_list, "field 'lvKnowledgeReplyList'");
    view = finder.findRequiredView(source, R.id.et_post_comment, "field 'etPostComment'");
    target.etPostComment = finder.castView(view, R.id.et_post_comment, "field 'etPostComment'");
    // findRequiredView fails when the id is missing from the source, so each of these views must
    // exist in the layout; the description string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.tv_post_comment, "field 'tvPostComment' and method 'postComment'");
    target.tvPostComment = finder.castView(view, R.id.tv_post_comment, "field 'tvPostComment'");
    // Debouncing drops taps that arrive in quick succession, so a rapid double tap posts one
    // comment rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.postComment();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_case_reply, "field 'tvNoCaseReply'");
    target.tvNoCaseReply = finder.castView(view, R.id.tv_no_case_reply, "field 'tvNoCaseReply'");
  }

  @Override public void unbind(T target) {
    target.lvKnowledgeReplyList = null;
    target.etPostComment = null;
    target.tvPostComment = null;
    target.tvNoCaseReply = null;
  }
}
