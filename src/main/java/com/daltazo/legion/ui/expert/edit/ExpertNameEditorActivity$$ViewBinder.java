/*
 * Wires the name editor's input field and save button to a layout. bind looks up each required
 * view in source, assigns it to the target and forwards save clicks to changeUserName. unbind
 * clears the two fields.
 */
package com.daltazo.legion.ui.expert.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertNameEditorActivity$$ViewBinder<T extends com.daltazo.legion.ui.expert.edit.ExpertNameEditorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_expert_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_expert_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'changeUserName'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    // The debouncing listener discards a click arriving before the previous one has settled, so a
    // double tap on save triggers changeUserName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.changeUserName();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.btSave = null;
  }
}
