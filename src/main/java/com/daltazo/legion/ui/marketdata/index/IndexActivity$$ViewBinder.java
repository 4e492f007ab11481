/*
 * Wires IndexActivity's view fields and click handlers to its inflated layout through ButterKnife.
 * bind looks up each required view by resource id in source via the Finder and casts it into the
 * matching field on target. For five views it also attaches a DebouncingOnClickListener that calls
 * an activity method. unbind nulls every field that bind assigned, so the activity stops holding
 * view references. bind must run after the layout is set, as IndexActivity does right after
 * setContentView.
 */
package com.daltazo.legion.ui.marketdata.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class IndexActivity$$ViewBinder<T extends com.daltazo.legion.ui.marketdata.index.IndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it must hold the view just found when a click listener
    // is attached right after its cast.
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field so the error points at it.
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tvCurrentPrice'");
    // castView converts the found view to the field's declared type; a layout view of another type
    // fails the cast, reported with the same id and field name.
    target.tvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'tvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tv_up_down, "field 'tvUpDown'");
    target.tvUpDown = finder.castView(view, R.id.tv_up_down, "field 'tvUpDown'");
    view = finder.findRequiredView(source, R.id.tv_today_open, "field 'tvTodayOpen'");
    target.tvTodayOpen = finder.castView(view, R.id.tv_today_open, "field 'tvTodayOpen'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_close, "field 'tvYesterdayClose'");
    target.tvYesterdayClose = finder.castView(view, R.id.tv_yesterday_close, "field 'tvYesterdayClose'");
    view = finder.findRequiredView(source, R.id.tv_vol, "field 'tvVol'");
    target.tvVol = finder.castView(view, R.id.tv_vol, "field 'tvVol'");
    view = finder.findRequiredView(source, R.id.tv_high, "field 'tvHigh'");
    target.tvHigh = finder.castView(view, R.id.tv_high, "field 'tvHigh'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tvLow'");
    target.tvLow = finder.castView(view, R.id.tv_low, "field 'tvLow'");
    view = finder.findRequiredView(source, R.id.tv_vol_amount, "field 'tvVolAmount'");
    target.tvVolAmount = finder.castView(view, R.id.tv_vol_amount, "field 'tvVolAmount'");
    // mdtBar is the chart period bar; IndexActivity registers itself as its checked-change
    // listener in onCreate.
    view = finder.findRequiredView(source, R.id.mdt_bar, "field 'mdtBar'");
    target.mdtBar = finder.castView(view, R.id.mdt_bar, "field 'mdtBar'");
    view = finder.findRequiredView(source, R.id.tv_total_change, "field 'tvTotalChange'");
    target.tvTotalChange = finder.castView(view, R.id.tv_total_change, "field 'tvTotalChange'");
    view = finder.findRequiredView(source, R.id.tv_rise_count, "field 'tvRiseCount'");
    target.tvRiseCount = finder.castView(view, R.id.tv_rise_count, "field 'tvRiseCount'");
    view = finder.findRequiredView(source, R.id.tv_flat_count, "field 'tvFlatCount'");
    target.tvFlatCount = finder.castView(view, R.id.tv_flat_count, "field 'tvFlatCount'");
    view = finder.findRequiredView(source, R.id.tv_fall_count, "field 'tvFallCount'");
    target.tvFallCount = finder.castView(view, R.id.tv_fall_count, "field 'tvFallCount'");
    // The description names both the field and the method because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickLeftBtn'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back calls
    // clickLeftBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLeftBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title2, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title2, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title2, "field 'tvSubTitle'");
    // Tapping refresh calls clickrefresh, which posts a ClickRefreshEvent on the activity's bus.
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'clickrefresh'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickrefresh();
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_refresh_parent, "field 'tvRefreshParent'");
    target.tvRefreshParent = finder.castView(view, R.id.tv_refresh_parent, "field 'tvRefreshParent'");
    view = finder.findRequiredView(source, R.id.rb_favorite, "field 'rbFavorite'");
    target.rbFavorite = finder.castView(view, R.id.rb_favorite, "field 'rbFavorite'");
    view = finder.findRequiredView(source, R.id.tv_label_today_open, "field 'tvLabelTodayOpen'");
    target.tvLabelTodayOpen = finder.castView(view, R.id.tv_label_today_open, "field 'tvLabelTodayOpen'");
    view = finder.findRequiredView(source, R.id.tv_label_yesterday_close, "field 'tvLabelYesterdayClose'");
    target.tvLabelYesterdayClose = finder.castView(view, R.id.tv_label_yesterday_close, "field 'tvLabelYesterdayClose'");
    view = finder.findRequiredView(source, R.id.tv_label_volume, "field 'tvLabelVolume'");
    target.tvLabelVolume = finder.castView(view, R.id.tv_label_volume, "field 'tvLabelVolume'");
    view = finder.findRequiredView(source, R.id.tv_label_avg_price, "field 'tvLabelAvgPrice'");
    target.tvLabelAvgPrice = finder.castView(view, R.id.tv_label_avg_price, "field 'tvLabelAvgPrice'");
    // This button opens the landscape screen through toLandSpaceStock.
    view = finder.findRequiredView(source, R.id.bt_to_land, "field 'btToLand' and method 'toLandSpaceStock'");
    target.btToLand = finder.castView(view, R.id.bt_to_land, "field 'btToLand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toLandSpaceStock();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_kchart, "field 'flKchart'");
    target.flKchart = finder.castView(view, R.id.fl_kchart, "field 'flKchart'");
    // The add/remove favorite button toggles through favorite().
    view = finder.findRequiredView(source, R.id.btn_add_favorite, "field 'btnAddFavorite' and method 'favorite'");
    target.btnAddFavorite = finder.castView(view, R.id.btn_add_favorite, "field 'btnAddFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.favorite();
      }
    });
    // Only a listener is bound here: copySecurityId has no matching field, so the found view is
    // not stored and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_copy_security_id, "method 'copySecurityId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.copySecurityId();
      }
    });
  }

  /**
   * Nulls each field set in bind; the click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvCurrentPrice = null;
    target.tvProfit = null;
    target.tvUpDown = null;
    target.tvTodayOpen = null;
    target.tvYesterdayClose = null;
    target.tvVol = null;
    target.tvHigh = null;
    target.tvLow = null;
    target.tvVolAmount = null;
    target.mdtBar = null;
    target.tvTotalChange = null;
    target.tvRiseCount = null;
    target.tvFlatCount = null;
    target.tvFallCount = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvRefresh = null;
    target.progressBar = null;
    target.tvRefreshParent = null;
    target.rbFavorite = null;
    target.tvLabelTodayOpen = null;
    target.tvLabelYesterdayClose = null;
    target.tvLabelVolume = null;
    target.tvLabelAvgPrice = null;
    target.btToLand = null;
    target.flKchart = null;
    target.btnAddFavorite = null;
  }
}
