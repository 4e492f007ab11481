/*
 * Shows a payment preview for one expert and, once it has loaded, lets the user go on to pay.
 * onCreate inflates and binds the layout, then loadRewardPreview fetches the preview for the
 * account number in the "dxs_accountno" extra. Its success path stores and shows the data through
 * setPaymentData. toReward hands the stored values to ExpertSubscribePayActivity only after a
 * price has been set, and the agreement checkbox turns the reward button on or off.
 */
package com.daltazo.legion.ui.expert;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribe;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribePreViewResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.wxapi.ExpertSubscribePayActivity;

import javax.inject.Inject;

public class ExpertRewardActivity extends LegionActivity {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Bind(R.id.tv_label_reward)//打赏
            TextView tvLabelReward;

    @Bind(R.id.tv_reward_date_message)
    TextView tvRewardDateMessage;
    @Bind(R.id.ll_valid_date)
    LinearLayout llValidDate;
    @Bind(R.id.ll_reward_priviledge)
    LinearLayout llRewardPriviledge;
    @Bind(R.id.tv_reward_price)
            TextView tvRewardPrice;
    @Bind(R.id.ll_reward_price)

    LinearLayout llRewardPrice;

    @Bind(R.id.cb_argument)
    CheckBox cbArgument;
    @Bind(R.id.tv_argment)
    TextView tvArgment;
    @Bind(R.id.ll_user_protocol)

    LinearLayout llUserProtocol;
    @Bind(R.id.btn_reward)
    Button btnReward;

    private String expertAccountNo;
    private String expertName;
    private String subscribeDateMessage;
    private String subcribePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_reward);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // inflated. It also has to come before loadRewardPreview, so the success callback finds
        // non-null views.
        ButterKnife.bind(this);

        setTitle(getString(R.string.pay));
        loadRewardPreview();
    }

    private void loadRewardPreview() {
        new LegionAsyncTask<ExpertSubscribePreViewResult>() {

            @Override
            public ExpertSubscribePreViewResult call() throws Exception {
                // The same extra is read again in setExpertData. Both reads take it from the
                // intent that started this screen.
                return legionHttpOutboundGateway.delegate(ExpertSubscribe.class).getSubscribePreview(getIntent().getStringExtra("dxs_accountno"));
            }

            @Override
            protected void onSuccess(ExpertSubscribePreViewResult expertSubscribePreViewResult) throws Exception {
                super.onSuccess(expertSubscribePreViewResult);
                setPaymentData(expertSubscribePreViewResult);
            }
        }.execute();
    }

    private void setPaymentData(ExpertSubscribePreViewResult expertSubscribePreViewResult) {

        // The order matters only for toReward: setRewardData sets subcribePrice, and that value is
        // what lets toReward go ahead.
        setExpertData();
        setRewardData(expertSubscribePreViewResult);
        setRewardView(expertSubscribePreViewResult);

    }


    private void setRewardView(ExpertSubscribePreViewResult result) {
        tvRewardDateMessage.setText(result.getMessage());
        // Shows the same price-and-unit text that setRewardData stores, followed by a fixed
        // per-period suffix.
        tvRewardPrice.setText(result.getPrice() + result.getPriceUnit() + "/月");
    }


    private void setExpertData() {
        Intent intent = getIntent();
        expertAccountNo = intent.getStringExtra("dxs_accountno");
        expertName = intent.getStringExtra("portfolioName");
    }


    private void setRewardData(ExpertSubscribePreViewResult expertSubscribePreViewResult) {
        subscribeDateMessage = expertSubscribePreViewResult.getMessage();
        // The two parts are joined as text, so a price of 30 with the unit "U" stores "30U". This
        // field stays null until a preview has loaded.
        subcribePrice = expertSubscribePreViewResult.getPrice() + expertSubscribePreViewResult.getPriceUnit();

    }

    @OnCheckedChanged(R.id.cb_argument)
    public void chekdChange(boolean checkde) {
        // The reward button follows the checkbox, so unchecking it disables the button again.
        btnReward.setEnabled(checkde);
    }

    @OnClick(R.id.btn_reward)
    public void toReward() {
        // Catches a tap that comes before the preview load has succeeded. With no price there is
        // nothing to pass on, so the tap does nothing.
        if (subcribePrice == null) {
            return;
        }
        Intent intent = new Intent(this, ExpertSubscribePayActivity.class);
        // Intent extras are matched by these string keys, so any screen that reads them has to use
        // the same names.
        intent.putExtra("dxs_accountno", expertAccountNo);
        intent.putExtra("portfolioName", expertName);
        intent.putExtra("subscribe_date_message", subscribeDateMessage);
        intent.putExtra("amount", subcribePrice);
        startActivity(intent);
    }

    @OnClick(R.id.tv_argment)
    public void rbRewardPolicy() {
        Intent intent = new Intent(this, LegionWebViewActivity.class);
        intent.putExtra("URl", "http://www.policy-site.example/html/buy_policy.html");

        startActivity(intent);
    }

}
