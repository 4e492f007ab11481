/*
 * Copies the views of an inflated trade-bottom layout into the fields of a
 * SecurityTradeBottomView, and clears them again. inject takes each view by resource id from the
 * given source through the Finder, then casts it to the field's type. reset sets the same eleven
 * fields back to null. Call inject once the layout exists, and call reset when the view is torn
 * down.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.chart.stockChart.MinuteChart;

public class SecurityTradeBottomView$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the source, and its message names the field
   * from the description string, so any id change in the layout must be made here too.
   */
  public static void inject(ButterKnife.Finder finder, final com.daltazo.legion.ui.trade.simulator.action.SecurityTradeBottomView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label_marketdate, "field 'tvLabelMarketdate'");
    target.tvLabelMarketdate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stock_price, "field 'tvStockPrice'");
    target.tvStockPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit_rate, "field 'tvProfitRate'");
    target.tvProfitRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hight, "field 'tvHight'");
    target.tvHight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tvLow'");
    target.tvLow = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'");
    target.tvOpen = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pre_close, "field 'tvPreClose'");
    target.tvPreClose = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_today_volume, "field 'tvTodayVolume'");
    target.tvTodayVolume = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_today_amount, "field 'tvTodayAmount'");
    target.tvTodayAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.lc_minute, "field 'lcMinute'");
    // The lc_minute view in the layout must be a MinuteChart, or this cast throws
    // ClassCastException.
    target.lcMinute = (MinuteChart) view;
  }

  /**
   * After reset, the target's view fields are null, and SecurityTradeBottomView tests lcMinute
   * against null to tell that its view is gone.
   */
  public static void reset(com.daltazo.legion.ui.trade.simulator.action.SecurityTradeBottomView target) {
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
