/*
 * Wires ForumPostPublishActivity's two text fields to their views and routes the publish and back
 * buttons to its methods. bind resolves each id as a required view, stores the two edit fields,
 * and gives both buttons debouncing click listeners. unbind clears the fields only, since the
 * buttons have no fields on the activity.
 */
package com.daltazo.legion.ui.forum;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * ButterKnife view binder for {@link ForumPostPublishActivity}.
 */
public class ForumPostPublishActivity$$ViewBinder<T extends ForumPostPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // This view is required only as a click source, so the description names just the method it
    // triggers.
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'publishPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.publishPost();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Calls back through the captured target, which ends the screen without setting a result.
        target.back();
      }
    });
  }

  /**
   * The button listeners set in bind are left on their views; only the two edit fields are reset.
   */
  @Override public void unbind(T target) {
    target.etTitle = null;
    target.etContent = null;
  }
}
