/*
 * Shows a subscription preview for an expert portfolio, and lets the user pay with gift money at
 * once or move on to cash payment. onCreate binds the views and starts loadSubscribePreview, whose
 * success callback fills the gift-money, cash-price and expiry sections from the server result.
 * The intent extras dxs_accountno, amount, portfolioName and shareResult feed these steps. The
 * same intent, with subscribe_date added from the expiry view's tag, is forwarded to the next
 * screen. The agreement checkbox switches both pay buttons on and off, and both share views open
 * the injected popup.
 */
package com.daltazo.legion.ui.expert;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribe;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribePreViewResult;
import com.daltazo.legion.http.apis.legion.expert.ShareResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.wxapi.ExpertSubscribePayActivity;

import javax.inject.Inject;

public class ExpertSubscribePreViewActivity extends LegionActivity {


    /**
     * Both share handlers use this injected popup; the activity never creates it.
     */
    @Inject SharePopupWindow sharePopupWindow;

    @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * Checking or clearing this box enables or disables both payment buttons through chekdChange.
     */
    @Bind(R.id.cb_argument) CheckBox cbArgument;

    @Bind(R.id.tv_argment) TextView tvArgment;

    @Bind(R.id.tv_subscribe_expert_hint) TextView tvSubscribeExpertHint;

    @Bind(R.id.btn_luck_money_pay) Button btnLuckMoneyPay;

    @Bind(R.id.tv_gaoshou_lose) TextView tvGaoshouLose;

    @Bind(R.id.btn_cash_pay) Button btnCashPay;

    @Bind(R.id.tv_available_luck_money) TextView tvAvailableLuckMoney;

    @Bind(R.id.tv_subscribe_expire_date) TextView tvSubscribeExpireDate;

    @Bind(R.id.tv_share_luck_money) TextView tvShareLuckMoney;

    @Bind(R.id.tv_subscribe_expert_price) TextView tvSubscribeExpertPrice;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_subscribe_preview);
        setTitle("跟单高手");
        // Binding has to follow setContentView, otherwise the required views cannot be found in
        // the layout.
        ButterKnife.bind(this);
        // Html.fromHtml turns the agreement string's markup into styled text.
        tvArgment.setText(Html.fromHtml(getString(R.string.label_pay_argment)));
        tvSubscribeExpertHint.setText(
            getString(R.string.format_subscribe_expert_hint,
                getIntent().getStringExtra("portfolioName")));
        // The request starts last, after every view the callbacks touch is already bound.
        loadSubscribePreview();
    }

    private void loadSubscribePreview() {
        new LegionAsyncTask<ExpertSubscribePreViewResult>() {
            @Override
            public ExpertSubscribePreViewResult call() throws Exception {
                // The account id from the dxs_accountno extra selects whose preview is fetched.
                return legionHttpOutboundGateway.delegate(ExpertSubscribe.class)
                    .getSubscribePreview(getIntent().getStringExtra("dxs_accountno"));
            }

            @Override protected void onSuccess(ExpertSubscribePreViewResult
                
            expertSubscribePreViewResult) throws Exception {
                // The three fill steps are independent, and each reads its own fields of the same
                // result.
                super.onSuccess(expertSubscribePreViewResult);
                luckMoneyPoccess(expertSubscribePreViewResult);
                realMoneyProcess(expertSubscribePreViewResult);
                addSubscribeDate(expertSubscribePreViewResult);
            }
        }.execute();
    }

    private void addSubscribeDate(ExpertSubscribePreViewResult
        expertSubscribePreViewResult) {
        String message = expertSubscribePreViewResult.getMessage();
        // The result's message carries the expiry text, which goes into the date format string.
        tvSubscribeExpireDate.setText(
            getString(R.string.format_subscribe_expert_date, message));
        // The raw date is kept in the tag and passed on to the payment screens
        tvSubscribeExpireDate.setTag(message);
    }

    private void luckMoneyPoccess(ExpertSubscribePreViewResult
        expertSubscribePreViewResult) {
        double giftMoney = expertSubscribePreViewResult.getGiftMoney();
        btnLuckMoneyPay.setText(getString(R.string.label_luck_money_button, giftMoney));
        tvAvailableLuckMoney.setText(getString(R.string.format_subscribe_luck_money_available, giftMoney));

        // The price comes from the amount extra, or 0 when it is absent. Example: amount 30 and
        // giftMoney 25.5 give 30 > 25.5, so the button is disabled and the earn-more hint is
        // shown. Amount 25 against 25.0 is not greater, so gift payment stays available.
        int subscribePrice = getIntent().getIntExtra("amount", 0);
        if (subscribePrice > giftMoney) {
            btnLuckMoneyPay.setEnabled(false);
            btnLuckMoneyPay.setText("牛币支付(余额不足)");
            tvAvailableLuckMoney.setText("牛币余额不足");
            tvShareLuckMoney.setText(Html.fromHtml(getString(R.string.label_invalid_win_luck_money)));
            tvShareLuckMoney.setVisibility(View.VISIBLE);
        }

        boolean canUseGiftMoney = expertSubscribePreViewResult.isCanUseGiftMoney();
        // The gift-money balance row and its button are shown only when the server allows it;
        // otherwise they keep their layout visibility.
        if (canUseGiftMoney) {
            ButterKnife.findById(this, R.id.ll_luck_money_balance).setVisibility(View.VISIBLE);
            btnLuckMoneyPay.setVisibility(View.VISIBLE);
        }
    }

    private void realMoneyProcess(ExpertSubscribePreViewResult
        expertSubscribePreViewResult) {
        // The price text combines the intent's amount with the unit string supplied by the server.
        tvSubscribeExpertPrice.setText(
            getString(R.string.format_subscribe_expert_price,
                getIntent().getIntExtra("amount", 0),
                expertSubscribePreViewResult.getPriceUnit()));
        boolean canUseRMB = expertSubscribePreViewResult.isCanUseRMB();
        // The cash hint and cash button are shown only when the server reports that cash can be
        // used.
        if (canUseRMB) {
            tvGaoshouLose.setVisibility(View.VISIBLE);
            btnCashPay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_cash_pay)
    public void cashPay() {
        Intent intent = getIntent();
        // The incoming intent is reused, so every original extra reaches the payment screen along
        // with the expiry text.
        intent.putExtra("subscribe_date", tvSubscribeExpireDate.getTag().toString());
        intent.setClass(this, ExpertSubscribePayActivity.class);
        startActivity(intent);
    }

    @OnCheckedChanged(R.id.cb_argument)
    public void chekdChange(boolean checkde) {
        btnLuckMoneyPay.setEnabled(checkde);
        btnCashPay.setEnabled(checkde);
    }

    @OnClick(R.id.btn_luck_money_pay)
    public void luckMoneyPay() {
        // The progress shown here is hidden again in onFinally below.
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                legionHttpOutboundGateway.delegate(ExpertSubscribe.class)
                    .post_follow(getIntent().getStringExtra("dxs_accountno"));
                // true is returned only when post_follow returns without throwing; a thrown
                // exception goes to onException instead.
                return true;
            }

            @Override protected void onSuccess(Boolean aBoolean) throws Exception {
                super.onSuccess(aBoolean);
                // Reusing the intent carries dxs_accountno and shareResult on to the success
                // screen, which reads both.
                Intent successIntent = getIntent();
                successIntent.setClass(ExpertSubscribePreViewActivity.this,
                    ExpertSubscribeSuccessActivity.class);
                successIntent.putExtra("subscribe_date", tvSubscribeExpireDate.getTag().toString());
                startActivity(successIntent);
            }

            @Override protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // The exception's own message is what the user sees.
                toast(e.getMessage());
            }

            @Override protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Hides the progress indicator shown at the start of luckMoneyPay.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    @OnClick(R.id.tv_argment)
    public void clickBuyPolicy() {
        // The page address is passed under the key URl, spelled exactly as here.
        Intent intent = new Intent(this, LegionWebViewActivity.class);
        intent.putExtra("URl", "http://www.subscription-site.example/html/buy_policy.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_share_luck_money)
    public void adviceFriend(View view) {
        // Both share entries read the same extra, and without a shareResult a tap does nothing.
        ShareResult result = (ShareResult) getIntent().getSerializableExtra("shareResult");
        if (result != null) sharePopupWindow.show(view, result);
    }

    @OnClick(R.id.iv_share_luck_money)
    public void shareFriend(View view) {
        ShareResult result = (ShareResult) getIntent().getSerializableExtra("shareResult");
        if (result != null) sharePopupWindow.show(view, result);
    }
}
