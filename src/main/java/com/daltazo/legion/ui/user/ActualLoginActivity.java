/*
 * Login screen. It fills in the stored phone number, and when the login button is pressed it
 * validates both fields with Saripaar and sends the credentials through the HTTP gateway in a
 * background task. A successful login saves the token, clears the trade account data and fetches
 * the wallet gift list before opening MainActivity. Views come from ButterKnife in onCreate and
 * the three providers from Dagger field injection, and the agreement checkbox enables or disables
 * the login button.
 */
package com.daltazo.legion.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.wallet.WalletApi;
import com.daltazo.legion.http.apis.legion.wallet.WalletGiftMoneyIncomeResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.util.PhoneNumberTextWatcher;
import com.daltazo.legion.util.SafeAsyncTask;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import java.util.List;

import javax.inject.Inject;

public class ActualLoginActivity extends LegionActivity implements Validator.ValidationListener {

    /**
     * Saripaar runs the rules in ascending order, and the first failing rule is the one reported.
     * The length rule counts the field text as shown, spaces included, while the login request
     * receives it with every space removed.
     */
    @Bind(R.id.et_phoneNo)
    @Required(order = 1, messageResId = R.string.validate_phone_no_null)
    @TextRule(order = 2, minLength = 13, messageResId = R.string.validate_phone_no_length)
    EditText mEtPhoneNo;

    @Bind(R.id.et_password)
    @Password(order = 3, messageResId = R.string.validate_password_null)
    EditText mEtPassword;

    @Bind(R.id.slv_parent)
    ScrollView slvParent;

    @Bind(R.id.btn_login)
    Button btnLogin;

    @Bind(R.id.tv_argment)
    TextView tvArgment;

    @Bind(R.id.cb_remember_me)
    CheckBox cbRememberMe;

    @Inject
    AccountDataProvider accountDataProvider;

    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    private Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_actual_login);
        // Binding must follow setContentView because views are looked up in the layout just set;
        // the validator and initialEtPhoneNo below both use the bound fields.
        ButterKnife.bind(this);

        navBar.setTitle(getString(R.string.label_sign_in));

        validator = new Validator(this);
        validator.setValidationListener(this);

        // The string resource is parsed as HTML, so any markup in it is rendered as styled text.
        tvArgment.setText(Html.fromHtml(getString(R.string.label_login_argment)));
        initialEtPhoneNo();
    }

    /**
     * 初始化登陆信息
     *
     */
    private void initialEtPhoneNo() {
        String localAccount = accountDataProvider.getAccountPhoneNo();
        if (!TextUtils.isEmpty(localAccount)) {
            // The saved number is set before the formatting watcher is added, so this prefilled
            // text does not pass through the watcher.
            mEtPhoneNo.setText(localAccount);
        }

        mEtPhoneNo.addTextChangedListener(new PhoneNumberTextWatcher(mEtPhoneNo));
    }

    @OnClick(R.id.ll_label_find_password)
    public void goToFindPasswordPage() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.ll_label_register)
    public void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // validate answers through onValidationSucceeded or onValidationFailed, which this
        // activity implements; no request is sent here.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The progress dialog shown here is hidden in onFinally once the request has either
        // succeeded or failed.
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_login);
        // The Editable objects are captured on the UI thread and turned into strings only inside
        // the background call.
        final Editable phone = mEtPhoneNo.getText();
        final Editable password = mEtPassword.getText();
        new SafeAsyncTask<TokenResult>() {
            @Override
            public TokenResult call() throws Exception {
                return legionHttpOutboundGateway.login(phone.toString().replaceAll(" ", ""), password.toString());
            }

            @Override
            protected void onSuccess(TokenResult tokenResult) throws Exception {
                super.onSuccess(tokenResult);
                final String currentLoginAccount = getCurrentLoginAccount();
                // When remember-me is unchecked the account passed here is an empty string;
                // otherwise it is the phone text, spaces included.
                accountDataProvider.loginSuccess(tokenResult, currentLoginAccount);
                tradeAccountDataProvider.clear();
                toHome();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                // A failed request shows only the exception message, and the screen stays open for
                // another attempt.
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private String getCurrentLoginAccount() {
        return cbRememberMe.isChecked() ? mEtPhoneNo.getText().toString() : "";
    }

    @Override
    public void onValidationFailed(View view, Rule<?> rule) {
        String message = rule.getFailureMessage();
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
        } else {
            toast(message);
        }
    }

    private void toHome() {
        // MainActivity is started only from this onSuccess, so navigation waits for the gift list
        // request to succeed.
        new LegionAsyncTask<List<WalletGiftMoneyIncomeResult>>() {
            @Override
            public List<WalletGiftMoneyIncomeResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(WalletApi.class).getGift();
            }

            @Override
            protected void onSuccess(List<WalletGiftMoneyIncomeResult> walletGiftMoneyIncomeResults) throws Exception {
                super.onSuccess(walletGiftMoneyIncomeResults);
                final Intent intent = new Intent(ActualLoginActivity.this, MainActivity.class);
                // An empty list adds no extra; otherwise only the first entry's money amount is
                // passed as luckMoneyAmount.
                if (!walletGiftMoneyIncomeResults.isEmpty()) {
                    intent.putExtra("luckMoneyAmount", walletGiftMoneyIncomeResults.get(0).getMoney());
                }
                // CLEAR_TOP closes activities above an existing MainActivity, passing 0 and 0
                // removes the transition animation, and finish takes this screen off the back
                // stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        }.execute();
    }

    @OnCheckedChanged(R.id.cb_argument)
    public void checkChange(CompoundButton view, boolean checked) {
        if (checked) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @OnFocusChange(R.id.et_phoneNo)
    public void pwdFocus(View v, boolean isfocus) {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                slvParent.smoothScrollBy(0, 300);
            }
        };

        // The delayed message is sent on every focus change, gained or lost, because isfocus is
        // never checked. 300 ms later the scroll view scrolls down by 300 pixels.
        handler.sendMessageDelayed(new Message(), 300);
    }

    @OnClick(R.id.tv_argment)
    public void openArgment() {
        startActivity(new Intent(this, UserProtocolActivity.class));
    }

}
