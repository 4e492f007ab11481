/*
 * Confirms a finished subscription, shows the expiry text forwarded by the preview screen, and
 * offers sharing or a jump to the expert's home screen. onCreate reads subscribe_date, shareResult
 * and dxs_accountno from the intent. The share button uses the share result, while the view-expert
 * button and a received ShareSuccessEvent both go to the expert screen with the account id.
 */
package com.daltazo.legion.ui.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ShareResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.wxapi.ShareSuccessEvent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class ExpertSubscribeSuccessActivity extends LegionActivity {
    @Inject SharePopupWindow sharePopupWindow;
    @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Bind(R.id.tv_subscribe_expire_date) TextView tvSubscribeExpireDate;
    @Bind(R.id.btn_share) Button btnShare;
    @Bind(R.id.bt_see_exert) Button btSeeExert;

    /**
     * Read once in onCreate; while it is null, the share button does nothing.
     */
    private ShareResult result;
    private String accountNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("支付完成");
        setContentView(R.layout.activity_expert_subscribe_success);
        ButterKnife.bind(this);

        String message = getIntent().getStringExtra("subscribe_date");
        // A missing subscribe_date extra formats as the text null in the date line.
        tvSubscribeExpireDate.setText(getString(R.string.format_subscribe_expert_date, message));
        result = (ShareResult) getIntent().getSerializableExtra("shareResult");
        accountNo = getIntent().getStringExtra("dxs_accountno");
    }

    @OnClick(R.id.bt_see_exert)
    public void clickExpert() {
        goExpertDetail();
    }

    @OnClick(R.id.btn_share)
    public void share(View view) {
        if (result != null) sharePopupWindow.show(view, result);
    }

    /**
     * Otto delivers ShareSuccessEvent here to registered subscribers, so a completed share leads
     * to the same expert screen as the button.
     */
    @Subscribe public void shareSuccess(ShareSuccessEvent ev) {
        goExpertDetail();
    }

    private void goExpertDetail() {
        Intent intent = new Intent(this, ExpertHomeActivity.class);
        intent.putExtra("dxs_accountno", accountNo);
        // With FLAG_ACTIVITY_CLEAR_TOP, if ExpertHomeActivity is already in the task, the
        // activities above it are closed instead of another copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
