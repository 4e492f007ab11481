/*
 * Registers a new account from a name, password, advice code and portrait, then opens the main
 * screen. The register button runs the validator, and a pass sends the phone number and auth code
 * from the launching intent, along with the form fields, to the gateway on a background task. The
 * portrait comes from a photo popup whose crop result is uploaded, and the returned address is
 * stored as the portrait view's content description, which registration later reads as its
 * portrait value. A token result is recorded as a login, and then a gift lookup decides the extras
 * MainActivity is started with.
 */
package com.daltazo.legion.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionOSSUploader;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.wallet.WalletApi;
import com.daltazo.legion.http.apis.legion.wallet.WalletGiftMoneyIncomeResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.ui.widget.PopuPhotoSelector;
import com.daltazo.legion.util.Ln;
import com.daltazo.legion.util.SafeAsyncTask;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.inject.Inject;

public class RegisterActivity2 extends LegionActivity implements Validator.ValidationListener {

    /**
     * These fields are set by member injection through the inject adapter, not in onCreate.
     */
    @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject AccountDataProvider accountDataProvider;
    @Inject LegionOSSUploader legionOSSUploader;
    
    /**
     * Saripaar checks these rules in their order values: the name is required, and the password is
     * required with at least six characters.
     */
    @Required(order = 2, messageResId = R.string.validate_name_no_null) @Bind(R.id.et_name)           EditText etName;
    @Password(order = 3, messageResId = R.string.validate_password_null)
    @TextRule(order = 4, minLength = 6, message = "密码至少六位")
    @Bind(R.id.et_password)       EditText etPassword;
    /**
     * The advice code has no rule, so its text is sent as typed, even when empty.
     */
    @Bind(R.id.et_advice_code)   EditText etAdviceCode;
    /**
     * Its content description carries the uploaded portrait address to the register call.
     */
    @Bind(R.id.iv_portrait)      ImageView ivPortrait;

    /**
     * Created on the first portrait tap and reused after that, and it also receives every activity
     * result.
     */
    private PopuPhotoSelector popupWindow;
    private Validator         validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        setTitle(R.string.title_register);

        // Validation results come back through onValidationSucceeded or onValidationFailed on this
        // activity.
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_register)
    public void register() {
        // No request is sent here; the validator's listener callback does that work.
        validator.validate();
    }

    @OnClick(R.id.iv_portrait_parent)
    public void selectPic(View view) {
        if (popupWindow == null) {
            popupWindow = PopuPhotoSelector.getInstance(this, view);
        }
        popupWindow.update();
    }

    @Override public void onValidationSucceeded() {
        // Both values are captured as final so the background task below can use them.
        final String name = etName.getText().toString();
        final String password = etPassword.getText().toString();

        // The progress shown here is hidden in onFinally, which runs whether registration succeeds
        // or fails.
        LegionProgress.show(getSupportFragmentManager());
        new SafeAsyncTask<TokenResult>() {

            @Override public TokenResult call() throws Exception {
                // The phone number and auth code come from extras on the intent that started this
                // screen.
                Intent intent = getIntent();
                String phoneNo = intent.getStringExtra("phoneNo");
                String authCode = intent.getStringExtra("authCode");
                return legionHttpOutboundGateway.register(phoneNo, password, authCode, name,etAdviceCode.getText().toString(),
                        ivPortrait.getContentDescription().toString());
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // The exception's message is shown to the user as a toast.
                toast(e.getMessage());
            }

            @Override
            protected void onSuccess(TokenResult tokenDTO) throws Exception {
                super.onSuccess(tokenDTO);
                // The login is recorded before toHome starts the gift lookup.
                accountDataProvider.loginSuccess(tokenDTO);
                toHome();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    /**
     * For an EditText, the field gets focus and an inline error; for any other view, the message
     * is shown as a toast.
     */
    @Override public void onValidationFailed(View view, Rule<?> rule) {
        String message = rule.getFailureMessage();
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
        } else {
            toast(message);
        }
    }

    /**
     * Fetches the gift list and then starts MainActivity with CLEAR_TOP, whether the fetch
     * succeeds or fails.
     */
    private void toHome() {
        new LegionAsyncTask<List<WalletGiftMoneyIncomeResult>>() {
            @Override
            public List<WalletGiftMoneyIncomeResult> call() throws Exception {
                WalletApi walletApi = legionHttpOutboundGateway.delegate(WalletApi.class);
                return walletApi.getGift();
            }

            @Override
            protected void onSuccess(List<WalletGiftMoneyIncomeResult> walletGiftMoneyIncomeResults) throws Exception {
                super.onSuccess(walletGiftMoneyIncomeResults);
                Intent intent = new Intent(RegisterActivity2.this, MainActivity.class);
                // Only the first gift's amount is passed on. An empty list starts MainActivity
                // with no "luckMoneyAmount" extra, as does a failed lookup.
                if(!walletGiftMoneyIncomeResults.isEmpty()){
                    intent.putExtra("luckMoneyAmount", walletGiftMoneyIncomeResults.get(0).getMoney());
                }
                // CLEAR_TOP closes any activities above an existing MainActivity in the task,
                // rather than stacking a new one over them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                Intent intent = new Intent(RegisterActivity2.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }.execute();
    }

    /**
     * The popup sees each result first, so it can handle its own picking and cropping steps.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (popupWindow != null)
            popupWindow.doCrop(requestCode, resultCode, data);

        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The cropped image's location is read from the EXTRA_OUTPUT extra.
            Uri uri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try {
                uploadFile(uri);
            } catch (URISyntaxException e) {
                Ln.e(e);
            }
        }
    }

    public void uploadFile(final Uri outputUri) throws URISyntaxException {
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_upload_portrait);
        new LegionAsyncTask<String>() {

            @Override public String call() throws Exception {
                // File(URI) needs a file-scheme URI, and a failure here reaches the task's
                // exception handling, not the caller.
                File file = new File(new URI(outputUri.toString()));
                // The picture server answers the address the upload can be loaded from.
                String imagePath = legionOSSUploader.upload(file);

                return imagePath;
            }

            @Override protected void onSuccess(String s) throws Exception {
                super.onSuccess(s);
                // Gives the portrait 40dp rounded corners, not an oval.
                Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(40).oval(false).build();
                Picasso.with(RegisterActivity2.this).load(s).fit().transform(transformation).into(ivPortrait);
                // This stored address is what register sends as the portrait.
                ivPortrait.setContentDescription(s);
            }

            @Override protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    /**
     * Back goes to LoginActivity with CLEAR_TOP instead of the default back behaviour.
     */
    @Override protected void onBackKey() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
