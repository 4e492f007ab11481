/*
 * Runs the broker login as a chain: a click validates the form, a pass reads the inputs and starts
 * a LegionAsyncTask that binds the account, refetches the trade accounts and hands them to the
 * trade account store, and success posts the login event. The login button is disabled and a
 * progress dialog shown for the whole request, and both are restored in onFinally. Views are bound
 * in onCreateView and unbound in onDestroyView, so callbacks that outlive the view check the
 * fields and the activity before using them.
 */
package com.daltazo.legion.ui.trade.real.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionEncryptor;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.TradeAccountResult;
import com.daltazo.legion.http.apis.legion.trade.TradeAcountsApi;
import com.daltazo.legion.http.apis.legion.trade.TradeBindApi;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.List;

import javax.inject.Inject;

/**
 * 交易登录: the broker login form. The user picks a broker and enters the securities account and
 * its trade password; the account is bound to the user (/security_account), the trade accounts are
 * loaded again, and the app switches to real trading. Listeners (BindActivity) get a
 * {@link RealTradeLoginEvent} on the event bus once the login has gone through.
 */
public class RealTradeLoginFragment extends LegionFragment implements Validator.ValidationListener {

    /**
     * Posted on the event bus after a successful broker login.
     */
    public static class RealTradeLoginEvent {
    }

    /**
     * Entries come from trade_broker_names; selectedBroker maps the chosen position into
     * trade_broker_codes.
     */
    @Bind(R.id.sp_broker)
    Spinner spBroker;

    /**
     * Rules run in order, and only the first failure is shown.
     */
    @Required(order = 1, messageResId = R.string.validate_security_account_null)
    @Bind(R.id.et_security_account_no)
    EditText etSecurityAccountNo;

    /**
     * The value is read untrimmed in onValidationSucceeded, unlike the account number, so
     * surrounding spaces count as part of the password.
     */
    @Password(order = 2, messageResId = R.string.validate_password_null)
    @Bind(R.id.et_trade_password)
    EditText etTradePassword;

    /**
     * Disabled while a login is in flight so a second one cannot start; onFinally enables it
     * again.
     */
    @Bind(R.id.btn_trade_login)
    Button btnTradeLogin;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    /**
     * Supplies the session token the trade password is encrypted with.
     */
    @Inject
    AccountDataProvider accountDataProvider;
    /**
     * Receives the refetched accounts in onSuccess.
     */
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    /**
     * Built in onViewCreated with this fragment as both the annotated source and the listener;
     * login relies on it being set by then.
     */
    private Validator validator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_trade_login, container, false);
        // Binding fills the annotated fields that the validator and the login callbacks read.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Names are shown; the code at the same index is what the server takes as the broker.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.trade_broker_names, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spBroker.setAdapter(adapter);

        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_trade_login)
    public void login() {
        // validate runs the annotated rules and calls onValidationSucceeded or onValidationFailed;
        // nothing is sent from here.
        validator.validate();
    }

    /**
     * The broker code of the chosen entry.
     */
    private String selectedBroker() {
        String[] codes = getResources().getStringArray(R.array.trade_broker_codes);
        int position = spBroker.getSelectedItemPosition();
        // A position outside the codes array falls back to the first code: -1 when nothing is
        // selected, or 3 when only three codes exist, both yield codes[0].
        return position >= 0 && position < codes.length ? codes[position] : codes[0];
    }

    @Override
    public void onValidationSucceeded() {
        // All inputs are read here before the task starts, so call never touches the views.
        final String broker = selectedBroker();
        final String accountNo = etSecurityAccountNo.getText().toString().trim();
        final String password = etTradePassword.getText().toString();
        // Disabling first blocks a second tap while this login is in flight.
        btnTradeLogin.setEnabled(false);
        LegionProgress.show(getFragmentManager(), R.string.progress_login);
        new LegionAsyncTask<List<TradeAccountResult>>() {
            @Override
            public List<TradeAccountResult> call() throws Exception {
                // The trade password leaves the device only encrypted with the session token,
                // which the server uses to read it back.
                String tradePassword = LegionEncryptor.encrypt(password, accountDataProvider.current().getUserToken());
                // The result of bind is not used; an exception it throws skips the account refetch
                // and goes to onException.
                legionHttpOutboundGateway.delegate(TradeBindApi.class).bind(accountNo, tradePassword, broker);
                List<TradeAccountResult> accounts = legionHttpOutboundGateway.delegate(TradeAcountsApi.class).getTradeAccounts();
                // The encrypted password is kept with the real account: orders send it back.
                for (TradeAccountResult account : accounts) {
                    // Simulator accounts get no password; every non-simulator account in the list
                    // gets the same encrypted value.
                    if (!account.isSimulator()) {
                        account.setPwd(tradePassword);
                    }
                }
                return accounts;
            }

            @Override
            protected void onSuccess(List<TradeAccountResult> accounts) throws Exception {
                super.onSuccess(accounts);
                // A broker login picks the trading mode again, as the first load after a login
                // does: with a real account bound, the app trades in it.
                tradeAccountDataProvider.clear();
                tradeAccountDataProvider.initialTradeAccounts(accounts);
                tradeAccountDataProvider.saveLoginStatusFirstTime(accounts);
                // Null if the view was destroyed while the request ran; otherwise the typed
                // password is wiped after a successful login.
                if (etTradePassword != null) {
                    etTradePassword.setText("");
                }
                if (getActivity() != null) {
                    toast(getString(R.string.toast_trade_login_success));
                }
                // Posted even when the view or activity is gone, so listeners learn of the login
                // either way.
                eventBus.post(new RealTradeLoginEvent());
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // The password field keeps its text here, so the user can retry without typing it
                // again.
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // getFragmentManager is only used while the fragment is attached; otherwise the
                // hide is skipped.
                if (getActivity() != null) {
                    LegionProgress.hide(getFragmentManager());
                }
                // Null once the view is gone.
                if (btnTradeLogin != null) {
                    btnTradeLogin.setEnabled(true);
                }
            }
        }.execute();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        // An EditText gets focus and an inline error; any other view falls back to a toast.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            toast(message);
        }
    }
}
