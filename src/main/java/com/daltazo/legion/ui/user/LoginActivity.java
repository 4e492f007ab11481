/*
 * Entry screen offering registration, sign-in or visitor access. Register and login only open
 * other activities. Visitor registers the device with the server in the background. On success it
 * clears trade account data, stores the returned token as the signed-in account and opens
 * MainActivity. The back key does not leave directly but asks for confirmation in a dialog whose
 * confirm button calls exitSystem.
 */
package com.daltazo.legion.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.util.SafeAsyncTask;

import javax.inject.Inject;

public class LoginActivity extends LegionActivity {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    AccountDataProvider accountDataProvider;

    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    @Inject
    MainTabbarIndicator mainTabbarIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidebar();
        // Account data is cleared every time this screen is created, so arriving here acts as a
        // sign-out before any choice is made.
        accountDataProvider.clear();
        setContentView(R.layout.activity_login);
    }

    @OnClick(R.id.btn_register)
    public void register(){
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.btn_login)
    public void login(){
        startActivity(new Intent(this, ActualLoginActivity.class));
    }

    @OnClick(R.id.tv_have_a_look)
    public void visitor(){
        new SafeAsyncTask<TokenResult>(){

            @Override
            public TokenResult call() throws Exception {
                // Runs off the main thread; on failure onSuccess is skipped, and since onException
                // is not overridden here, SafeAsyncTask's own handling applies.
                return legionHttpOutboundGateway.deviceRegister();
            }

            @Override
            protected void onSuccess(TokenResult tokenResult) throws Exception {
                super.onSuccess(tokenResult);
                // Trade account data is cleared before the new token is stored, so no trade state
                // from an earlier account carries into the visitor session.
                tradeAccountDataProvider.clear();
                accountDataProvider.loginSuccess(tokenResult);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task.
                // Together with the zero transition and finish, the switch runs without animation
                // and takes this screen off the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }

        }.execute();
    }

    @Override
    protected void onBackKey() {
        DialogFragment df = new DialogFragment() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View v = inflater.inflate(R.layout.dialog_exit_system, null);
                v.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainTabbarIndicator.exitSystem();
                        dismiss();
                    }
                });
                v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                return v;
            }
        };

        df.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The dialog is not cancelable, so only its two buttons close it; the tag identifies it in
        // the fragment manager.
        df.setCancelable(false);
        df.show(getSupportFragmentManager(), "exitAlert");
    }

}
