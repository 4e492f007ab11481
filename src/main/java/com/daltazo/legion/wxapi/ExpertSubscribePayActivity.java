/*
 * Runs the subscription payment screen in a fixed order. onCreate fills the labels from the intent
 * and starts loadPreview; its success sets price and then starts loadBalance, which enables the
 * balance button only once both values are known. The balance and WeChat buttons each send one
 * request. The WeChat order id is kept in wxOrderId and checked right away, then again on each tap
 * of the check button. Every successful payment, by either route, ends in paid. Failures show the
 * exception message as a toast and leave the screen as it was.
 */
package com.daltazo.legion.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribe;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribePreViewResult;
import com.daltazo.legion.http.apis.legion.expert.ShareResult;
import com.daltazo.legion.http.apis.legion.wallet.WalletApi;
import com.daltazo.legion.http.apis.legion.wallet.WalletBalanceResult;
import com.daltazo.legion.http.apis.legion.wechat.WxOrderResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.expert.ExpertSubscribeSuccessActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.util.DecimalUtils;

import javax.inject.Inject;

/**
 * Pays for a subscription to the expert of the "dxs_accountno" extra, from the wallet balance
 * (/expert_subscribe_balance) or through WeChat: the server makes the WeChat order
 * (/expert_subscribe_wechat), and the subscription is confirmed only when the server finds the
 * order paid (/expert_subscribe_wechat_notify). Opened from the preview screen ("amount" an int,
 * "subscribe_date") and from the reward screen ("amount" a text, "subscribe_date_message"); a paid
 * subscription goes on to the success screen.
 */
public class ExpertSubscribePayActivity extends LegionActivity {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    private TextView tvPayExpertHint;
    private TextView tvPayPrice;
    private TextView tvPayExpireDate;
    private TextView tvWalletBalance;
    private Button btnBalancePay;
    private CheckBox cbUseBalance;
    private Button btnWechatPay;
    private LinearLayout llWechatOrder;
    private TextView tvWechatOrder;

    /**
     * This is sent with every request and passed on to the success screen; it is null when the
     * extra is absent.
     */
    private String accountNo;
    /**
     * It starts from one of the two date extras and is replaced by the preview's message when the
     * server sends one; paid hands on whichever value is current.
     */
    private String expireDate;
    /** The price from the server's preview; -1 until it has loaded. */
    private int price = -1;
    /**
     * It stays 0 until loadBalance succeeds. In the comparison with price, the int price is
     * widened to double.
     */
    private double balance;
    /**
     * Null until an order has been created. While it is null, checkWechatOrder does nothing, and
     * each new order replaces it.
     */
    private String wxOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_subscribe_pay);
        setTitle(getString(R.string.pay));
        tvPayExpertHint = ButterKnife.findById(this, R.id.tv_pay_expert_hint);
        tvPayPrice = ButterKnife.findById(this, R.id.tv_pay_price);
        tvPayExpireDate = ButterKnife.findById(this, R.id.tv_pay_expire_date);
        tvWalletBalance = ButterKnife.findById(this, R.id.tv_wallet_balance);
        btnBalancePay = ButterKnife.findById(this, R.id.btn_balance_pay);
        cbUseBalance = ButterKnife.findById(this, R.id.cb_use_balance);
        btnWechatPay = ButterKnife.findById(this, R.id.btn_wechat_pay);
        llWechatOrder = ButterKnife.findById(this, R.id.ll_wechat_order);
        tvWechatOrder = ButterKnife.findById(this, R.id.tv_wechat_order);

        Intent intent = getIntent();
        accountNo = intent.getStringExtra("dxs_accountno");
        expireDate = intent.getStringExtra("subscribe_date");
        // When both extras are present, subscribe_date wins.
        if (expireDate == null) {
            expireDate = intent.getStringExtra("subscribe_date_message");
        }
        String name = intent.getStringExtra("portfolioName");
        // A missing portfolioName shows as an empty name rather than "null".
        tvPayExpertHint.setText(getString(R.string.format_subscribe_expert_hint, name == null ? "" : name));
        // "amount" is an int from the preview screen and a text such as "30元" from the reward
        // screen; either is shown until the server's preview arrives.
        Object amount = intent.getExtras() == null ? null : intent.getExtras().get("amount");
        // Extras.get returns Object, so toString shows an int 30 as "30" and a text extra as it
        // is.
        tvPayPrice.setText(amount == null ? "" : amount.toString());
        // Without a date extra, the date label keeps its layout text until the preview may supply
        // one.
        if (expireDate != null) {
            tvPayExpireDate.setText(getString(R.string.format_subscribe_expert_date, expireDate));
        }

        // The balance button's enabled state is set only in loadBalance; until then it has
        // whatever state the layout declares.
        btnBalancePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balancePay();
            }
        });
        btnWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay();
            }
        });
        // The check button is not kept in a field. It can be tapped before any order exists, and
        // checkWechatOrder then returns at once.
        ButterKnife.findById(this, R.id.btn_wechat_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkWechatOrder();
            }
        });
        // This starts the preview-then-balance chain; if the preview fails, the balance is never
        // loaded.
        loadPreview();
    }

    private void loadPreview() {
        new LegionAsyncTask<ExpertSubscribePreViewResult>() {
            @Override
            public ExpertSubscribePreViewResult call() throws Exception {
                // This runs on a worker thread, and only accountNo is read there.
                return legionHttpOutboundGateway.delegate(ExpertSubscribe.class).getSubscribePreview(accountNo);
            }

            @Override
            protected void onSuccess(ExpertSubscribePreViewResult result) throws Exception {
                super.onSuccess(result);
                // price must be set before loadBalance runs, because the balance comparison treats
                // -1 as not yet loaded.
                price = result.getPrice();
                // The format receives the int price and the unit, with a null unit shown as empty.
                tvPayPrice.setText(getString(R.string.format_subscribe_expert_price, result.getPrice(),
                        result.getPriceUnit() == null ? "" : result.getPriceUnit()));
                // An empty message keeps the date that came from the intent.
                if (!TextUtils.isEmpty(result.getMessage())) {
                    expireDate = result.getMessage();
                    tvPayExpireDate.setText(getString(R.string.format_subscribe_expert_date, expireDate));
                }
                loadBalance();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                // After a failed preview, the intent's amount stays on screen, price stays -1 and
                // loadBalance is not started.
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();
    }

    private void loadBalance() {
        new LegionAsyncTask<WalletBalanceResult>() {
            @Override
            public WalletBalanceResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WalletApi.class).getWalletBalance();
            }

            @Override
            protected void onSuccess(WalletBalanceResult result) throws Exception {
                super.onSuccess(result);
                // The wallet's cash (gift money pays on the preview screen, not here).
                balance = result.getAvailableAmount();
                tvWalletBalance.setText(getString(R.string.format_wallet_balance,
                        DecimalUtils.formatDouble(balance, 2)));
                // The balance pays only when it covers the whole price.
                boolean enough = price >= 0 && balance >= price;
                // For example, price 30 with balance 29.99 disables the button and shows the
                // not-enough label, while a balance of 30.0 enables it.
                btnBalancePay.setEnabled(enough);
                btnBalancePay.setText(enough ? R.string.label_balance_pay : R.string.label_balance_not_enough);
            }
        }.execute();
    }

    private void balancePay() {
        // Shown before the task starts and hidden in onFinally, so it disappears on success and
        // failure alike.
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<ShareResult>() {
            @Override
            public ShareResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ExpertSubscribe.class).balancePay(accountNo);
            }

            @Override
            protected void onSuccess(ShareResult shareResult) throws Exception {
                super.onSuccess(shareResult);
                // onSuccess runs on the main thread, so paid can start the next screen directly.
                paid(shareResult);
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

    /**
     * Asks the server for a WeChat order, then for its outcome. WeChat itself is out of reach
     * here, so the order stays unpaid unless it was paid outside the app; the button under the
     * order asks again.
     */
    private void wechatPay() {
        // The checkbox is read on the main thread before the task starts, so the request uses its
        // state at the moment of the tap.
        final boolean useBalance = cbUseBalance.isChecked();
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<WxOrderResult>() {
            @Override
            public WxOrderResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ExpertSubscribe.class).wxSubscribe(accountNo, useBalance);
            }

            @Override
            protected void onSuccess(WxOrderResult order) throws Exception {
                super.onSuccess(order);
                // A new order replaces any earlier id, and later checks ask only about this one.
                wxOrderId = order.getOrderId();
                llWechatOrder.setVisibility(View.VISIBLE);
                tvWechatOrder.setText(getString(R.string.format_wechat_order, wxOrderId));
                // The order is checked at once; the same call runs again each time the check
                // button is tapped.
                checkWechatOrder();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failed order request leaves wxOrderId and the order row as they were.
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void checkWechatOrder() {
        if (wxOrderId == null) {
            return;
        }
        // Copied into a final local, so the worker asks about the id as it was at the tap even if
        // a new order replaces wxOrderId in the meantime.
        final String orderId = wxOrderId;
        new LegionAsyncTask<ShareResult>() {
            @Override
            public ShareResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ExpertSubscribe.class).wxSubscribeNotify(orderId);
            }

            @Override
            protected void onSuccess(ShareResult shareResult) throws Exception {
                super.onSuccess(shareResult);
                // A WeChat payment confirmed by the server takes the same paid step as a balance
                // payment.
                paid(shareResult);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failed check only shows the message; the order stays on screen, ready for
                // another check.
                toast(e.getMessage());
            }
        }.execute();
    }

    /** Goes on to the success screen with the expert, the expiry date and what to share. */
    private void paid(ShareResult shareResult) {
        // The date passed on is expireDate, so the preview's message, when it arrived, takes
        // precedence over the intent's date.
        Intent intent = new Intent(this, ExpertSubscribeSuccessActivity.class);
        intent.putExtra("dxs_accountno", accountNo);
        intent.putExtra("subscribe_date", expireDate);
        // A null result falls back to a shareResult extra given to this screen; if neither exists,
        // the success screen receives none.
        ShareResult share = shareResult != null ? shareResult
                : (ShareResult) getIntent().getSerializableExtra("shareResult");
        if (share != null) {
            intent.putExtra("shareResult", share);
        }
        startActivity(intent);
        // finish removes the pay screen, so pressing back on the success screen does not return to
        // it.
        finish();
    }
}
