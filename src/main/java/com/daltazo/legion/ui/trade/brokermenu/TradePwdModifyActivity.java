/*
 * Changes the broker trade password. A click runs the Saripaar validator over the annotated fields
 * in the sequence set by their order values. The first failed rule is reported on its field or as
 * a toast, and only a full pass starts a LegionAsyncTask. That task encrypts the old and confirmed
 * passwords with the current user token and posts them with the trading id. On success it stores
 * the new password on the real trade account and closes the screen.
 */
package com.daltazo.legion.ui.trade.brokermenu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionEncryptor;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import javax.inject.Inject;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 修改交易密码
 */
public class TradePwdModifyActivity extends LegionActivity implements Validator.ValidationListener {
    /**
     * The order values set the sequence in which rules run: empty old password, new password, the
     * new password's minimum length of six, then the confirm match.
     */
    @Required(messageResId = R.string.validate_password_null, order = 1)
    @Bind(R.id.et_orgion_tradePassword)
    EditText etOrgionTradePassword;

    /**
     * TextRule enforces a minimum length of six, so a five-character entry fails with the given
     * message.
     */
    @Password(messageResId = R.string.validate_password_null,order = 2)
    @TextRule(minLength = 6, message = "密码只能输入6位数字",order =3)
    @Bind(R.id.et_tradePassword)
    EditText etTradePassword;

    @ConfirmPassword(message = "两次密码不一致",order = 4)
    @Bind(R.id.et_confirm_tradePassword)
    EditText etConfirmTradePassword;

    @Bind(R.id.btn_modify_password)
    Button btnModifyPassword;

    private Validator validator;

    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_pwd_modify);
        ButterKnife.bind(this);
        setTitle("修改交易密码");
        // Created once per screen, with this activity receiving the success and failure callbacks.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.btn_modify_password)
    public void click() {
        // Does no work itself; the outcome arrives through onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }


    @Override
    public void onValidationSucceeded() {
        //修改交易密码
        new LegionAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                // The current user's token is the encryption key for both passwords.
                String encryptKey=accountDataProvider.current().getUserToken();
                String oldpassword=LegionEncryptor.encrypt(etOrgionTradePassword.getText().toString(),encryptKey);
                // The confirm field supplies the new password; after validation it matches the
                // new-password field.
                String newpassword=LegionEncryptor.encrypt(etConfirmTradePassword.getText().toString(), encryptKey);

                // The encrypted pair is sent as form fields together with the current trade
                // account's trading id.
                return legionHttpOutboundGateway.delegate(ModifyTradePassword.class).modify(tradeAccountDataProvider.current().getTradingId(),
                        oldpassword,
                        newpassword);
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                toast("修改成功");
                // Orders send the password kept with the real account: it becomes the new one,
                // encrypted as the broker login keeps it.
                tradeAccountDataProvider.getActualTradeAccount().setPwd(LegionEncryptor.encrypt(
                        etConfirmTradePassword.getText().toString(), accountDataProvider.current().getUserToken()));
                // The screen closes only on success; on failure it stays open and shows the error
                // toast.
                finish();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        // Text fields show the message as an inline error and take focus; any other view falls
        // back to a toast.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            toast(message);
        }
    }

    /**
     * Form-encoded POST with the trading id and both encrypted passwords; the reply is read as
     * EmptyResult.
     */
    public interface ModifyTradePassword {
        @FormUrlEncoded
        @POST("/trade_password")
        EmptyResult modify(@Field("tradingId") int tradingId,
                           @Field("oldPassword") String oldPassword,
                           @Field("newPassword") String newPassword);

    }

}
