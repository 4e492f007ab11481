/*
 * Child fragment that lists the default portfolio's holdings, one inflated row per position inside
 * a LinearLayout. The parent fragment passes each loaded list to bindSecuritiesDataToView. That
 * method rebuilds the rows, colors them by profit and makes each row open the position detail
 * screen.
 */
package com.daltazo.legion.ui.trade.real;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.trade.MyPositionModel;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.UIUtils;
import com.daltazo.legion.util.BigDecimalConvertUtil;
import com.daltazo.legion.util.BigDecimalUtil;

import java.util.List;

import javax.inject.Inject;

public class RealTradeHomeSecuritiesView extends LegionFragment {
    @Inject
    Context context;
    @Inject
    LayoutInflater layoutInflater;
    @Inject
    UIUtils uiUtils;
    @Bind(R.id.ll_default_position_parent)
    LinearLayout llDefaultPositionParent;

    public RealTradeHomeSecuritiesView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_simulator_securities, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void bindSecuritiesDataToView(List<MyPositionModel.MyPortfolioPositionDetail> positionModels) {
        // Old rows are removed first because this runs after every load; an empty list leaves the
        // container empty.
        llDefaultPositionParent.removeAllViews();
        // The loop variable is final so each row's click listener keeps its own position.
        for (final MyPositionModel.MyPortfolioPositionDetail model : positionModels) {
            // Rows come from the injected inflater. Several row ids hold other figures than their
            // names suggest: tv_market_value gets cost price, tv_symbol gets market value and
            // tv_position_weight gets market price. A null profit or profit rate is shown as zero,
            // and the rate has a percent sign appended.
            View view = layoutInflater.inflate(R.layout.item_portfolio_detail_position, null);

            ((TextView) view.findViewById(R.id.tv_market_value)).setText(BigDecimalConvertUtil.to2ScaleString(model.getCostPrice()));/*成本价*/
            ((TextView) view.findViewById(R.id.tv_stock_name)).setText(model.getSecurityName());/*证券名称*/
            ((TextView) view.findViewById(R.id.tv_symbol)).setText(BigDecimalConvertUtil.to2ScaleString(model.getMarketValue()));/*市值*/
            ((TextView) view.findViewById(R.id.tv_quantity)).setText(BigDecimalConvertUtil.to0ScaleString(model.getPositionAmount()));/*持仓数量*/
            ((TextView) view.findViewById(R.id.tv_available_quantity)).setText(BigDecimalConvertUtil.to0ScaleString(model.getCanSellAmount()));/*可用数量*/
            ((TextView) view.findViewById(R.id.tv_position_weight)).setText(BigDecimalConvertUtil.to2ScaleString(model.getMarketPrice()));/*市价*/
            ((TextView) view.findViewById(R.id.tv_profit)).setText(BigDecimalConvertUtil.to2ScaleString(model.getProfit() == null ? BigDecimalUtil.ZERO : model.getProfit()));/*盈亏*/
            ((TextView) view.findViewById(R.id.tv_profit_rate)).setText(new StringBuilder().append(BigDecimalConvertUtil.to2ScaleString(model.getProfitRate() == null ? BigDecimalUtil.ZERO : model.getProfitRate())).append("%").toString());/*盈亏率*/

            // Both coloring passes test for profit greater than zero. A profit of 5 turns the
            // colored fields red, while a profit of 0 or a loss leaves them green.
            setTransparentColor(view, model);
            setColor(view, model);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built from the injected context. The detail screen receives
                    // the position as "item" and the same DEFAULT portfolio id the parent queried.
                    Intent intent = new Intent(context, PositionDetailActivity.class);
                    intent.putExtra("item", model);
                    intent.putExtra("portfolioId", "DEFAULT");
                    startActivity(intent);
                }
            });
            llDefaultPositionParent.addView(view);
        }
    }

    public void setTransparentColor(View view, MyPositionModel.MyPortfolioPositionDetail model) {
        int color;
        // Green is the default, so only a strictly positive profit switches to red. This variant
        // uses the half-transparent colors, on the market value and the profit rate fields.
        color = getResources().getColor(R.color.transparent_50_percent_green);
        if (BigDecimalUtil.compareTo(model.getProfit(), BigDecimalUtil.ZERO) > 0) {
            color = getResources().getColor(R.color.transparent_50_percent_red);
        }
        ((TextView) view.findViewById(R.id.tv_symbol)).setTextColor(color);
        ((TextView) view.findViewById(R.id.tv_profit_rate)).setTextColor(color);
    }

    public void setColor(View view, MyPositionModel.MyPortfolioPositionDetail model) {
        int color;
        // Same profit test as setTransparentColor but with solid colors, applied to the profit
        // figure and the security name.
        color = getResources().getColor(R.color.security_green);
        if (BigDecimalUtil.compareTo(model.getProfit(), BigDecimalUtil.ZERO) > 0) {
            color = getResources().getColor(R.color.security_red);
        }
        ((TextView) view.findViewById(R.id.tv_profit)).setTextColor(color);
        ((TextView) view.findViewById(R.id.tv_stock_name)).setTextColor(color);
    }

}
