/*
 * Edits a portfolio's price and theme text. onCreate fills both fields from the intent, and
 * confirm sends them through the gateway's ExpertApi only when one differs from the intent's
 * values, closing the screen on success.
 */
package com.daltazo.legion.ui.portfolio;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ExpertApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;

import javax.inject.Inject;

public class PortfolioEditorActivity extends LegionActivity {

    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.et_theme)
    EditText etTheme;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    private String portfolioId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_editor);
        hidebar();


        portfolioId = getIntent().getStringExtra(PortfolioConst.PORTFOLIO_ID);
        // A missing amount extra shows as 0.
        int amount = getIntent().getIntExtra(PortfolioConst.AMOUNT, 0);
        String s1 = Integer.toString(amount);
        etAmount.setText(s1);
        etAmount.setSelection(s1.length());
        String desc = getIntent().getStringExtra(PortfolioConst.THENM_NAME);
        etTheme.setText(desc);
    }

    @OnClick(R.id.bt_confirm)
    public void changeDescription() {
        final String desc = etTheme.getText().toString();
        final String price = etAmount.getText().toString();
        if (TextUtils.isEmpty(price)) {
            toast("\u4ef7\u94b1\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // The originals are reread from the intent for comparison; e.g. an intent amount of 500
        // with the field still reading "500" and the theme unchanged just closes the screen. With
        // no theme extra, oriDesc is null and never equal, so the request is always sent.
        String oriAmount = Integer.toString(getIntent().getIntExtra(PortfolioConst.AMOUNT, 0));
        String oriDesc = getIntent().getStringExtra(PortfolioConst.THENM_NAME);
        if (price.equals(oriAmount) && desc.equals(oriDesc)) {
            finish();
            return;
        }
        LegionProgress.show(getSupportFragmentManager());
        new SessionIllegalAsyncTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The amount goes to the server as the raw field text; true is returned once the
                // call completes without throwing.
                legionHttpOutboundGateway.delegate(ExpertApi.class).modifyPortfolioThemeAndPrice(portfolioId, desc, price);
                return true;
            }
            @Override
            protected void onSuccess(Boolean tokenModel) throws Exception {
                super.onSuccess(tokenModel);
                // The screen closes only after the server accepted the change; on failure it stays
                // open and shows the exception message as a toast.
                finish();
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

    @OnClick(R.id.btn_back)
    public void back() {
        onBackKey();
    }

}
