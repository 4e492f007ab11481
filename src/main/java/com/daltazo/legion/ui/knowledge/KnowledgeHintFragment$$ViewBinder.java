/*
 * Binds the hint fragment's explore button: bind attaches a debounced click listener to the
 * tv_to_explore view that calls toExplore. No fields are kept, so unbind has nothing to clear.
 */
package com.daltazo.legion.ui.knowledge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class KnowledgeHintFragment$$ViewBinder<T extends KnowledgeHintFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_to_explore, "method 'toExplore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toExplore();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
