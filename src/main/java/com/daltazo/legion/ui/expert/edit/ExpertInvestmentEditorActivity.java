/*
 * Edits the account's investment idea and sends a changed value to the server. onCreate loads the
 * current value from AccountDataProvider into originTheme. The save handler, changeDescription,
 * checks the text for emptiness, finishes at once if it matches originTheme, and otherwise calls
 * modifyUserInvestIdea on the gateway's SocialUserApi delegate inside a LegionAsyncTask. A
 * progress dialog covers the request, and a successful call closes the activity.
 */
package com.daltazo.legion.ui.expert.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.dynamic.SocialUserApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;

import javax.inject.Inject;

public class ExpertInvestmentEditorActivity extends LegionActivity{
    @Bind(R.id.et_theme)
    EditText etTheme;
    @Bind(R.id.bt_save)
    Button btSave;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * Holds the investment idea read at creation. It is the baseline that decides whether save
     * must contact the server.
     */
    private String originTheme;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投资理念");
        setContentView(R.layout.activity_expert_investment_editor);
        originTheme=accountDataProvider.current().getInvestIdea();
        etTheme.setText(originTheme);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_save)
    public void changeDescription() {
        //投资理念
        final String theme = etTheme.getText().toString();
        // Blank text is rejected with a toast before any request, and the activity remains open.
        if (TextUtils.isEmpty(theme)) {
            toast("投资理念不能为空");
            return;
        }
        // An unchanged value needs no request. For example, if the loaded idea is kept as is, save
        // simply finishes the activity.
        if (theme.equals(originTheme)){
            finish();
            return;
        }
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<Boolean>() {


            @Override
            public Boolean call() throws Exception {
                // theme is final so the anonymous task can capture it. The returned true carries
                // no information beyond reaching onSuccess.
                legionHttpOutboundGateway.delegate(SocialUserApi.class)
                        .modifyUserInvestIdea(theme);
                return true;
            }

            @Override
            protected void onSuccess(Boolean tokenModel) throws Exception {
                super.onSuccess(tokenModel);
                finish();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // On failure the exception's message is shown as a toast, and the activity stays
                // open with the user's text intact.
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Balances the show call before execute. Dropping it would leave the progress
                // dialog visible after the task ends.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }
}
