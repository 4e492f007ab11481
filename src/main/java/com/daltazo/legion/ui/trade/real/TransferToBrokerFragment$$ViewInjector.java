/*
 * Links TransferToBrokerFragment to its inflated layout through ButterKnife. inject stores the
 * bank-password and transfer-amount EditTexts in the target's fields and attaches click listeners
 * that call transfer and sendBalanceQueryRequest. reset clears only the two EditText references.
 * findRequiredView fails, quoting the given description, when an id is missing from source, so a
 * renamed layout id must be renamed here as well.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class TransferToBrokerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.daltazo.legion.ui.trade.real.TransferToBrokerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bank_password, "field 'etBankPassword'");
    target.etBankPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_transfer_amount, "field 'etTransferAmount'");
    target.etTransferAmount = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_transfer_to_broker, "method 'transfer'");
    // The listener holds the target itself, so every click calls the fragment's current transfer
    // method rather than a copy of it.
    view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                      android.view.View p0
              ) {
                target.transfer();
              }
            });
    view = finder.findRequiredView(source, R.id.bt_bank_balance_query, "method 'sendBalanceQueryRequest'");
    view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                      android.view.View p0
              ) {
                target.sendBalanceQueryRequest();
              }
            });
  }

  /**
   * The click listeners are not removed here; they stay on the views and go away with the view
   * hierarchy.
   */
  public static void reset(com.daltazo.legion.ui.trade.real.TransferToBrokerFragment target) {
    target.etBankPassword = null;
    target.etTransferAmount = null;
  }
}
