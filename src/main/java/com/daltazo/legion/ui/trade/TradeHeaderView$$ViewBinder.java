/*
 * Binds the seven TextViews of the account header layout into TradeHeaderView's fields. bind finds
 * each required view by id and casts it to TextView before storing it. unbind clears all seven
 * fields, so the fragment holds no views once its view is destroyed. TradeHeaderView calls these
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.daltazo.legion.ui.trade;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class TradeHeaderView$$ViewBinder<T extends TradeHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_total_asset, "field 'tvTotalAsset'");
    // castView raises an error naming the field if the view found under this id is not a TextView.
    target.tvTotalAsset = finder.<TextView>castView(view, R.id.tv_total_asset, "field 'tvTotalAsset'");
    view = (View) finder.findRequiredView(source, R.id.tv_available, "field 'tvAvailable'");
    target.tvAvailable = finder.<TextView>castView(view, R.id.tv_available, "field 'tvAvailable'");
    view = (View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.<TextView>castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = (View) finder.findRequiredView(source, R.id.tv_security_value, "field 'tvSecurityValue'");
    target.tvSecurityValue = finder.<TextView>castView(view, R.id.tv_security_value, "field 'tvSecurityValue'");
    view = (View) finder.findRequiredView(source, R.id.tv_balance_label, "field 'tvBalanceLabel'");
    target.tvBalanceLabel = finder.<TextView>castView(view, R.id.tv_balance_label, "field 'tvBalanceLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_position_profit, "field 'tvPositionProfit'");
    target.tvPositionProfit = finder.<TextView>castView(view, R.id.tv_position_profit, "field 'tvPositionProfit'");
    view = (View) finder.findRequiredView(source, R.id.tv_today_profit, "field 'tvTodayProfit'");
    target.tvTodayProfit = finder.<TextView>castView(view, R.id.tv_today_profit, "field 'tvTodayProfit'");
  }

  /**
   * This must clear every field that bind sets; a field added to bind without a matching line here
   * would keep its view after unbind.
   */
  @Override public void unbind(T target) {
    target.tvTotalAsset = null;
    target.tvAvailable = null;
    target.tvBalance = null;
    target.tvSecurityValue = null;
    target.tvBalanceLabel = null;
    target.tvPositionProfit = null;
    target.tvTodayProfit = null;
  }
}
