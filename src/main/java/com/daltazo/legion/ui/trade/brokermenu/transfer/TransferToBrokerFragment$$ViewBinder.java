/*
 * Connects TransferToBrokerFragment's view fields and click handlers to views in its inflated
 * layout, and clears those fields again. bind finds each id through the Finder, which fails when a
 * required view is absent, casts it into the target's field and installs debounced click listeners
 * that call listBanks and transfer. unbind nulls the three fields but leaves the listeners on the
 * views.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class TransferToBrokerFragment$$ViewBinder<T extends TransferToBrokerFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bank_password, "field 'etBankPassword'");
    target.etBankPassword = finder.castView(view, R.id.et_bank_password, "field 'etBankPassword'");
    view = finder.findRequiredView(source, R.id.et_transfer_amount, "field 'etTransferAmount'");
    target.etTransferAmount = finder.castView(view, R.id.et_transfer_amount, "field 'etTransferAmount'");
    // The description names both the field and the method, so a failed lookup reports which
    // bindings needed this view.
    view = finder.findRequiredView(source, R.id.at_banks, "field 'atBanks' and method 'listBanks'");
    target.atBanks = finder.castView(view, R.id.at_banks, "field 'atBanks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.listBanks();
      }
    });
    // The transfer button has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.bt_transfer_to_broker, "method 'transfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.transfer();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etBankPassword = null;
    target.etTransferAmount = null;
    target.atBanks = null;
  }
}
