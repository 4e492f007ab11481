/*
 * Attaches PositionDetailActivity to its layout. bind stores eleven views on the target: nine
 * figure views, the placement container and the empty-list label. It then wires the buy and sell
 * buttons, which are not kept in fields, to buy() and sell(). unbind clears the eleven fields but
 * leaves both button listeners in place.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

/**
 * Binds the holding figures, the placement list and the buy and sell buttons of the position.
 */
public class PositionDetailActivity$$ViewBinder<T extends PositionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in this fixed order, so the first missing id stops bind and every later
        // field stays unset.
        view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'tvStockName'");
        target.tvStockName = finder.castView(view, R.id.tv_stock_name, "field 'tvStockName'");
        view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
        target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
        view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
        target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
        view = finder.findRequiredView(source, R.id.tv_available_quantity, "field 'tvAvailableQuantity'");
        target.tvAvailableQuantity = finder.castView(view, R.id.tv_available_quantity, "field 'tvAvailableQuantity'");
        view = finder.findRequiredView(source, R.id.tv_cost_price, "field 'tvCostPrice'");
        target.tvCostPrice = finder.castView(view, R.id.tv_cost_price, "field 'tvCostPrice'");
        view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'");
        target.tvMarketPrice = finder.castView(view, R.id.tv_market_price, "field 'tvMarketPrice'");
        view = finder.findRequiredView(source, R.id.tv_market_value, "field 'tvMarketValue'");
        target.tvMarketValue = finder.castView(view, R.id.tv_market_value, "field 'tvMarketValue'");
        view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
        target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
        view = finder.findRequiredView(source, R.id.tv_profit_rate, "field 'tvProfitRate'");
        target.tvProfitRate = finder.castView(view, R.id.tv_profit_rate, "field 'tvProfitRate'");
        // The placement container and the empty label are bound together. Both ids must exist,
        // whichever of the two the activity shows.
        view = finder.findRequiredView(source, R.id.ll_position_placement_parent, "field 'llPositionPlacementParent'");
        target.llPositionPlacementParent = finder.castView(view, R.id.ll_position_placement_parent, "field 'llPositionPlacementParent'");
        view = finder.findRequiredView(source, R.id.tv_position_placement_empty, "field 'tvPositionPlacementEmpty'");
        target.tvPositionPlacementEmpty = finder.castView(view, R.id.tv_position_placement_empty, "field 'tvPositionPlacementEmpty'");
        // The buttons' descriptions name only methods, because neither button is stored on the
        // target.
        view = finder.findRequiredView(source, R.id.btn_position_buy, "method 'buy'");
        // Debounced, so a double tap issues a single buy() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_position_sell, "method 'sell'");
        // sell() gets its own listener. ButterKnife's debouncing window is shared by every
        // debounced listener, so tapping buy and then sell in quick succession can drop the second
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sell();
            }
        });
    }

    /**
     * Sets each of the eleven fields to null in bind order. The two buttons have no field and are
     * not touched.
     */
    @Override
    public void unbind(T target) {
        target.tvStockName = null;
        target.tvSymbol = null;
        target.tvQuantity = null;
        target.tvAvailableQuantity = null;
        target.tvCostPrice = null;
        target.tvMarketPrice = null;
        target.tvMarketValue = null;
        target.tvProfit = null;
        target.tvProfitRate = null;
        target.llPositionPlacementParent = null;
        target.tvPositionPlacementEmpty = null;
    }
}
