/*
 * Shows an expert's holdings as a vertical list of rows. onCreateView inflates the layout and
 * binds llPosition, bindPositionDataToView rebuilds one clickable row per position, and
 * onDestroyView unbinds it again. Data may be passed only between those two lifecycle calls,
 * because llPosition is null outside them. Each row opens market data for its security when tapped
 * and is tinted by whether its profit is positive.
 */
package com.daltazo.legion.ui.expert.detail;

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
import com.daltazo.legion.http.apis.legion.expert.ExpertPositionResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;
import com.daltazo.legion.util.BigDecimalUtil;
import com.daltazo.legion.util.DecimalUtils;

import java.util.List;

import javax.inject.Inject;

public class ExpertPositionView extends LegionFragment {

    @Inject
    LayoutInflater layoutInflater;
    @Inject
    Context context;

    @Bind(R.id.ll_position)
    LinearLayout llPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout attributes from the XML are not
        // applied against the container.
        View v = inflater.inflate(R.layout.layout_expert_position, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void bindPositionDataToView(List<ExpertPositionResult> positionModels) {
        // Every result replaces the rows shown, so an empty list clears them.
        llPosition.removeAllViews();
        // A null list would throw here; each element adds exactly one row, in list order.
        for (final ExpertPositionResult model : positionModels) {
            View view = layoutInflater.inflate(R.layout.item_expert_position, null);
            ((TextView) view.findViewById(R.id.tv_stock_name)).setText(model.getName());
            ((TextView) view.findViewById(R.id.tv_symbol)).setText(model.getSymbol());
            ((TextView) view.findViewById(R.id.tv_weight)).setText(DecimalUtils.formatNumberPercent(model.getWeight()));
            ((TextView) view.findViewById(R.id.tv_cost_price)).setText(model.getFormatCostPrice());
            ((TextView) view.findViewById(R.id.tv_market_price)).setText(model.getFormatMarketPrice());
            ((TextView) view.findViewById(R.id.tv_profit_rate)).setText(DecimalUtils.formatNumberPercent(model.getProfitRate()));
            handlerTransparentColor(view, model);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // model is captured per iteration, so each row launches with its own security,
                    // and getActivity() is read at click time rather than at bind time.
                    MarketdataLauncher.launch(getActivity(), model.getSecurityResult());
                }
            });
            llPosition.addView(view);
        }
    }

    private void handlerTransparentColor(View view, ExpertPositionResult model) {
        int color = getResources().getColor(R.color.theme_green);
        // Color follows the absolute profit, not the displayed profit rate. A profit above zero
        // gives red, while zero or a loss keeps the default green; for example, a profit of 0
        // stays green.
        if (BigDecimalUtil.compareTo(model.getProfit(), BigDecimalUtil.ZERO) > 0) {
            color = getResources().getColor(R.color.theme_red);
        }
        ((TextView) view.findViewById(R.id.tv_profit_rate)).setTextColor(color);
        ((TextView) view.findViewById(R.id.tv_stock_name)).setTextColor(color);
        ((TextView) view.findViewById(R.id.tv_symbol)).setTextColor(color);
    }
}
