/*
 * Connects the description editor's view fields and save button to a layout. bind looks up each
 * required view in source, stores it on the target and sends save clicks to changeDescription.
 * unbind clears both fields again.
 */
package com.daltazo.legion.ui.expert.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertDescriptionEditorActivity$$ViewBinder<T extends com.daltazo.legion.ui.expert.edit.ExpertDescriptionEditorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'changeDescription'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // settled, so a fast double tap on save calls changeDescription only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.changeDescription();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etDescription = null;
    target.btSave = null;
  }
}
