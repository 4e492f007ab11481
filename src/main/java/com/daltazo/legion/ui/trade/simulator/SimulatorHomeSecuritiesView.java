/*
 * Fragment that lists held securities, one row per position. onCreateView inflates the layout and
 * binds the row container, which onDestroyView unbinds, so bindSecuritiesDataToView must run
 * between those two calls. Each call clears the container and adds a row per security. It fills
 * eight text fields from the model, colors two pairs of fields red or green by the sign of the
 * profit through setTransparentColor and setColor, and makes the row open market data for that
 * security when tapped.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;
import com.daltazo.legion.util.BigDecimalConvertUtil;
import com.daltazo.legion.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class SimulatorHomeSecuritiesView extends LegionFragment {
    @Bind(R.id.ll_default_position_parent) LinearLayout llDefaultPositionParent;
    @Inject UIUtils uiUtils;
    @Inject LayoutInflater layoutInflater;
    @Inject Context context;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_simulator_securities, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Rebuilds from scratch, so repeated calls do not stack rows, and an empty list leaves the
     * container empty.
     */
    public void bindSecuritiesDataToView(List<SimulatorResult.Security> positionModels) {
        llDefaultPositionParent.removeAllViews();
        for (final SimulatorResult.Security model : positionModels) {
            // Rows are inflated without a parent and attached by addView at the end of the loop
            // body.
            View view = layoutInflater.inflate(R.layout.item_portfolio_detail_position, null);
            ((TextView) view.findViewById(R.id.tv_market_value)).setText(model.getFormatCostPrice());
            ((TextView) view.findViewById(R.id.tv_stock_name)).setText(model.getName());
            ((TextView) view.findViewById(R.id.tv_symbol)).setText(BigDecimalConvertUtil.to2ScaleString(BigDecimal.valueOf(model.getMarketValue())));
            ((TextView) view.findViewById(R.id.tv_quantity)).setText(BigDecimalConvertUtil.to0ScaleString(BigDecimal.valueOf(model.getQuantity())));
            ((TextView) view.findViewById(R.id.tv_available_quantity)).setText(BigDecimalConvertUtil.to0ScaleString(BigDecimal.valueOf(model.getCanSellQuantity())));
            ((TextView) view.findViewById(R.id.tv_position_weight)).setText(model.getFormatMarketPrice());
            ((TextView) view.findViewById(R.id.tv_profit)).setText(BigDecimalConvertUtil.to2ScaleString(BigDecimal.valueOf(model.getProfit())));
            ((TextView) view.findViewById(R.id.tv_profit_rate)).setText(BigDecimalConvertUtil.to2ScaleString(BigDecimal.valueOf(model.getProfitRate())) + "%");
            // Both color passes test the same profit value, so a row's four colored fields agree
            // on red or green.
            setTransparentColor(view, model);
            setColor(view, model);
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // model is captured per row, so each row launches its own security;
                    // getActivity is read at tap time.
                    MarketdataLauncher.launch(getActivity(), model.getSecurityResult());
                }
            });
            llDefaultPositionParent.addView(view);
        }
    }

    /**
     * Red only when profit is strictly above zero, and green otherwise: a profit of 0 gives green,
     * 0.01 gives red. Applies half-transparent colors to the symbol and profit-rate fields.
     */
    public void setTransparentColor(View view, SimulatorResult.Security model) {
        int color = getResources().getColor(R.color.transparent_50_percent_green);
        if (BigDecimalUtil.compareTo(BigDecimal.valueOf(model.getProfit()), BigDecimalUtil.ZERO) > 0) {
            color = getResources().getColor(R.color.transparent_50_percent_red);
        }
        ((TextView) view.findViewById(R.id.tv_symbol)).setTextColor(color);
        ((TextView) view.findViewById(R.id.tv_profit_rate)).setTextColor(color);

    }

    /**
     * Uses the same profit test as setTransparentColor, but applies solid colors to the profit and
     * stock-name fields.
     */
    public void setColor(View view, SimulatorResult.Security model) {
        int color = getResources().getColor(R.color.security_green);
        if (BigDecimalUtil.compareTo(BigDecimal.valueOf(model.getProfit()), BigDecimalUtil.ZERO) > 0) {
            color = getResources().getColor(R.color.security_red);
        }
        ((TextView) view.findViewById(R.id.tv_profit)).setTextColor(color);
        ((TextView) view.findViewById(R.id.tv_stock_name)).setTextColor(color);
    }

}
