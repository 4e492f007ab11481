/*
 * Screen for moving money from the bank into the broker account and for checking the bank balance.
 * Each button handler reads the current text of the password field, and for a transfer also the
 * amount field. It then starts a SessionIllegalAsyncTask whose call() sends those strings through
 * the injected gateway. The reply string is toasted on success, and the exception message is
 * toasted on failure. Dagger must fill the gateway and ButterKnife the two EditTexts before either
 * handler runs.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;

import javax.inject.Inject;

public class TransferToBrokerFragment extends LegionFragment {


    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @InjectView(R.id.et_bank_password)
    EditText etBankPassword;
    @InjectView(R.id.et_transfer_amount)
    EditText etTransferAmount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root layout parameters are not
        // resolved against container.
        return inflater.inflate(R.layout.fragment_transfer_to_broker, null);
    }

    @OnClick(R.id.bt_transfer_to_broker)
    public void transfer() {
        // The text is copied into finals before the task is built, so call() works on these
        // strings and never reads the views.
        final String bankPassword = etBankPassword.getText().toString();
        final String transferAmount = etTransferAmount.getText().toString();
        new SessionIllegalAsyncTask<String>() {
            @Override
            public String call() throws Exception {
                return legionHttpOutboundGateway.transferToBroker(transferAmount, bankPassword);
            }

            @Override
            protected void onSuccess(String s) throws Exception {
                // super.onSuccess runs first so the base task's own success handling happens
                // before the reply is shown.
                super.onSuccess(s);
                toast(s);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();

    }

    @OnClick(R.id.bt_bank_balance_query)
    public void sendBalanceQueryRequest() {
        final String bankPassword = etBankPassword.getText().toString();
        // With an empty password the user gets a toast asking them to enter the bank password, and
        // no request is sent.
        if (TextUtils.isEmpty(bankPassword)) {
            toast("请输入银行密码后查询");
        } else {

            new SessionIllegalAsyncTask<String>() {
                @Override
                public String call() throws Exception {
                    // The balance request sends only the bank password, so the amount field plays
                    // no part here.
                    return legionHttpOutboundGateway.sendBalanceRequest(bankPassword);
                }

                @Override
                protected void onSuccess(String s) throws Exception {
                    super.onSuccess(s);
                    toast(s);
                }

                @Override
                protected void onException(Exception e) throws RuntimeException {
                    super.onException(e);
                    toast(e.getMessage());
                }
            }.execute();
        }
    }
}
