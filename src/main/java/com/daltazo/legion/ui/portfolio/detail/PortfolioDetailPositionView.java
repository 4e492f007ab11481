/*
 * Lists a portfolio's positions inside a plain LinearLayout rather than an adapter-backed list.
 * onCreateView inflates the container and keeps llPosition. bindPositionDataToView then builds one
 * item view per position: it fills and colours the item, attaches a click that hands the
 * position's security to MarketdataLauncher, and appends it. The fragment must have created its
 * view before data is bound.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.expert.ExpertPositionResult;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;
import com.daltazo.legion.util.BigDecimalUtil;
import com.daltazo.legion.util.DecimalUtils;

import java.util.List;

/**
 * A portfolio's positions, one row each (name, symbol, weight, cost and market price, profit
 * rate; red when in profit); a row opens its security. Each call replaces the rows.
 */
public class PortfolioDetailPositionView extends Fragment {

    private LinearLayout llPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_expert_position, container, false);
        llPosition = ButterKnife.findById(v, R.id.ll_position);
        return v;
    }

    public void bindPositionDataToView(List<ExpertPositionResult> positions) {
        // Clearing first means a repeated call shows only the new list. A null list leaves the
        // container empty.
        llPosition.removeAllViews();
        if (positions == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (final ExpertPositionResult model : positions) {
            // Inflating with llPosition as parent but attachToRoot false gives the row the
            // container's layout params. The row is added explicitly at the end of the loop.
            View view = inflater.inflate(R.layout.item_expert_position, llPosition, false);
            ((TextView) view.findViewById(R.id.tv_stock_name)).setText(model.getName());
            ((TextView) view.findViewById(R.id.tv_symbol)).setText(model.getSymbol());
            ((TextView) view.findViewById(R.id.tv_weight)).setText(DecimalUtils.formatNumberPercent(model.getWeight()));
            ((TextView) view.findViewById(R.id.tv_cost_price)).setText(model.getFormatCostPrice());
            ((TextView) view.findViewById(R.id.tv_market_price)).setText(model.getFormatMarketPrice());
            TextView tvProfitRate = (TextView) view.findViewById(R.id.tv_profit_rate);
            tvProfitRate.setText(DecimalUtils.formatNumberPercent(model.getProfitRate()));
            // The colour follows the absolute profit, not the rate shown. A profit above zero is
            // red, while zero or a loss is green.
            int color = getResources().getColor(BigDecimalUtil.compareTo(model.getProfit(), BigDecimalUtil.ZERO) > 0
                    ? R.color.theme_red : R.color.theme_green);
            tvProfitRate.setTextColor(color);
            // The listener captures the final model, so each row opens its own security.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MarketdataLauncher.launch(getActivity(), model.getSecurityResult());
                }
            });
            llPosition.addView(view);
        }
    }
}
