/*
 * Lets the user move cash from the trading account to a linked bank account. On view creation it
 * builds the validator, fetches the selectable banks into transferBankResults and bankCode, and
 * separately fetches the available cash for display. Tapping the bank field either reloads or
 * shows the list, and picking an entry updates bankCode. Tapping transfer first checks bankCode
 * and then runs validation, whose success callback sends the request with an encrypted password.
 * The transferring flag, bankCode and transferBankResults are shared between these asynchronous
 * callbacks.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionEncryptor;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.SimulatorPosition;
import com.daltazo.legion.http.apis.legion.trade.TransferApi;
import com.daltazo.legion.http.apis.legion.trade.TransferBankResult;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * description: 银证转账 转出到银行界面
 */
public class TransferToBankFragment extends LegionFragment implements AdapterView.OnItemClickListener, Validator.ValidationListener {
    @Bind(R.id.et_bank_password)
    @Password(messageResId = R.string.validate_password_null, order = 1)
    EditText etBankPassword;
    @Bind(R.id.et_transfer_amount)
    @Required(messageResId = R.string.validate_amount_null, order = 2)
    EditText etTransferAmount;
    @Bind(R.id.tv_actual_cash)
    TextView tvActualCash;
    @Bind(R.id.at_banks)
    AutoCompleteTextView atBanks;

    /**
     * Built in onViewCreated, so transfer() must not run before the view exists; validate()
     * reports back to this fragment's onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * Starts empty so listBanks can test isEmpty before any load finishes; each successful load
     * replaces it wholesale.
     */
    private List<TransferBankResult> transferBankResults = new ArrayList<>();
    /**
     * Code sent with the transfer; it stays null until a load returns at least one bank or the
     * user picks one, and while null it blocks transfer().
     */
    private String bankCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_to_bank, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        validator = new Validator(this);
        validator.setValidationListener(this);

        loadTransferBanks();

        // Runs concurrently with the bank load; a null cashAvailable shows empty text instead of
        // the word null.
        new LegionAsyncTask<SimulatorPosition>() {
            @Override
            public SimulatorPosition call() throws Exception {
                return legionHttpOutboundGateway.securityAccountInfo(tradeAccountDataProvider.getActualTradeAccount().getTradingId());
            }

            @Override
            protected void onSuccess(SimulatorPosition securityAccountInfoModel) throws Exception {
                super.onSuccess(securityAccountInfoModel);
                BigDecimal actualCashAmount = securityAccountInfoModel.getCashAvailable();
                tvActualCash.setText(actualCashAmount == null ? "" : actualCashAmount.toString());
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();
    }

    public void loadTransferBanks() {
        new LegionAsyncTask<List<TransferBankResult>>() {
            @Override
            public List<TransferBankResult> call() throws Exception {
                return legionHttpOutboundGateway.loadTransferBanks(tradeAccountDataProvider.getActualTradeAccount().getTradingId());
            }

            @Override
            protected void onSuccess(List<TransferBankResult> transferBankResults) throws Exception {
                super.onSuccess(transferBankResults);

                // The list is stored even when empty, so a later tap on the bank field triggers
                // another load.
                TransferToBankFragment.this.transferBankResults = transferBankResults;

                if (!transferBankResults.isEmpty()) {
                    // The first bank is preselected so a transfer can proceed without opening the
                    // dropdown.
                    TransferBankResult bankResult = transferBankResults.get(0);
                    atBanks.setText(bankResult.getBankName());
                    bankCode = bankResult.getBankCode();

                    List<String> datas = new ArrayList<>();

                    for (TransferBankResult transferBankResult : transferBankResults) {
                        datas.add(transferBankResult.getBankName());
                    }

                    // The adapter holds only names, which is why onItemClick has to map the chosen
                    // name back to its code.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_motif_names, R.id.tv_motif_name, datas);
                    atBanks.setAdapter(adapter);

                    atBanks.setOnItemClickListener(TransferToBankFragment.this);
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();
    }

    @OnClick(R.id.at_banks)
    public void listBanks() {
        // An empty list means no load has returned banks yet, so a tap retries the request instead
        // of opening an empty dropdown.
        if (transferBankResults.isEmpty()) {
            loadTransferBanks();
        } else {
            atBanks.showDropDown();
        }
    }

    @OnClick(R.id.bt_transfer_to_broker)
    public void transfer() {
        // Without a chosen bank, neither validation nor the request runs; nor while one is pending.
        if (transferring) {
            return;
        }
        if (TextUtils.isEmpty(bankCode)) {
            toast("请选择银行");
        } else {
            validator.validate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * True while a transfer request is pending.
     */
    private boolean transferring;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position refers to the filtered dropdown, so the picked name is matched in transferBankResults.
        String bankName = (String) parent.getItemAtPosition(position);
        // The first bank with an equal name wins; if none matches, bankCode keeps its previous
        // value.
        for (TransferBankResult transferBankResult : transferBankResults) {
            if (TextUtils.equals(transferBankResult.getBankName(), bankName)) {
                bankCode = transferBankResult.getBankCode();
                break;
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Set before the request starts and cleared in both callbacks, so taps in between are
        // ignored by transfer().
        transferring = true;
        new LegionAsyncTask<String>() {
            @Override
            public String call() throws Exception {
                String transferAmount = etTransferAmount.getText().toString();
                // The password is encrypted with the current user's token before sending; the
                // amount goes as raw text, already checked non-empty by the Required rule.
                String cashPassword = LegionEncryptor.encrypt(etBankPassword.getText().toString(), accountDataProvider.current().getUserToken());
                legionHttpOutboundGateway.delegate(TransferApi.class)
                    .transferToBank(tradeAccountDataProvider.getActualTradeAccount().getTradingId(), UUID.randomUUID().toString(), "TRANSFER_TO_BANK", transferAmount, bankCode, cashPassword);

                // The response is not used; returning an empty string only signals success to
                // onSuccess.
                return "";
            }

            @Override
            protected void onSuccess(String o) throws Exception {
                super.onSuccess(o);
                transferring = false;
                toast("转账成功");
                // Only the password is cleared after success; the amount and the chosen bank stay
                // for another transfer.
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

        // The failing EditText gets focus and an inline error with the rule's message, while any
        // other view falls back to a toast.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            toast(message);
        }
    }
}
