/*
 * Connects the activity's list view to its layout: bind finds the required view by id and casts it
 * into mXlvPlacementQueryToday, and unbind sets that field back to null.
 */
package com.daltazo.legion.ui.trade.brokermenu.query;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class PlacementTodayQueryActivity$$ViewBinder<T extends com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes the lookup fail, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.xlv_placement_query_today, "field 'mXlvPlacementQueryToday'");
    target.mXlvPlacementQueryToday = (XListView) finder.castView(view, R.id.xlv_placement_query_today, "field 'mXlvPlacementQueryToday'");
  }

  @Override public void unbind(T target) {
    target.mXlvPlacementQueryToday = null;
  }
}
