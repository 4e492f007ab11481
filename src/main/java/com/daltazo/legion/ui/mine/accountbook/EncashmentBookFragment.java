/*
 * Displays one cash-out record in five text views. ButterKnife binds the views when the view is
 * created, and the record read from the fragment arguments under the BOOK key fills them
 * afterwards. The views are unbound again when the view is destroyed.
 */
package com.daltazo.legion.ui.mine.accountbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.wallet.WalletPayResult;
import com.daltazo.legion.ui.LegionFragment;

/**
 * Shows a cash-out (提现) transaction read from the EncashResult stored under BOOK.
 */
public class EncashmentBookFragment extends LegionFragment {
    /**
     * These fields are filled by the generated binder; they are null before bind and again after
     * unbind.
     */
    @Bind(R.id.tv_type) TextView tvType;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_card_number) TextView tvCardNo;
    @Bind(R.id.tv_wallet_status) TextView tvStatus;
    @Bind(R.id.tv_wallet_info) TextView tvInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_encashment_book, null);
        // Binding to the inflated view makes the fields usable in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set before the fragment is added; this method only reads them.
        Bundle arguments = getArguments();
        // Missing arguments or a missing BOOK entry leave every view with its layout default.
        if (arguments != null) {
            // The caller must store an EncashResult under BOOK; any other type makes this cast
            // throw.
            WalletPayResult.EncashResult encash = (WalletPayResult.EncashResult) arguments.getSerializable(AccountBookDetailActivity.BOOK);
            if (encash != null) {
                // Each value is set exactly as the record holds it, with no formatting, so the
                // time, card number and status appear as they were stored.
                tvType.setText(encash.getTypeName());
                tvTime.setText(encash.getCreateTime());
                tvCardNo.setText(encash.getCardNo());
                tvStatus.setText(encash.getStatus());
                tvInfo.setText(encash.getRemark());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, because the fragment may outlive its view.
        ButterKnife.unbind(this);
    }
}
