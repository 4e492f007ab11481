/*
 * Activity that shows the logged-in expert's profile values and sends each row to its editor.
 * onCreate fixes the mode from the "type" extra. onResume then starts two loads: the stored user,
 * refreshed from the server, for name, description and idea; and the expert detail, for fee,
 * wallet flag and gift-money flag. The gift-money checkbox is the only control that writes from
 * this screen. Its change goes straight to the server, and a failure reloads the expert so the box
 * returns to the server's state.
 */
package com.daltazo.legion.ui.expert.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.expert.ExpertApi;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.util.SafeAsyncTask;
import com.daltazo.view.ViewUtils;

import javax.inject.Inject;

/**
 * The expert's own profile menu, opened from the own page with "type": "personaledit" lists the
 * name, description, investment idea and subscription fee; "charge" only the fee and whether gift
 * money may pay it. Each row opens its editor; the values are reloaded whenever the screen comes
 * back, so an edit shows at once.
 */
public class PersonalInformationEditActivity extends LegionActivity {

    public static final String TYPE_CHARGE = "charge";
    public static final String TYPE_PERSONAL_EDIT = "personaledit";

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;

    private TextView tvEditName;
    private TextView tvEditDescription;
    private TextView tvEditInvestment;
    private TextView tvEditPrice;
    private CheckBox cbUseGiftMoney;

    /**
     * True only when the "type" extra equals TYPE_CHARGE; a missing or different extra gives the
     * personal mode.
     */
    private boolean charge;
    /** The expert's fee as last loaded; 0 until the expert detail has loaded. */
    private int price;
    /**
     * Starts from the "useWallet" extra (false if absent) and is replaced by the server value on
     * each successful expert load; editPrice passes it on.
     */
    private boolean useWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information_edit);
        charge = TYPE_CHARGE.equals(getIntent().getStringExtra("type"));
        useWallet = getIntent().getBooleanExtra("useWallet", false);
        setTitle(charge ? R.string.title_edit_charge : R.string.title_edit_personal);

        tvEditName = ButterKnife.findById(this, R.id.tv_edit_name);
        tvEditDescription = ButterKnife.findById(this, R.id.tv_edit_description);
        tvEditInvestment = ButterKnife.findById(this, R.id.tv_edit_investment);
        tvEditPrice = ButterKnife.findById(this, R.id.tv_edit_price);
        cbUseGiftMoney = ButterKnife.findById(this, R.id.cb_use_gift_money);
        // The personal rows are hidden in charge mode.
        ViewUtils.setVisibleOrGone(ButterKnife.findById(this, R.id.ll_personal_rows), !charge);

        ButterKnife.findById(this, R.id.ll_edit_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalInformationEditActivity.this, ExpertNameEditorActivity.class));
            }
        });
        ButterKnife.findById(this, R.id.ll_edit_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalInformationEditActivity.this, ExpertDescriptionEditorActivity.class));
            }
        });
        ButterKnife.findById(this, R.id.ll_edit_investment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalInformationEditActivity.this, ExpertInvestmentEditorActivity.class));
            }
        });
        ButterKnife.findById(this, R.id.ll_edit_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPrice();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUser();
        loadExpert();
    }

    /**
     * Hands the editor the account number, the fee and the wallet flag as last loaded. If tapped
     * before the expert detail arrives, it sends amount 0 and the wallet flag from the intent.
     */
    private void editPrice() {
        Intent intent = new Intent(this, ExpertPriceEditorActivity.class);
        intent.putExtra("dxs_accountno", accountDataProvider.current().getAccountNo());
        intent.putExtra("amount", price);
        intent.putExtra("useWallet", useWallet);
        startActivity(intent);
    }

    /** Reloads the user, so the editors (which read the stored user) start from the saved values. */
    private void loadUser() {
        // The stored user is shown at once, so the rows are not blank while the request runs.
        showUser(accountDataProvider.current());
        new SafeAsyncTask<TokenResult>() {
            @Override
            public TokenResult call() throws Exception {
                return legionHttpOutboundGateway.getCurrentUser();
            }

            @Override
            protected void onSuccess(TokenResult result) throws Exception {
                super.onSuccess(result);
                // Saving first means showUser reads back the stored copy, the same one the editors
                // open with.
                accountDataProvider.saveAccountData(result);
                showUser(accountDataProvider.current());
            }
        }.execute();
    }

    private void showUser(TokenResult user) {
        tvEditName.setText(user.getUserName());
        tvEditDescription.setText(user.getDescription());
        tvEditInvestment.setText(user.getInvestIdea());
    }

    private void loadExpert() {
        new LegionAsyncTask<ExpertDetailResult>() {
            @Override
            public ExpertDetailResult call() throws Exception {
                return legionHttpOutboundGateway.queryExpert(accountDataProvider.current().getAccountNo());
            }

            @Override
            protected void onSuccess(ExpertDetailResult expert) throws Exception {
                super.onSuccess(expert);
                // price and useWallet are kept for editPrice. The unit falls back to "" when null
                // or empty; for example, price 30 with no unit fills the format with 30 and "".
                price = expert.getPrice();
                useWallet = expert.isUseWallet();
                tvEditPrice.setText(getString(R.string.format_edit_price, expert.getPrice(),
                        TextUtils.isEmpty(expert.getPriceUnit()) ? "" : expert.getPriceUnit()));
                // The listener is attached after the state is set, so showing it sends nothing.
                cbUseGiftMoney.setOnCheckedChangeListener(null);
                cbUseGiftMoney.setChecked(expert.isUseGiftMoney());
                // Visibility follows the mode, so in personal mode the box stays gone even though
                // its state is loaded.
                cbUseGiftMoney.setVisibility(charge ? View.VISIBLE : View.GONE);
                cbUseGiftMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        modifyUseGiftMoney(isChecked);
                    }
                });
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // Any failure to load the expert shows the not-set label instead of a fee; price
                // and useWallet keep their last values.
                tvEditPrice.setText(R.string.label_price_not_set);
            }
        }.execute();
    }

    /**
     * Sends the new gift-money flag for the current account; success changes nothing on screen
     * because the box already shows the new state.
     */
    private void modifyUseGiftMoney(final boolean useGiftMoney) {
        new LegionAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ExpertApi.class)
                        .modifyUseGiftMoney(accountDataProvider.current().getAccountNo(), useGiftMoney);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // On failure the message is toasted and the expert is reloaded. That resets the
                // box to the server's value without calling this method again, because loadExpert
                // detaches the listener before setChecked.
                toast(e.getMessage());
                loadExpert();
            }
        }.execute();
    }
}
