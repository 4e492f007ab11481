/*
 * Attaches ClosePositionDetailActivity to its layout. bind looks up thirteen views in a fixed
 * order and stores each one on the target, with castView's inferred type matching the field it is
 * assigned to. unbind sets the same thirteen fields back to null. No listeners are installed here.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

/**
 * Binds the summary fields and the trade list of the closed position.
 */
public class ClosePositionDetailActivity$$ViewBinder<T extends ClosePositionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines is one required lookup and one typed store. findRequiredView throws
        // when the id is missing, naming the field.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
        // castView is generic, so its target type comes from the field's declared type. A view of
        // another class fails here with the field description.
        target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_symbol, "field 'mTvSymbol'");
        target.mTvSymbol = finder.castView(view, R.id.tv_symbol, "field 'mTvSymbol'");
        view = finder.findRequiredView(source, R.id.tv_market_data, "field 'mTvMarketData'");
        target.mTvMarketData = finder.castView(view, R.id.tv_market_data, "field 'mTvMarketData'");
        view = finder.findRequiredView(source, R.id.tv_profit_rate, "field 'mTvProfitRate'");
        target.mTvProfitRate = finder.castView(view, R.id.tv_profit_rate, "field 'mTvProfitRate'");
        // The ids linearLayout and textView are used as they stand. The layout must keep these
        // exact ids, or bind throws.
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.tv_profit, "field 'mTvProfit'");
        target.mTvProfit = finder.castView(view, R.id.tv_profit, "field 'mTvProfit'");
        view = finder.findRequiredView(source, R.id.tv_market_value, "field 'mTvMarketValue'");
        target.mTvMarketValue = finder.castView(view, R.id.tv_market_value, "field 'mTvMarketValue'");
        view = finder.findRequiredView(source, R.id.tv_create_position_time, "field 'mTvCreatePositionTime'");
        target.mTvCreatePositionTime = finder.castView(view, R.id.tv_create_position_time, "field 'mTvCreatePositionTime'");
        view = finder.findRequiredView(source, R.id.tv_close_position_time, "field 'mTvClosePositionTime'");
        target.mTvClosePositionTime = finder.castView(view, R.id.tv_close_position_time, "field 'mTvClosePositionTime'");
        view = finder.findRequiredView(source, R.id.tv_position_day, "field 'mTvPositionDay'");
        target.mTvPositionDay = finder.castView(view, R.id.tv_position_day, "field 'mTvPositionDay'");
        // bind only stores the list; no adapter is set here.
        view = finder.findRequiredView(source, R.id.xlv_position, "field 'mXlvPosition'");
        target.mXlvPosition = finder.castView(view, R.id.xlv_position, "field 'mXlvPosition'");
    }

    /**
     * Clears exactly the fields bind set, in the same order. A field added to bind needs a
     * matching line here, or the target keeps holding that view after unbind.
     */
    @Override
    public void unbind(T target) {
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
