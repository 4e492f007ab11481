/*
 * Displays a refund record from the wallet account book. onCreateView inflates
 * fragment_refundment_book and binds its five text views. onViewCreated fills them from the
 * WalletPayResult.RefundResult stored under AccountBookDetailActivity.BOOK. onDestroyView unbinds
 * the views.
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

public class RefundmentBookFragment extends LegionFragment {
    @Bind(R.id.tv_type) TextView tvType;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_wallet_status) TextView tvStatus;
    @Bind(R.id.tv_order_number) TextView tvOrderNum;
    @Bind(R.id.tv_wallet_info) TextView tvInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refundment_book, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Nothing is filled when there are no arguments or no record under BOOK.
        if(arguments != null) {
            // AccountBookDetailActivity puts the result's refund section under BOOK when it picks
            // this fragment, which is the type this cast expects.
            WalletPayResult.RefundResult refund = (WalletPayResult.RefundResult) arguments.getSerializable(AccountBookDetailActivity.BOOK);
            if (refund != null) {
                tvType.setText(refund.getTypeName());
                tvTime.setText(refund.getCreateTime());
                // Unlike the payment view, no product name is shown here; the refund view carries
                // the order id, status and remark.
                tvOrderNum.setText(refund.getSubscribeOrderId());
                tvStatus.setText(refund.getStatus());
                tvInfo.setText(refund.getRemark());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
