/*
 * Wires FillQueryHistoryActivity to its layout. inject looks up the list and the two date fields
 * by id, stores them, and attaches a click listener to the query button that calls queryByDate.
 * reset nulls the three stored fields.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class FillQueryHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FillQueryHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_fill_query_history, "field 'mXlvFillQueryHistory'");
    target.mXlvFillQueryHistory = (XListView) view;
    view = finder.findRequiredView(source, R.id.et_startDate, "field 'etStartDate'");
    target.etStartDate = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_endDate, "field 'etEndDate'");
    target.etEndDate = (EditText) view;
    // The button is not stored; it is found only to hold the listener, and like the fields it must
    // exist in the layout or inject fails.
    view = finder.findRequiredView(source, R.id.bt_query, "method 'queryByDate'");
    view.setOnClickListener(
      new View.OnClickListener() {
        // The listener ignores the clicked view and always calls the target captured at inject
        // time.
        @Override public void onClick(View p0) {
          target.queryByDate();
        }
      });
  }

  public static void reset(FillQueryHistoryActivity target) {
    target.mXlvFillQueryHistory = null;
    target.etStartDate = null;
    target.etEndDate = null;
  }
}
