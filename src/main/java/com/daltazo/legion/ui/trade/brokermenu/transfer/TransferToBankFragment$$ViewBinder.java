/*
 * Binds the views of TransferToBankFragment's layout into its fields and wires two click handlers.
 * bind looks up each required view in source by id, casts it into the matching target field, and
 * attaches debounced listeners to the bank picker and the transfer button. unbind clears the four
 * fields afterwards.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class TransferToBankFragment$$ViewBinder<T extends TransferToBankFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so every one of
        // these views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.et_bank_password, "field 'etBankPassword'");
        target.etBankPassword = finder.castView(view, R.id.et_bank_password, "field 'etBankPassword'");
        view = finder.findRequiredView(source, R.id.et_transfer_amount, "field 'etTransferAmount'");
        target.etTransferAmount = finder.castView(view, R.id.et_transfer_amount, "field 'etTransferAmount'");
        view = finder.findRequiredView(source, R.id.tv_actual_cash, "field 'tvActualCash'");
        target.tvActualCash = finder.castView(view, R.id.tv_actual_cash, "field 'tvActualCash'");
        // The same at_banks view is both stored in atBanks and given the listBanks click handler,
        // which is why the description names both.
        view = finder.findRequiredView(source, R.id.at_banks, "field 'atBanks' and method 'listBanks'");
        target.atBanks = finder.castView(view, R.id.at_banks, "field 'atBanks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.listBanks();
            }
        });
        // The transfer button gets only a listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.bt_transfer_to_broker, "method 'transfer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.transfer();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etBankPassword = null;
        target.etTransferAmount = null;
        target.tvActualCash = null;
        target.atBanks = null;
    }
}
