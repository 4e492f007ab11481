/*
 * A fragment showing the trade account header: total asset, available cash, a balance figure,
 * security value, position profit and daily profit. onCreateView inflates the layout and binds the
 * fields, relabelling the balance for non-simulator accounts. bindDataToHeaderView fills the six
 * values from a SimulatorResult, each formatted by DecimalUtils.forma2FractionDigitstNum, and
 * onDestroyView unbinds them. tradeAccountDataProvider must be injected before onCreateView, since
 * both methods ask it whether the account is a simulator.
 */
package com.daltazo.legion.ui.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.util.DecimalUtils;

import javax.inject.Inject;

public class TradeHeaderView extends LegionFragment {
    @Bind({R.id.tv_total_asset})
    TextView tvTotalAsset;
    @Bind({R.id.tv_available})
    TextView tvAvailable;
    @Bind({R.id.tv_balance})
    TextView tvBalance;
    @Bind({R.id.tv_security_value})
    TextView tvSecurityValue;
    @Bind({R.id.tv_balance_label})
    TextView tvBalanceLabel;
    @Bind({R.id.tv_position_profit})
    TextView tvPositionProfit;
    @Bind({R.id.tv_today_profit})
    TextView tvTodayProfit;

    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_simulator_header, null);
        ButterKnife.bind(this, view);
        // Non-simulator accounts get this label because their balance shows transferable cash, as
        // chosen in bindDataToHeaderView. The simulator keeps the label from the layout.
        if (!tradeAccountDataProvider.isSimulator()) {
            tvBalanceLabel.setText("可取资金");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this call, which is why bindDataToHeaderView checks
        // getView before using them.
        ButterKnife.unbind(this);
    }

    public void bindDataToHeaderView(SimulatorResult result) {
        // Updates are skipped while the fragment is not added or has no view, so late results are ignored.
        if (!isAdded() || getView() == null) {
            return;
        }
        this.tvSecurityValue.setText(DecimalUtils.forma2FractionDigitstNum(result.getSecurityValue()));
        this.tvTotalAsset.setText(DecimalUtils.forma2FractionDigitstNum(result.getTotalAsset()));
        this.tvAvailable.setText(DecimalUtils.forma2FractionDigitstNum(result.getCashAvailable()));

        // The balance field shows transferable cash for a real account and cash value for the
        // simulator, matching the label set in onCreateView.
        if (!tradeAccountDataProvider.isSimulator()) {
            this.tvBalance.setText(DecimalUtils.forma2FractionDigitstNum(result.getCashTransferable()));
        } else {
            this.tvBalance.setText(DecimalUtils.forma2FractionDigitstNum(result.getCashValue()));
        }

        this.tvPositionProfit.setText(DecimalUtils.forma2FractionDigitstNum(result.getHoldingProfit()));
        this.tvTodayProfit.setText(DecimalUtils.forma2FractionDigitstNum(result.getDailyProfit()));
    }
}
