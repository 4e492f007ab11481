/*
 * Child fragment that shows four account figures from a SimulatorResult, each formatted through
 * the injected UIUtils. Its TextViews are bound when the view is created and released when it is
 * destroyed. The parent fragment calls bindDataToHeaderView after each successful account load.
 */
package com.daltazo.legion.ui.trade.real;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;

import javax.inject.Inject;

public class RealTradeHomeHeaderView extends LegionFragment {
    @Inject
    UIUtils uiUtils;
    @Bind(R.id.tv_profit)
    TextView tvProfit;
    @Bind(R.id.tv_total_asset)
    TextView tvTotalAsset;
    @Bind(R.id.tv_market_value)
    TextView tvMarketValue;
    @Bind(R.id.tv_security_value)
    TextView tvSecurityValue;

    public RealTradeHomeHeaderView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_real_trade_header, null);
        // Binding here, inside onCreateView, sets the four TextViews before the view is returned
        // and so before any data can be written to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 绑定账户信息数据
     */
    public void bindDataToHeaderView(SimulatorResult accountInfo) {
        // The account result arrives asynchronously and may come after this fragment is detached
        // or its view is destroyed; then nothing is written.
        if (isAdded() && getView() != null) {
            // By the calls below, tvSecurityValue shows cash available and tvMarketValue shows
            // security value, so the widget names do not match the figures they display.
            tvSecurityValue.setText(uiUtils.forma2FractionDigitstNum(accountInfo.getCashAvailable()));/*可用金额*/
            tvTotalAsset.setText(uiUtils.forma2FractionDigitstNum(accountInfo.getTotalAsset()));/*总资产*/
            tvProfit.setText(uiUtils.forma2FractionDigitstNum(accountInfo.getHoldingProfit()));/*盈亏*/
            tvMarketValue.setText(uiUtils.forma2FractionDigitstNum(accountInfo.getSecurityValue()));/*市值*/
        }
    }

}
