/*
 * Lets a user set a new password by phone: the number is validated, a check code is requested, and
 * the new password and code are submitted. A code request runs getCheckCode, then Saripaar
 * validation, then onValidationSucceeded. That step calls sendCheckCode in the background, and on
 * success it sets the code button's tag and starts a sixty-second countdown. modifyPassword
 * requires that tag, so a code must have been sent during this activity's life. Both network calls
 * run through SafeAsyncTask and report failures by showing the exception message in a toast.
 */
package com.daltazo.legion.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionEncryptor;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.account.PasswordApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.util.PhoneNumberTextWatcher;
import com.daltazo.legion.util.SafeAsyncTask;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import javax.inject.Inject;

public class ChangePasswordActivity extends LegionActivity implements Validator.ValidationListener {


    /**
     * Reads the rule annotations on this activity's fields; it is created in onCreate after
     * binding, so the annotated EditText is already set.
     */
    private Validator validator;

    /**
     * The rules run in order, checking for empty text first and then for a minimum of 13
     * characters in the displayed text. Spaces count toward that length, since getPhoneNo removes
     * them only when sending.
     */
    @Required(order = 1, messageResId = R.string.validate_phone_no_null)
    @TextRule(order = 2, minLength = 13, messageResId = R.string.validate_phone_no_length)
    @Bind(R.id.et_phoneNo)
    EditText etPhoneNo;

    @Bind(R.id.et_new_password)
    EditText etNewPassword;

    @Bind(R.id.et_checkcode)
    EditText etCheckCode;

    @Bind(R.id.btn_get_checkcode)
    Button mBtnGetCheckcode;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        // Must come before any use of the bound fields below; until it runs, etPhoneNo and
        // mBtnGetCheckcode are null.
        ButterKnife.bind(this);

        setTitle(R.string.title_find_password);
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Gives the code button its white look at the start; onTextChange switches the colour once
        // the length is exactly 13.
        mBtnGetCheckcode.setTextColor(getResources().getColor(R.color.white));
        etPhoneNo.addTextChangedListener(new PhoneNumberTextWatcher(etPhoneNo));
    }

    @OnTextChanged(R.id.et_phoneNo)
    public void onTextChange(CharSequence charSequence) {
        // Only exactly 13 characters enables the button; both 12 and 14 disable it.
        if (charSequence.length() == 13) {
            mBtnGetCheckcode.setEnabled(true);
            mBtnGetCheckcode.setTextColor(getResources().getColor(R.color.theme_new_blue));
        } else {
            mBtnGetCheckcode.setEnabled(false);
            mBtnGetCheckcode.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick(R.id.btn_get_checkcode)
    public void getCheckCode(View view) {
        LegionProgress.show(getSupportFragmentManager());
        // The result arrives through onValidationSucceeded or onValidationFailed, because this
        // activity registered itself as the listener.
        validator.validate();
    }

    @OnClick(R.id.btn_modify_password)
    public void modifyPassword(){
        // Checks run in order: number length, then whether a code was requested, then password
        // present, then code present. The first failing check reports its problem and stops the
        // submission.
        if(etPhoneNo.getText().length() != 13){
            validator.validate();
            return;
        }
        // The tag is set only after sendCheckCode succeeds and is never cleared here, so one
        // successful request allows later submissions even after the countdown ends.
        if(mBtnGetCheckcode.getTag() == null ){
            toast("请先获取验证码");
            return;
        }
        final String pwd = etNewPassword.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            etNewPassword.requestFocus();
            etNewPassword.setError("密码不能为空");
            return;
        }
        final String authCode = etCheckCode.getText().toString();
        if(TextUtils.isEmpty(authCode)){
            etCheckCode.requestFocus();
            etCheckCode.setError("验证码不能为空");
            return;
        }

        new SafeAsyncTask<Void>(){
            @Override
            public Void call() throws Exception {
                legionHttpOutboundGateway.delegate(PasswordApi.class)
                        .modifyPassword(getPhoneNo(), authCode, LegionEncryptor.md5(pwd));
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                super.onSuccess(aVoid);
                toast("修改成功");
                // Closes the activity only after the call returned without an exception.
                finish();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();
    }

    private String getPhoneNo(){
        Editable phone = etPhoneNo.getText();
        // For example, "123 4567 8901" becomes "12345678901"; only plain spaces are removed.
        return phone.toString().replaceAll(" ", "");
    }

    @Override
    public void onValidationSucceeded() {
        new SafeAsyncTask<Void>(){
            @Override
            public Void call() throws Exception {
                legionHttpOutboundGateway.delegate(PasswordApi.class)
                        .sendCheckCode(getPhoneNo());
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                super.onSuccess(aVoid);
                // Marks that a code was sent; modifyPassword checks only that the tag is non-null,
                // not its value.
                mBtnGetCheckcode.setTag(Boolean.valueOf(true));
                // Counts down 60 seconds in one-second ticks, and each tick keeps the button
                // disabled.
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
                // Runs after both success and failure, so the indicator shown in getCheckCode is
                // removed either way.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        // A failure on an EditText is shown on that field, which takes focus; failures on other
        // views fall back to a toast.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            toast(message);
        }
    }

    @Inject
    InputMethodManager inputMethodManager;

    @Override
    protected void onBackKey() {
        super.onBackKey();
        // Any view attached to the activity's window can supply the token; the check-code field is
        // the one used here.
        inputMethodManager.hideSoftInputFromWindow(etCheckCode.getWindowToken(), 0);
    }

    /**
     * Drives the code button while the user waits after a code is sent; as an inner class it
     * reaches mBtnGetCheckcode directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,及计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The button is enabled here whatever the phone field holds, until onTextChange runs
            // again.
            mBtnGetCheckcode.setText("重新验证");
            mBtnGetCheckcode.setEnabled(true);
            mBtnGetCheckcode.setClickable(true);
            mBtnGetCheckcode.setTextColor(getResources().getColor(R.color.theme_new_blue));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mBtnGetCheckcode.setEnabled(false);
            mBtnGetCheckcode.setClickable(false);
            // Integer division truncates, so 59,500 ms remaining shows as 59.
            mBtnGetCheckcode.setText(millisUntilFinished / 1000 + "秒");
            mBtnGetCheckcode.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
