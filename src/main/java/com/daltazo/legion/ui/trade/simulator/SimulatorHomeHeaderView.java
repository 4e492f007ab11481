/*
 * Child fragment that shows four account figures of a SimulatorResult: security value, total
 * asset, available cash and cash value. Each figure is formatted by uiUtils. The parent screen
 * pushes new data through bindDataToHeaderView after each successful load.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;

import javax.inject.Inject;

public class SimulatorHomeHeaderView extends LegionFragment {

    @Bind(R.id.tv_total_asset)
    TextView tvTotalAsset;
    @Bind(R.id.tv_available)
    TextView tvAvailable;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Inject
    UIUtils uiUtils;
    @Bind(R.id.tv_security_value)
    TextView tvSecurityValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and bind then fills the four TextView fields
        // from it.
        View view = inflater.inflate(R.layout.layout_simulator_header, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    public void bindDataToHeaderView(SimulatorResult position){
        // While the fragment is not added the call does nothing, so the figures keep their last
        // values until a later load arrives while it is added.
        if(isAdded()){
            tvSecurityValue.setText(uiUtils.forma2FractionDigitstNum(position.getSecurityValue()));
            tvTotalAsset.setText( uiUtils.forma2FractionDigitstNum(position.getTotalAsset()));
            tvAvailable.setText( uiUtils.forma2FractionDigitstNum(position.getCashAvailable()));
            tvBalance.setText( uiUtils.forma2FractionDigitstNum(position.getCashValue()));
        }
    }
}
