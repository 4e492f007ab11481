/*
 * Fills ExpertSubScribeListActivity's list field from the xlv_list view in bind and clears it in
 * unbind. A missing view makes bind fail with the quoted description.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ExpertSubScribeListActivity$$ViewBinder<T extends ExpertSubScribeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.xlv_list, "field 'lvList'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
  }
}
