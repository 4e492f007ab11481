/*
 * Moves money from the securities account to the bank. onViewCreated fetches account info in the
 * background and shows the actual cash amount. transfer runs on the button click; it reads the
 * amount and password fields and sends them through the gateway's transferToBank. Results and
 * error messages from both tasks are shown as toasts, except a successful account-info load, which
 * fills tvActualCash instead.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.apis.legion.trade.SecurityAccountInfoModel;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;

import java.math.BigDecimal;

import javax.inject.Inject;

public class TransferToBankFragment extends LegionFragment {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @InjectView(R.id.tv_actual_cash)
    TextView tvActualCash;
    @InjectView(R.id.et_cash_password)
    EditText etCashPassword;
    @InjectView(R.id.et_transfer_amount)
    EditText etTransferAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_to_bank, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new SessionIllegalAsyncTask<SecurityAccountInfoModel>() {

            @Override
            public SecurityAccountInfoModel call() throws Exception {
                return legionHttpOutboundGateway.securityAccountInfo();
            }


            @Override
            protected void onSuccess(SecurityAccountInfoModel securityAccountInfoModel) throws Exception {
                super.onSuccess(securityAccountInfoModel);
                BigDecimal actualCashAmount = securityAccountInfoModel.getActualCashAmount();
                // A missing cash amount shows as empty text; otherwise BigDecimal.toString is
                // used, so a value such as 1234.50 keeps its stored scale.
                tvActualCash.setText(actualCashAmount == null ? "" : actualCashAmount.toString());
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();
    }

    @OnClick(R.id.bt_transfer_to_bank)
    public void transfer() {
        // Both fields are read on the calling thread before the task starts, so the background
        // call works with final copies of the text as typed.
        final String cashPassword = etCashPassword.getText().toString();
        final String transferAmount = etTransferAmount.getText().toString();

        new SessionIllegalAsyncTask<String>() {

            @Override
            public String call() throws Exception {
                return legionHttpOutboundGateway.transferToBank(transferAmount, cashPassword);
            }


            @Override
            protected void onSuccess(String message) throws Exception {
                super.onSuccess(message);
                // The string returned by the gateway is shown unchanged as the success message.
                toast(message);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failure shows the exception message and leaves the inputs in place, so the
                // user can retry.
                toast(e.getMessage());
            }
        }.execute();
    }

}
