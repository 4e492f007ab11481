/*
 * Moves money from a chosen bank into the broker trading account. Once the view exists, it creates
 * a Saripaar Validator and loads the bank list for the current trading id; the first bank becomes
 * the default and all names feed the autocomplete dropdown. Picking a bank from the dropdown
 * stores its code in bankCode. The transfer button checks the pending flag and bankCode, then runs
 * validation. On success it encrypts the password with the user token and sends the request with a
 * fresh UUID, clearing the pending flag whether the request succeeds or fails.
 */
package com.daltazo.legion.ui.trade.brokermenu.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionEncryptor;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.TransferApi;
import com.daltazo.legion.http.apis.legion.trade.TransferBankResult;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class TransferToBrokerFragment extends LegionFragment implements AdapterView.OnItemClickListener, Validator.ValidationListener {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * The order values make the password rule (order 1) run before this amount rule (order 2).
     */
    @Required(order = 2, messageResId = R.string.validate_amount_null)
    @Bind(R.id.et_transfer_amount)
    EditText etTransferAmount;

    @Bind(R.id.at_banks)
    AutoCompleteTextView atBanks;

    @Password(order = 1, messageResId = R.string.validate_password_null)
    @Bind(R.id.et_bank_password)
    EditText etBankPassword;

    /**
     * Starts empty rather than null, so listBanks can call isEmpty before any load finishes; each
     * successful load replaces the whole list.
     */
    private List<TransferBankResult> transferBankResults = new ArrayList<TransferBankResult>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_transfer_to_broker, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private Validator validator;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here, after ButterKnife has bound the annotated fields in onCreateView, and before
        // transfer can call validate.
        validator = new Validator(this);
        validator.setValidationListener(this);
        loadTransferBanks();
    }

    public void loadTransferBanks() {
        new LegionAsyncTask<List<TransferBankResult>>() {

            @Override
            public List<TransferBankResult> call() throws Exception {
                // The trading id is read from the actual trade account when the task runs, not
                // when the fragment was created.
                return legionHttpOutboundGateway.loadTransferBanks(tradeAccountDataProvider.getActualTradeAccount().getTradingId());
            }

            @Override
            protected void onSuccess(List<TransferBankResult> transferBankResults) throws Exception {
                super.onSuccess(transferBankResults);
                // The list is stored even when it is empty, so listBanks keeps retrying the load
                // until some banks arrive.
                TransferToBrokerFragment.this.transferBankResults = transferBankResults;
                if (!transferBankResults.isEmpty()) {
                    TransferBankResult bankResult = transferBankResults.get(0);
                    atBanks.setText(bankResult.getBankName());
                    // Preselects the first bank: for a result [A, B] the field shows A and
                    // bankCode holds A's code, so a transfer can proceed without opening the
                    // dropdown.
                    TransferToBrokerFragment.this.bankCode = bankResult.getBankCode();

                    List<String> datas = new ArrayList<String>();
                    for (TransferBankResult transferBankResult : transferBankResults) {
                        datas.add(transferBankResult.getBankName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_motif_names, R.id.tv_motif_name, datas);
                    atBanks.setAdapter(adapter);
                    atBanks.setOnItemClickListener(TransferToBrokerFragment.this);
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failed load leaves transferBankResults unchanged, so the next click on the
                // bank field tries again.
                toast(e.getMessage());
            }
        }.execute();
    }

    @OnClick(R.id.at_banks)
    public void listBanks() {
        // An empty list means nothing usable has loaded yet, so a click reloads instead of opening
        // an empty dropdown.
        if (transferBankResults.isEmpty()) {
            loadTransferBanks();
        } else {
            atBanks.showDropDown();
        }
    }

    @OnClick(R.id.bt_transfer_to_broker)
    public void transfer() {
        // Taps are ignored while a request is outstanding, which prevents a second transfer from
        // being sent.
        if (transferring) {
            return;
        }
        // bankCode stays null until a bank list loads or a bank is picked from the dropdown.
        if (TextUtils.isEmpty(bankCode)) {
            toast("请选择银行");
            return;
        }
        // The result comes back through onValidationSucceeded or onValidationFailed.
        validator.validate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private String bankCode;

    /**
     * True while a transfer request is pending.
     */
    private boolean transferring;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dropdown may be filtered, so look the bank up by the clicked name
        String bankName = (String) parent.getItemAtPosition(position);
        // If no bank matches the clicked name, bankCode keeps its earlier value.
        for (TransferBankResult transferBankResult : transferBankResults) {
            if (TextUtils.equals(bankName, transferBankResult.getBankName())) {
                this.bankCode = transferBankResult.getBankCode();
                return;
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Set before the task starts and cleared in both onSuccess and onException, so the guard
        // in transfer lifts after either outcome.
        transferring = true;
        new com.daltazo.legion.ui.LegionAsyncTask<String>() {

            @Override
            public String call() throws Exception {
                String transferAmount = etTransferAmount.getText().toString();
                // The password is encrypted with the current user's token before it is sent; the
                // amount string goes out exactly as typed.
                String bankPassword = LegionEncryptor.encrypt(etBankPassword.getText().toString(), accountDataProvider.current().getUserToken());
                // Each attempt gets its own random UUID as a request id, and the fixed type string
                // names the direction of the transfer.
                legionHttpOutboundGateway.delegate(TransferApi.class).transferToBroker(tradeAccountDataProvider.getActualTradeAccount().getTradingId()
                        , UUID.randomUUID().toString(), "TRANSFER_TO_BROKER", transferAmount, bankCode, bankPassword);
                // The response is not used; the empty string only lets onSuccess run.
                return "";
            }

            @Override
            protected void onSuccess(String s) throws Exception {
                super.onSuccess(s);
                transferring = false;
                toast("转账成功");
                // Only the password is cleared; the amount and the selected bank stay for a
                // follow-up transfer.
                etBankPassword.setText("");
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                transferring = false;
                toast(e.getMessage());
            }

        }.execute();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        // A failing EditText takes focus and shows the message inline; any other view gets a toast
        // instead.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            toast(message);
        }
    }
}
