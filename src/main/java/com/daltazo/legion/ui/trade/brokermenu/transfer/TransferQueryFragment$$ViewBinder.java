/*
 * Assigns TransferQueryFragment's list field from the view with id xlv_transfer_query when
 * onCreateView calls ButterKnife.bind, and nulls it on unbind.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class TransferQueryFragment$$ViewBinder<T extends TransferQueryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_transfer_query, "field 'xlvTransferQueryList'");
    // castView checks that the view is an XListView, so a different view type under that id fails
    // here.
    target.xlvTransferQueryList = finder.<XListView>castView(view, R.id.xlv_transfer_query, "field 'xlvTransferQueryList'");
  }

  @Override public void unbind(T target) {
    target.xlvTransferQueryList = null;
  }
}
