/*
 * Looks up the thirteen views of ClosePositionDetailActivity by id and casts each one into its
 * field, and reset sets all thirteen back to null. Every lookup is required, so a layout lacking
 * any of these ids stops binding at that id with an error naming the field, and the fields after
 * it stay unset.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.widget.mywidget.XListView;

public class ClosePositionDetailActivity$$ViewInjector {
    /**
     * No inner class captures these parameters, unlike in the injectors that set click listeners,
     * so they need not be final.
     */
    public static void inject(ButterKnife.Finder finder, ClosePositionDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
        // The back control is cast to TextView, so the view behind btn_back must be a TextView or
        // a subclass; a Button qualifies, and any other type throws ClassCastException.
        target.mBtnBack = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_symbol, "field 'mTvSymbol'");
        target.mTvSymbol = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_market_data, "field 'mTvMarketData'");
        target.mTvMarketData = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_profit_rate, "field 'mTvProfitRate'");
        target.mTvProfitRate = (TextView) view;
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_profit, "field 'mTvProfit'");
        target.mTvProfit = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_market_value, "field 'mTvMarketValue'");
        target.mTvMarketValue = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_create_position_time, "field 'mTvCreatePositionTime'");
        target.mTvCreatePositionTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_close_position_time, "field 'mTvClosePositionTime'");
        target.mTvClosePositionTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_position_day, "field 'mTvPositionDay'");
        target.mTvPositionDay = (TextView) view;
        // The cast requires the layout to declare XListView itself or a subclass of it for this
        // id.
        view = finder.findRequiredView(source, R.id.xlv_position, "field 'mXlvPosition'");
        target.mXlvPosition = (XListView) view;
    }

    /**
     * Clearing every field drops the references to the old view tree, so a later bind starts again
     * from null fields.
     */
    public static void reset(ClosePositionDetailActivity target) {
        target.mBtnBack = null;
        target.mTvTitle = null;
        target.mTvSymbol = null;
        target.mTvMarketData = null;
        target.mTvProfitRate = null;
        target.mLinearLayout = null;
        target.mTextView = null;
        target.mTvProfit = null;
        target.mTvMarketValue = null;
        target.mTvCreatePositionTime = null;
        target.mTvClosePositionTime = null;
        target.mTvPositionDay = null;
        target.mXlvPosition = null;
    }
}
