/*
 * Binds the four text views of one transfer-history row when ViewHolder.createView calls
 * ButterKnife.bind on the inflated row, and nulls them on unbind.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class TransferQueryFragment$ViewHolder$$ViewBinder<T extends TransferQueryFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the row layout lacks one of these ids, binding fails at that id
    // with the named field, rather than leaving a null for showData to hit.
    view = finder.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType'");
    target.tvBusinessType = finder.<TextView>castView(view, R.id.tv_business_type, "field 'tvBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.<TextView>castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_result_description, "field 'tvResultDescription'");
    target.tvResultDescription = finder.<TextView>castView(view, R.id.tv_result_description, "field 'tvResultDescription'");
  }

  @Override public void unbind(T target) {
    target.tvBusinessType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvResultDescription = null;
  }
}
