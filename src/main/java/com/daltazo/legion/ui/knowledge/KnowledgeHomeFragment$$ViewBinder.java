/*
 * Wires the views of the inflated knowledge home layout into KnowledgeHomeFragment. bind looks up
 * the pager and dot image as required views, casts them into the target's fields, and attaches
 * debounced click listeners that forward taps on the message area and the explore label to the
 * target's methods. unbind clears only the two view fields.
 */
package com.daltazo.legion.ui.knowledge;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class KnowledgeHomeFragment$$ViewBinder<T extends com.daltazo.legion.ui.knowledge.KnowledgeHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forum_follow_home_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.forum_follow_home_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'ivDot'");
    target.ivDot = finder.castView(view, R.id.iv_dot, "field 'ivDot'");
    // The message area is looked up only to hold the listener; it is not stored on the target.
    view = finder.findRequiredView(source, R.id.fl_forum_message, "method 'toForumMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toForumMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_explore_knowledge, "method 'toExplore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toExplore();
        }
      });
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.ivDot = null;
  }
}
