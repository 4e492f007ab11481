/*
 * Butter Knife binder that looks up the activity's list view and empty-state layout by id in
 * source and assigns them to its fields; unbind clears both references.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public  class ForumDynamicActivity$$ViewBinder<T extends com.daltazo.legion.ui.forum.ForumDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, so a missing
    // view shows up at bind time.
    view = finder.findRequiredView(source, R.id.lv_forum_dynamic, "field 'lvForumDynamic'");
    target.lvForumDynamic = finder.castView(view, R.id.lv_forum_dynamic, "field 'lvForumDynamic'");
    view = finder.findRequiredView(source, R.id.ll_no_forum_message, "field 'llNoForumMessage'");
    target.llNoForumMessage = finder.castView(view, R.id.ll_no_forum_message, "field 'llNoForumMessage'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's view references after unbind.
    target.lvForumDynamic = null;
    target.llNoForumMessage = null;
  }
}
