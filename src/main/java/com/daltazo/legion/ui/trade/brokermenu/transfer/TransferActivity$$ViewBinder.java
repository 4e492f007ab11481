/*
 * Links TransferActivity's toolbar field to the view with id lt_tool_bar when ButterKnife binds
 * the activity, and clears it on unbind.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;

public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails here, naming the field, if the layout has no lt_tool_bar, so the
    // error shows at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.lt_tool_bar, "field 'mLtToolBar'");
    target.mLtToolBar = finder.castView(view, R.id.lt_tool_bar, "field 'mLtToolBar'");
  }

  @Override public void unbind(T target) {
    target.mLtToolBar = null;
  }
}
