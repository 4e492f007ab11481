/*
 * Shows the detail of one wallet account-book entry. onCreate shows the amount from the starting
 * intent, colors it by sign and starts loadAccountDetail. loadAccountDetail fetches the entry's
 * wallet result on a LegionAsyncTask, using the intent's transactionId and transactionType. On
 * success the result decides which detail fragment fills fl_detailContent, and that fragment reads
 * its record from its arguments under BOOK. A progress dialog is shown when the request starts and
 * hidden in onFinally.
 */
package com.daltazo.legion.ui.mine.accountbook;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.wallet.WalletApi;
import com.daltazo.legion.http.apis.legion.wallet.WalletPayResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;

import javax.inject.Inject;

public class AccountBookDetailActivity extends LegionActivity {
    @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Bind(R.id.tv_amount) TextView tvAmount;
    /**
     * Argument key shared with the payment, recharge and refundment fragments, which read their
     * record back under this same key, so changing it affects all of them.
     */
    public static final String BOOK = "book";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_book_detail);
        setTitle(R.string.title_account_book);
        // Binding has to come after setContentView so tv_amount exists, and before tvAmount is
        // used on the next line.
        ButterKnife.bind(this);
        // The raw amount extra is passed as the argument of the format_price string resource, so
        // the extra's sign and digits appear as given.
        tvAmount.setText(getString(R.string.format_price, getIntent().getStringExtra("amount")));
        changeAmountColor();
        loadAccountDetail();
    }

    private void changeAmountColor() {
        String amountString = getIntent().getStringExtra("amount");
        // A leading minus sign selects theme_green and anything else theme_red; for example "-30"
        // shows green and "30" shows red.
        if(amountString.startsWith("-")){
            tvAmount.setTextColor(getResources().getColor(R.color.theme_green));
        }else{
            tvAmount.setTextColor(getResources().getColor(R.color.theme_red));
        }
    }

    public void loadAccountDetail() {
        LegionProgress.show(getSupportFragmentManager(), R.string.loadingstr);
        new LegionAsyncTask<WalletPayResult>() {
            @Override
            public WalletPayResult call() throws Exception {
                String transactionId = getIntent().getStringExtra("transactionId");
                String transactionType = getIntent().getStringExtra("transactionType");
                // The gateway comes from field injection, so it must have been filled before this
                // activity is created through the adapter.
                return legionHttpOutboundGateway.delegate(WalletApi.class).walletPayResult(transactionId, transactionType);
            }
            @Override
            protected void onSuccess(WalletPayResult walletPayResult) throws Exception {
                super.onSuccess(walletPayResult);
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                // Only the first non-null section is shown, checked in the order encash, pay,
                // recharge, refund; if all four are null no fragment is added and the container
                // stays empty.
                if(walletPayResult.getEncash() != null){
                    EncashmentBookFragment encashmentBookFragment = new EncashmentBookFragment();
                    // Each branch stores its own section under BOOK, and the fragment it creates
                    // casts the value back to that section's type.
                    bundle.putSerializable(BOOK, walletPayResult.getEncash());
                    encashmentBookFragment.setArguments(bundle);
                    beginTransaction.replace(R.id.fl_detailContent, encashmentBookFragment).commit();
                }else if(walletPayResult.getPay() != null){
                    PaymentBookFragment paymentBookFragment = new PaymentBookFragment();
                    bundle.putSerializable(BOOK, walletPayResult.getPay());
                    paymentBookFragment.setArguments(bundle);
                    beginTransaction.replace(R.id.fl_detailContent, paymentBookFragment).commit();
                }else if(walletPayResult.getRecharge() != null){
                    RechargeBookFragment rechargeBookFragment = new RechargeBookFragment();
                    bundle.putSerializable(BOOK, walletPayResult.getRecharge());
                    rechargeBookFragment.setArguments(bundle);
                    beginTransaction.replace(R.id.fl_detailContent, rechargeBookFragment).commit();
                }else if(walletPayResult.getRefund() != null){
                    RefundmentBookFragment refundmentBookFragment = new RefundmentBookFragment();
                    bundle.putSerializable(BOOK, walletPayResult.getRefund());
                    refundmentBookFragment.setArguments(bundle);
                    beginTransaction.replace(R.id.fl_detailContent, refundmentBookFragment).commit();
                }
            }
            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Dismisses the progress shown at the start of loadAccountDetail, using the same
                // support fragment manager it was shown on.
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }
}
