/*
 * Displays a recharge record from the wallet account book. onCreateView inflates
 * fragment_recharge_book and binds its views. onViewCreated copies type, time, paying way and
 * status from the WalletPayResult.RechargeResult stored under AccountBookDetailActivity.BOOK.
 * onDestroyView unbinds the views.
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

public class RechargeBookFragment extends LegionFragment {
    @Bind(R.id.tv_type) TextView tvType;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_wallet_payingway) TextView tvPayingWay;
    @Bind(R.id.tv_wallet_info) TextView tvStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_book, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing record leave the layout's own text in place.
        if(arguments != null){
            // AccountBookDetailActivity stores the result's recharge section under BOOK when it
            // picks this fragment, so the cast matches what arrives from there.
            WalletPayResult.RechargeResult recharge = (WalletPayResult.RechargeResult) arguments.getSerializable(AccountBookDetailActivity.BOOK);
            if (recharge != null) {
                tvType.setText(recharge.getTypeName());
                tvTime.setText(recharge.getCreateTime());
                tvPayingWay.setText(recharge.getPayingWay());
                tvStatus.setText(recharge.getStatus());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
