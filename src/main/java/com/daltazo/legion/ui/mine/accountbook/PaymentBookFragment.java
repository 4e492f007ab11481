/*
 * Displays a payment record from the wallet account book. onCreateView inflates
 * fragment_payment_book and binds its six text views. onViewCreated fills them from the
 * WalletPayResult.PayResult stored in the arguments under AccountBookDetailActivity.BOOK.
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

public class PaymentBookFragment extends LegionFragment {
    @Bind(R.id.tv_type) TextView tvType;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_subscribe_content) TextView tvSubContent;
    @Bind(R.id.tv_order_number) TextView tvOrderNum;
    @Bind(R.id.tv_wallet_status) TextView tvStatus;
    @Bind(R.id.tv_wallet_info) TextView tvInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_book, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, or no record under BOOK, the views keep whatever text the layout
        // gives them.
        if(arguments != null) {
            // The cast expects a PayResult here, which is what AccountBookDetailActivity stores
            // when the result's pay section is present.
            WalletPayResult.PayResult payResult = (WalletPayResult.PayResult) arguments.getSerializable(AccountBookDetailActivity.BOOK);
            if (payResult != null) {
                tvType.setText(payResult.getTypeName());
                tvTime.setText(payResult.getCreateTime());
                tvSubContent.setText(payResult.getProductName());
                tvOrderNum.setText(payResult.getSubscribeOrderId());
                tvStatus.setText(payResult.getStatus());
                tvInfo.setText(payResult.getRemark());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields after the view is destroyed, so they must not be used
        // between here and the next onCreateView.
        ButterKnife.unbind(this);
    }
}
