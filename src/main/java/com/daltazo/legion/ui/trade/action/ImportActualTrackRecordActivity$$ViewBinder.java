/*
 * Connects the import screen's views to its activity. It looks up the year and month fields and
 * the import button by id, assigns the two fields, and routes button clicks to ok(). unbind clears
 * both fields but leaves the click listener on the button.
 */
package com.daltazo.legion.ui.trade.action;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ImportActualTrackRecordActivity$$ViewBinder<T extends ImportActualTrackRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the message names the field it was looking
    // for.
    view = finder.findRequiredView(source, R.id.et_year, "field 'etyear'");
    target.etyear = finder.castView(view, R.id.et_year, "field 'etyear'");
    view = finder.findRequiredView(source, R.id.et_month, "field 'etMonth'");
    target.etMonth = finder.castView(view, R.id.et_month, "field 'etMonth'");
    view = finder.findRequiredView(source, R.id.btn_import, "method 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etyear = null;
    target.etMonth = null;
  }
}
