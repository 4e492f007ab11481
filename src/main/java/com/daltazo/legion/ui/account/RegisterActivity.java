/*
 * Collects a phone number for sign-up, formats it while the user types, validates it and asks the
 * server to send a check code. Clicking register runs validate. On success, the number with its
 * spaces removed goes to registerSendCheckCode inside a SafeAsyncTask. Only a successful call
 * reaches nextStep, which opens RegisterActivity2 with the same space-free number. A progress
 * dialog is shown before the request and hidden in onFinally.
 */
package com.daltazo.legion.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.common.LegionProgress;
import com.daltazo.legion.util.SafeAsyncTask;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import javax.inject.Inject;

public class RegisterActivity extends LegionActivity implements Validator.ValidationListener {
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * Eleven digits plus the two inserted spaces make 13 characters, so the length rule applies to
     * the formatted text.
     */
    @Required(order = 1, messageResId = R.string.validate_phone_no_null)
    @TextRule(order = 2, minLength = 13, messageResId = R.string.validate_phone_no_length)
    @InjectView(R.id.et_phoneNo)
    EditText etPhoneNo;

    @InjectView(R.id.slv_parent)
    ScrollView slvParent;

    @InjectView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        tvLogin.setText(Html.fromHtml(getString(R.string.label_sign_in_has_been)));
        setTitle(R.string.title_register);
        etPhoneNo.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                int space = Character.valueOf(' ');
                String spaceStr = " ";
                // Keeps the number grouped as 3-4-4: typing 13812345678 turns "1381" into "138 1"
                // and "138 12345" into "138 1234 5", ending as "138 1234 5678". Each insert fires
                // onTextChanged again, which then stops because that position now holds a space. A
                // space deleted from index 3 or 8 is put back while the text is still longer than
                // that index.
                if (s.length() > 3 && s.charAt(3) != space) {
                    etPhoneNo.getText().insert(3, spaceStr);
                }
                if (s.length() > 8 && s.charAt(8) != space) {
                    etPhoneNo.getText().insert(8, spaceStr);
                }
            }
        });
    }

    @OnClick(R.id.tv_login)
    public void gotoLoginPage() {
        // Closes this screen and returns to the activity below it in the back stack.
        finish();
    }

    @OnClick(R.id.btn_register)
    public void registerStart() {
        validate();
    }

    @Override
    public void onValidationSucceeded() {
        final Editable phone = etPhoneNo.getText();
        sendCheckCode(phone);
    }

    private void sendCheckCode(final Editable phone) {
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_check_code);
        new SafeAsyncTask<Void>() {
            @Override
            public Void call() throws Exception {
                // The server receives bare digits, so "138 1234 5678" is sent as "13812345678".
                legionHttpOutboundGateway.registerSendCheckCode(phone.toString().replaceAll(" ", ""));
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
                // Only a successful send moves on. On failure the exception message is shown and
                // the user stays on this screen.
                nextStep();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    @OnFocusChange(R.id.et_phoneNo)
    public void pwdFocus(View view, boolean isfocus) {
        // This runs whenever the field gains or loses focus. After 300 ms the handler scrolls the
        // parent down by 300 pixels.
        Handler handler=new Handler(){//页面向下滚动
            @Override
            public void handleMessage(Message msg) {
                slvParent.smoothScrollBy(0, 300);
            }
        };
        handler.sendMessageDelayed(new Message(),300);
    }

    private void nextStep() {
        Intent intent = new Intent(this, RegisterActivity2.class);
        // RegisterActivity2 reads this value back under the "phoneNo" key, so both names must
        // match.
        intent.putExtra("phoneNo", etPhoneNo.getText().toString().replaceAll(" ",""));
        startActivity(intent);
    }
}
