/*
 * Connects the trade screen's bottom panel to its fields: ten TextViews for the quote figures and
 * one MinuteChart. bind runs each id through lookup and then cast, in the order written, and an
 * exception at the first missing or mistyped view leaves every later field unset. unbind undoes
 * every assignment so the panel holds no views once released.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.chart.stockChart.MinuteChart;

public class SecurityTradeBottomView$$ViewBinder<T extends SecurityTradeBottomView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id below must exist in layout_security_trade_bottom. findRequiredView fails with the
   * quoted field name when one is missing; castView fails if the layout holds another widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label_marketdate, "field 'tvLabelMarketdate'");
    target.tvLabelMarketdate = finder.<TextView>castView(view, R.id.tv_label_marketdate, "field 'tvLabelMarketdate'");
    view = finder.findRequiredView(source, R.id.tv_stock_price, "field 'tvStockPrice'");
    target.tvStockPrice = finder.<TextView>castView(view, R.id.tv_stock_price, "field 'tvStockPrice'");
    view = finder.findRequiredView(source, R.id.tv_profit_rate, "field 'tvProfitRate'");
    target.tvProfitRate = finder.<TextView>castView(view, R.id.tv_profit_rate, "field 'tvProfitRate'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.<TextView>castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tv_hight, "field 'tvHight'");
    target.tvHight = finder.<TextView>castView(view, R.id.tv_hight, "field 'tvHight'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tvLow'");
    target.tvLow = finder.<TextView>castView(view, R.id.tv_low, "field 'tvLow'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'");
    target.tvOpen = finder.<TextView>castView(view, R.id.tv_open, "field 'tvOpen'");
    view = finder.findRequiredView(source, R.id.tv_pre_close, "field 'tvPreClose'");
    target.tvPreClose = finder.<TextView>castView(view, R.id.tv_pre_close, "field 'tvPreClose'");
    view = finder.findRequiredView(source, R.id.tv_today_volume, "field 'tvTodayVolume'");
    target.tvTodayVolume = finder.<TextView>castView(view, R.id.tv_today_volume, "field 'tvTodayVolume'");
    view = finder.findRequiredView(source, R.id.tv_today_amount, "field 'tvTodayAmount'");
    target.tvTodayAmount = finder.<TextView>castView(view, R.id.tv_today_amount, "field 'tvTodayAmount'");
    // The chart is the only field that is not a TextView; the layout must place a MinuteChart, or
    // a subclass of it, at lc_minute.
    view = finder.findRequiredView(source, R.id.lc_minute, "field 'lcMinute'");
    target.lcMinute = finder.<MinuteChart>castView(view, R.id.lc_minute, "field 'lcMinute'");
  }

  /**
   * Clears the same eleven fields that bind sets, so loadData sees a null chart after this.
   */
  @Override public void unbind(T target) {
    target.tvLabelMarketdate = null;
    target.tvStockPrice = null;
    target.tvProfitRate = null;
    target.tvProfit = null;
    target.tvHight = null;
    target.tvLow = null;
    target.tvOpen = null;
    target.tvPreClose = null;
    target.tvTodayVolume = null;
    target.tvTodayAmount = null;
    target.lcMinute = null;
  }
}
