/*
 * Connects the fragment's view fields to views in its layout, and its touch handler to one
 * container. bind looks up each layout id in the source, casts the view to the field's type and
 * assigns it. It also attaches a touch listener that forwards to kChartTouch. unbind nulls the
 * same nine fields but leaves the listener in place. The quoted strings name the field or method
 * being bound, for use in lookup failure messages.
 */
package com.daltazo.legion.ui.marketdata.stock.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.chart.stockChart.MinuteChart;
import com.daltazo.legion.ui.chart.stockChart.VolumeChart;

public class StockMinuteHorizontalFragment$$ViewBinder<T extends com.daltazo.legion.ui.marketdata.stock.fragments.StockMinuteHorizontalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not return null, so every field set here refers to a real view of
        // the expected id after bind.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_profit, "field 'mTvProfit'");
        target.mTvProfit = finder.castView(view, R.id.tv_profit, "field 'mTvProfit'");
        view = finder.findRequiredView(source, R.id.tv_volume, "field 'mTvVolume'");
        target.mTvVolume = finder.castView(view, R.id.tv_volume, "field 'mTvVolume'");
        view = finder.findRequiredView(source, R.id.tv_avgprice, "field 'mTvAvgprice'");
        target.mTvAvgprice = finder.castView(view, R.id.tv_avgprice, "field 'mTvAvgprice'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
        target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
        view = finder.findRequiredView(source, R.id.ll_content_view, "field 'mLlContentView'");
        target.mLlContentView = finder.castView(view, R.id.ll_content_view, "field 'mLlContentView'");
        view = finder.findRequiredView(source, R.id.lc_minute, "field 'lcMinute'");
        target.lcMinute = finder.castView(view, R.id.lc_minute, "field 'lcMinute'");
        view = finder.findRequiredView(source, R.id.bc_volume, "field 'bcVolume'");
        target.bcVolume = finder.castView(view, R.id.bc_volume, "field 'bcVolume'");
        // This container is not kept in a field; the only thing bound to it is the touch listener
        // below.
        view = finder.findRequiredView(source, R.id.ll_minute_chart, "method 'kChartTouch'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(
                    android.view.View p0,
                    android.view.MotionEvent p1
            ) {
                // The boolean from kChartTouch is passed back to Android as whether the touch was
                // consumed.
                return target.kChartTouch(p0, p1);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields is what lets the fragment's asynchronous callback detect, through
        // a null check, that its view is gone.
        target.mTvTime = null;
        target.mTvPrice = null;
        target.mTvProfit = null;
        target.mTvVolume = null;
        target.mTvAvgprice = null;
        target.mLlLoading = null;
        target.mLlContentView = null;
        target.lcMinute = null;
        target.bcVolume = null;
    }
}
