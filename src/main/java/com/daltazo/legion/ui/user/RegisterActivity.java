/*
 * Runs the first registration screen. A phone number field enables the get-code button, the
 * validator gates sending an SMS code, and a 60-second countdown locks the button after a send.
 * Registration verifies the phone number and code with UserApi on a background task and then
 * passes both to RegisterActivity2. The check button's tag is set to true after a successful send,
 * and registerStart reads it to require that a code was sent first. The agreement checkbox
 * controls whether the register button is enabled.
 */
package com.daltazo.legion.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.account.UserApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.util.PhoneNumberTextWatcher;
import com.daltazo.legion.util.SafeAsyncTask;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import javax.inject.Inject;

public class RegisterActivity extends LegionActivity implements Validator.ValidationListener {

    private Validator validator;
    /**
     * The Validator checks these two rules in order on etPhoneNo: first non-empty, then at least
     * 13 characters. A failure is reported to onValidationFailed with the matching message
     * resource.
     */
    @Required(order = 1, messageResId = R.string.validate_phone_no_null)
    @TextRule(order = 2, minLength = 13,messageResId = R.string.validate_phone_no_length)
    @Bind(R.id.et_phoneNo)
    EditText etPhoneNo;
    @Bind(R.id.slv_parent)
    ScrollView slvParent;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.btn_get_checkcode)
    Button btnGetCheckcode;
    @Bind(R.id.et_checkcode)
    EditText etCheckcode;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. Every later line that touches a bound field depends on it.
        ButterKnife.bind(this);
        setTitle(R.string.title_register);
        validator = new Validator(this);
        validator.setValidationListener(this);
        btnGetCheckcode.setTextColor(getResources().getColor(R.color.white));
        // This watcher is added after ButterKnife's, so it runs after onTextChange on each edit.
        etPhoneNo.addTextChangedListener(new PhoneNumberTextWatcher(etPhoneNo));
    }

    @OnClick(R.id.btn_register)
    public void registerStart(){
        final String authCode = etCheckcode.getText().toString();
        // Each check blocks the next. If the text length isn't 13, the validator takes over. A
        // check button with no tag means no code was sent yet. An empty code focuses the code
        // field and shows an error. Only when all three pass is the code verified in the
        // background.
        if (etPhoneNo.getText().length() != 13) {
            validator.validate();
        } else if (btnGetCheckcode.getTag() == null) {
            toast("请先获取验证码");
        } else if (TextUtils.isEmpty(authCode)) {
            etCheckcode.requestFocus();
            etCheckcode.setError("验证码不能为空");
        } else {
            new SafeAsyncTask<Void>() {
                @Override
                public Void call() throws Exception {
                    legionHttpOutboundGateway.delegate(UserApi.class).verifyAuthCode(getPhoneNo(), authCode);
                    return null;
                }

                @Override
                protected void onException(Exception e) {
                    super.onException(e);
                    toast(e.getMessage());
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    super.onSuccess(aVoid);
                    // nextStep runs only when verifyAuthCode returns without throwing. Any
                    // exception is shown as a toast instead.
                    nextStep();
                }

                @Override
                protected void onFinally() throws RuntimeException {
                    super.onFinally();
                }
            }.execute();
        }
    }

    private String getPhoneNo() {
        Editable phone = etPhoneNo.getText();
        // All spaces are removed, so the length of 13 checked on the raw text includes any spaces
        // that the server-bound number drops.
        return phone.toString().replaceAll(" ", "");
    }

    @OnClick(R.id.btn_get_checkcode)
    public void getCheckCode() {
        validator.validate();
    }

    @OnTextChanged(R.id.et_phoneNo)
    public void onTextChange(CharSequence chars){
        // The button is enabled at exactly 13 characters. For example, 12 or 14 characters both
        // disable it.
        if(chars.length() == 13){
            btnGetCheckcode.setEnabled(true);
        }else{
            btnGetCheckcode.setEnabled(false);
        }
    }

    @Override
    public void onValidationSucceeded() {
        sendCheckCode();
    }

    private void sendCheckCode() {
        // The progress dialog shown here is hidden in onFinally below, after either a success or
        // an exception.
        LegionProgress.show(getSupportFragmentManager(),R.string.progress_check_code);
        new SafeAsyncTask<Void>() {
            @Override
            public Void call() throws Exception {
                legionHttpOutboundGateway.delegate(UserApi.class).registerSendAuthCode(getPhoneNo());
                return null;
            }

            @Override
            protected void onException(Exception e) {
                super.onException(e);
                toast(e.getMessage());
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                super.onSuccess(aVoid);
                // This tag is the only marker registerStart uses to know a code was sent. It is
                // never cleared here, so it stays true for the activity's lifetime.
                btnGetCheckcode.setTag(true);
                // The timer runs for 60 seconds and ticks every second. onTick keeps the button
                // disabled with the seconds left, and onFinish re-enables it with retry text.
                new TimeCount(60000, 1000).start();//构造CountDownTimer对象
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    @OnFocusChange(R.id.et_phoneNo)
    public void pwdFocus(final View view, boolean isfocus){
        // A new Handler is created on every focus change, both gaining and losing focus, since
        // isfocus is never checked. After a 300 ms delay it scrolls the scroll view down by 300
        // pixels.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
              slvParent.smoothScrollBy(0, 300);
            }
          };
          handler.sendMessageDelayed(new Message(), 300);
    }

    @OnCheckedChanged(R.id.cb_argument)
    public void checkChange(CompoundButton button , boolean checked){
        // The register button is enabled only while the agreement checkbox is checked.
        if(checked){
            btnRegister.setEnabled(true);
        }else{
            btnRegister.setEnabled(false);
        }
    }


    @OnClick(R.id.tv_argment)
    public void openArgment(){
        startActivity(new Intent(this,UserProtocolActivity.class));
    }

    @OnClick(R.id.ll_label_login)
    public void login(){
        Intent intent = new Intent(this, ActualLoginActivity.class);
        // Together with SINGLE_TOP, an existing login activity in the task is reused. Activities
        // above it, including this one, are removed, and the login activity is not recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 自定义CountDownTimer类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // 参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnGetCheckcode.setText("重新获取");
            btnGetCheckcode.setEnabled(true);
            btnGetCheckcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnGetCheckcode.setEnabled(false);
            btnGetCheckcode.setClickable(false);
            // Integer division truncates, so 42500 ms remaining shows as 42.
            btnGetCheckcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    private void nextStep() {
        Intent intent = new Intent(this, RegisterActivity2.class);
        String authCode = etCheckcode.getText().toString();
        // The stored phone number has its spaces removed. The code is read again from the field at
        // this moment.
        intent.putExtra("phoneNo",getPhoneNo());
        intent.putExtra("authCode",authCode);
        startActivity(intent);
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        // An EditText gets focus and an inline error. Any other view falls back to a toast with
        // the same message.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            toast(message);
        }
    }
}
