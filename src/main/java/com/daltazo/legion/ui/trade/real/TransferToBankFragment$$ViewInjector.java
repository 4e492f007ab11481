/*
 * Wires the to-bank form: inject looks up the cash label and the password and amount fields by id
 * in source and stores them on the target, then sets a click listener on the transfer button that
 * calls target.transfer(). reset clears only the three fields; the button listener stays on the
 * view.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class TransferToBankFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TransferToBankFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_actual_cash, "field 'tvActualCash'");
    target.tvActualCash = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_cash_password, "field 'etCashPassword'");
    target.etCashPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_transfer_amount, "field 'etTransferAmount'");
    target.etTransferAmount = (EditText) view;
    // The button is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.bt_transfer_to_bank, "method 'transfer'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.transfer();
        }
      });
  }

  public static void reset(TransferToBankFragment target) {
    target.tvActualCash = null;
    target.etCashPassword = null;
    target.etTransferAmount = null;
  }
}
