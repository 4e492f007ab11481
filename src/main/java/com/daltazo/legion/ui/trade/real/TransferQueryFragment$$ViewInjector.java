/*
 * Finds the required XListView by id in source and stores it in xlvTransferQueryList; reset sets
 * that field back to null so the fragment drops its view reference.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.core.mywidget.XListView;

public class TransferQueryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TransferQueryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_transfer_query, "field 'xlvTransferQueryList'");
    target.xlvTransferQueryList = (XListView) view;
  }

  public static void reset(TransferQueryFragment target) {
    target.xlvTransferQueryList = null;
  }
}
