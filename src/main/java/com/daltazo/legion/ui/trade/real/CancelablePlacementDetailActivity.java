/*
 * Shows a single placement passed in the starting intent and lets the user cancel it. onCreate
 * reads the placement from the data extra. Pressing cancel sends its placement id to the cancel
 * API on a background task, then shows a toast with either a success message or the error message.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.CancelPlacementApi;
import com.daltazo.legion.http.apis.legion.trade.PlacementQueryResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;

import javax.inject.Inject;

public class CancelablePlacementDetailActivity extends LegionActivity {
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * Null when the intent had no data extra, and in that case cancelPlacement does nothing.
     */
    private PlacementQueryResult data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_cancel);
        ButterKnife.bind(this);

        data = (PlacementQueryResult) getIntent().getSerializableExtra("data");
        setTitle("委托");
    }

    @OnClick(R.id.bt_cancel)
    public void cancelPlacement() {
        if (data != null) {
            new SessionIllegalAsyncTask<String>() {
                @Override
                public String call() throws Exception {
                    return legionHttpOutboundGateway.delegate(CancelPlacementApi.class).cancel(data.getPlacementId());
                }

                @Override
                protected void onSuccess(String s) throws Exception {
                    super.onSuccess(s);
                    toast("撤单成功");
                }

                // Overrides the base handler without calling super, so a failure only shows the
                // exception message.
                @Override
                protected void onException(Exception e) throws RuntimeException {
                    toast(e.getMessage());
                }
            }.execute();
        }
    }
}
