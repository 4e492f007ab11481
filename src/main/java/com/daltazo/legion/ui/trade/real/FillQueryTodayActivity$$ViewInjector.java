/*
 * Finds the today list by id in the source and stores it in the activity's field; reset sets that
 * field back to null.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class FillQueryTodayActivity$$ViewInjector {
  /**
   * The lookup fails at once if the layout lacks the list id, and the cast assumes that view is an
   * XListView.
   */
  public static void inject(ButterKnife.Finder finder, final FillQueryTodayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_fill_query_today, "field 'mXlvFillQueryToday'");
    target.mXlvFillQueryToday = (XListView) view;
  }

  public static void reset(FillQueryTodayActivity target) {
    target.mXlvFillQueryToday = null;
  }
}
