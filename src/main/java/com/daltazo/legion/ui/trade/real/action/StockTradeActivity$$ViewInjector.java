/*
 * Connects the trade activity's layout to its fields and handlers. inject finds each view by id in
 * source and casts it into the matching field. It then attaches touch or click listeners that
 * forward to the activity's methods. Each description string names the field or method that needed
 * the view, so a missing view produces an error that points at it. reset nulls the view fields, so
 * the activity stops referencing the views after they go away.
 */
package com.daltazo.legion.ui.trade.real.action;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.widget.LegionCashBar;

public class StockTradeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final StockTradeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = (EditText) view;
        // The quantity field is both stored and given a touch handler, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'onTouch'");
        target.etQuantity = (EditText) view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Whatever the activity's onTouch returns is passed back. A true result consumes
                // the touch, so the field's own touch handling does not run.
                return target.onTouch();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
        target.mTvAmount = (TextView) view;
        // The stock label is stored so it can be updated, and tapping it opens stock selection.
        view = finder.findRequiredView(source, R.id.tv_select_stock, "field 'mTvSymbol' and method 'selectStock'");
        target.mTvSymbol = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.selectStock();
            }
        });
        view = finder.findRequiredView(source, R.id.lc_cash_bar, "field 'mLcCashBar'");
        target.mLcCashBar = (LegionCashBar) view;
        view = finder.findRequiredView(source, R.id.tv_limitDown_price, "field 'tvLimitDownPrice'");
        target.tvLimitDownPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_limitUp_price, "field 'tvLimitUpPrice'");
        target.tvLimitUpPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_available_quantity, "field 'tvAvailableQuantity'");
        target.tvAvailableQuantity = (TextView) view;
        // The three buttons are bound to methods only, with no field, which is why reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_add, "method 'priceAdd'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.priceAdd();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_subtract, "method 'priceSubtract'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.priceSubtract();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_trade_action, "method 'tradeAction'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.tradeAction();
            }
        });
    }

    /**
     * Only the view fields are cleared; the listeners attached in inject stay on the views.
     */
    public static void reset(StockTradeActivity target) {
        target.etPrice = null;
        target.etQuantity = null;
        target.mTvAmount = null;
        target.mTvSymbol = null;
        target.mLcCashBar = null;
        target.tvLimitDownPrice = null;
        target.tvLimitUpPrice = null;
        target.tvAvailableQuantity = null;
    }
}
