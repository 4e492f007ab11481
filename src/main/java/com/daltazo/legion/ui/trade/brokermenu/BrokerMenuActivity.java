/*
 * Shows the broker functions menu and opens a separate screen for each entry: transfers, today's
 * placement query, trade password change, expert history and repo list. Each click handler only
 * starts the target activity with an explicit intent and passes no extras.
 */
package com.daltazo.legion.ui.trade.brokermenu;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.expert.ExpertHistoryActivity;
import com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity;
import com.daltazo.legion.ui.trade.brokermenu.repo.RepoListActivity;
import com.daltazo.legion.ui.trade.brokermenu.transfer.TransferActivity;

public class BrokerMenuActivity extends LegionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_broker_menu);
        // Binding after setContentView is needed so that the five entries exist when their click
        // listeners are attached.
        ButterKnife.bind(this);
        setTitle("券商功能");
    }

    /**
     * Bound to the transfer entry and opens TransferActivity.
     */
    @OnClick(R.id.fl_transfer)
    public void placement_history() {
        startActivity(new Intent(this, TransferActivity.class));
    }

    @OnClick(R.id.fl_placement_today)
    public void placement_today() {
        startActivity(new Intent(this, PlacementTodayQueryActivity.class));
    }

    @OnClick(R.id.fl_modify_pwd)
    public void modifyTradePwd() {
        startActivity(new Intent(this, TradePwdModifyActivity.class));
    }

    @OnClick(R.id.fl_expert_history)
    public void expertHistory() {
        startActivity(new Intent(this, ExpertHistoryActivity.class));
    }

    @OnClick(R.id.fl_repo)
    public void repo(){
        startActivity(new Intent(this, RepoListActivity.class));
    }

}
