/*
 * Completes sign-up for the phone number passed in the "phoneNo" extra. The user enters the check
 * code, a name and a password, and can ask for the code to be resent. A resend runs
 * registerSendCheckCode in a SafeAsyncTask and, on success, starts TimeCount, which locks the
 * resend button for 60 seconds. Verifying runs validate. On success, register returns a
 * TokenResult, which is stored through accountDataProvider before toHome queries gift money and
 * opens MainActivity. Each network step shows a progress dialog first and hides it in onFinally.
 */
package com.daltazo.legion.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.apis.legion.account.TokenResult;
import com.daltazo.legion.apis.legion.wallet.WalletGiftMoneyIncomeResult;
import com.daltazo.legion.apis.legion.wallet.WalletHttpOutboundGateway;
import com.daltazo.legion.data.AccountDataProvider;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.common.LegionProgress;
import com.daltazo.legion.util.SafeAsyncTask;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.List;

import javax.inject.Inject;

public class RegisterActivity2 extends LegionActivity {
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    AccountDataProvider accountDataProvider;

    @Inject
    WalletHttpOutboundGateway walletHttpOutboundGateway;

    /**
     * The order values make validation check the code first, then the name, then the password.
     */
    @Required(order = 1, messageResId = R.string.validate_checkcode_no_null)
    @InjectView(R.id.et_checkcode)
    EditText mEtCheckcode;

    @Required(order = 2, messageResId = R.string.validate_name_no_null)
    @InjectView(R.id.et_name)
    EditText etName;

    @Password(order = 3, messageResId = R.string.validate_password_null)
    @InjectView(R.id.et_password)
    EditText etPassword;

    @InjectView(R.id.tv_sent_checkcode)
    TextView tvSentCheckcode;

    @InjectView(R.id.btn_get_checkcode)
    Button btnGetCheckcode;

    @InjectView(R.id.rl_checkcode_input_parent)
    RelativeLayout rlCheckcodeInputParent;

    @InjectView(R.id.btn_verify_checkcode)
    Button btnVerifyCheckcode;

    @InjectView(R.id.slv_parent)
    ScrollView slvParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        setTitle(R.string.title_register);
        // Must come after setContentView, because the views are looked up in the content just set.
        // After this call the view fields and click handlers are ready.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.btn_get_checkcode)
    public void gotoLoginPage() {
        LegionProgress.show(getSupportFragmentManager());
        new SafeAsyncTask<Void>() {
            @Override
            public Void call() throws Exception {
                String phoneNo = getIntent().getStringExtra("phoneNo");
                // RegisterActivity has already removed the spaces from this number, so it is sent
                // unchanged.
                legionHttpOutboundGateway.registerSendCheckCode(phoneNo);
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                super.onSuccess(aVoid);
                // Counts 60000 ms in 1000 ms ticks, and the resend button stays disabled until the
                // count finishes.
                new TimeCount(60000, 1000).start();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    @OnClick(R.id.btn_verify_checkcode)
    public void verifyCheckCode() {
        validate();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        // Name and password are captured here, before the task starts, while the check code text
        // is read inside call.
        final String name = etName.getText().toString();
        final String password = etPassword.getText().toString();
        LegionProgress.show(getSupportFragmentManager());
        new SafeAsyncTask<TokenResult>() {
            @Override
            public TokenResult call() throws Exception {
                String phoneNo = getIntent().getStringExtra("phoneNo");
                // Arguments are passed in the order phone number, password, check code, name.
                return legionHttpOutboundGateway.register(phoneNo, password, mEtCheckcode.getText().toString(), name);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }

            @Override
            protected void onSuccess(TokenResult result) throws Exception {
                super.onSuccess(result);
                // The returned token is stored before toHome runs, so it is saved before any
                // navigation starts.
                accountDataProvider.update(result);
                toHome();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void toHome() {
        // MainActivity is started from onSuccess, or without the gift extra after the base
        // task's failure handling.
        new SessionIllegalAsyncTask<List<WalletGiftMoneyIncomeResult>>() {
            @Override
            public List<WalletGiftMoneyIncomeResult> call() throws Exception {
                return walletHttpOutboundGateway.queryGift();
            }

            @Override
            protected void onSuccess(List<WalletGiftMoneyIncomeResult> walletGiftMoneyIncomeResults) throws Exception {
                super.onSuccess(walletGiftMoneyIncomeResults);
                Intent intent = new Intent(RegisterActivity2.this, MainActivity.class);
                // Only the first gift's amount is passed on. With an empty list, MainActivity
                // opens without the "luckMoneyAmount" extra.
                if (!walletGiftMoneyIncomeResults.isEmpty()) {
                    intent.putExtra("luckMoneyAmount", walletGiftMoneyIncomeResults.get(0).getMoney());
                }
                // setFlags replaces any earlier flags, and then SINGLE_TOP is added. With
                // CLEAR_TOP, if MainActivity already exists in the task, the activities above it,
                // such as these register screens, are closed, and that instance receives this
                // intent instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                Intent intent = new Intent(RegisterActivity2.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }.execute();
    }

    /**
     * Inner class, so each tick can update this activity's btnGetCheckcode directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Once the countdown ends, the button is re-enabled with a resend label so another
            // code can be requested.
            btnGetCheckcode.setText("重新发送");
            btnGetCheckcode.setEnabled(true);
            btnGetCheckcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The button is disabled again on every tick, so no second code can be requested
            // during the countdown.
            btnGetCheckcode.setEnabled(false);
            btnGetCheckcode.setClickable(false);
            // Remaining seconds use integer division, so 42999 ms shows 42 followed by the seconds
            // suffix.
            btnGetCheckcode.setText((millisUntilFinished / 1000) + "秒");
        }
    }
}
