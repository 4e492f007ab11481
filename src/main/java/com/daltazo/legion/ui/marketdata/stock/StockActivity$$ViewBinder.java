/*
 * Binds StockActivity's header, quote and button views by id into the activity's fields. Five of
 * them are hooked to handlers: back, refresh, add favorite, landscape switch and copy security id.
 * The rest are plain fields with no handler here. Every click goes through
 * DebouncingOnClickListener, and unbind clears the twenty-five fields that bind sets.
 */
package com.daltazo.legion.ui.marketdata.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class StockActivity$$ViewBinder<T extends com.daltazo.legion.ui.marketdata.stock.StockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is stored as a field and its clicks also go to clickLeftBtn.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickLeftBtn'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener ignores a repeat tap that comes before the first one is handled, so
    // a quick double tap runs clickLeftBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLeftBtn();
      }
    });
    // These ids end in 2 while the fields do not; the id, not the field name, decides which view
    // from the layout is bound.
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title2, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title2, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title2, "field 'tvSubTitle'");
    // rb_favorite is bound as a field only; btn_add_favorite further down is the view that calls
    // favorite.
    view = finder.findRequiredView(source, R.id.rb_favorite, "field 'rbFavorite'");
    target.rbFavorite = finder.castView(view, R.id.rb_favorite, "field 'rbFavorite'");
    // tvRefresh is both a field and the trigger for clickrefresh.
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'clickrefresh'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickrefresh();
      }
    });
    // From here to mdt_bar every view is field-only: bind stores it and attaches no listener.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // findRequiredView makes each of these ids mandatory; a layout missing tv_current_price or any
    // other listed id fails in bind with the quoted description.
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'tvCurrentPrice'");
    target.tvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'tvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tv_up_down, "field 'tvUpDown'");
    target.tvUpDown = finder.castView(view, R.id.tv_up_down, "field 'tvUpDown'");
    view = finder.findRequiredView(source, R.id.tv_suspension, "field 'tvSuspension'");
    target.tvSuspension = finder.castView(view, R.id.tv_suspension, "field 'tvSuspension'");
    view = finder.findRequiredView(source, R.id.tv_today_open, "field 'tvTodayOpen'");
    target.tvTodayOpen = finder.castView(view, R.id.tv_today_open, "field 'tvTodayOpen'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_close, "field 'tvYesterdayClose'");
    target.tvYesterdayClose = finder.castView(view, R.id.tv_yesterday_close, "field 'tvYesterdayClose'");
    view = finder.findRequiredView(source, R.id.tv_high, "field 'tvHigh'");
    target.tvHigh = finder.castView(view, R.id.tv_high, "field 'tvHigh'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tvLow'");
    target.tvLow = finder.castView(view, R.id.tv_low, "field 'tvLow'");
    view = finder.findRequiredView(source, R.id.tv_vol, "field 'tvVol'");
    target.tvVol = finder.castView(view, R.id.tv_vol, "field 'tvVol'");
    view = finder.findRequiredView(source, R.id.tv_vol_amount, "field 'tvVolAmount'");
    target.tvVolAmount = finder.castView(view, R.id.tv_vol_amount, "field 'tvVolAmount'");
    // The extra labels and values come in two pairs, with each label bound next to its value.
    view = finder.findRequiredView(source, R.id.tv_label_extra1, "field 'tvLabelExtra1'");
    target.tvLabelExtra1 = finder.castView(view, R.id.tv_label_extra1, "field 'tvLabelExtra1'");
    view = finder.findRequiredView(source, R.id.tv_extra1, "field 'tvExtra1'");
    target.tvExtra1 = finder.castView(view, R.id.tv_extra1, "field 'tvExtra1'");
    view = finder.findRequiredView(source, R.id.tv_label_extra2, "field 'tvLabelExtra2'");
    target.tvLabelExtra2 = finder.castView(view, R.id.tv_label_extra2, "field 'tvLabelExtra2'");
    view = finder.findRequiredView(source, R.id.tv_extra2, "field 'tvExtra2'");
    target.tvExtra2 = finder.castView(view, R.id.tv_extra2, "field 'tvExtra2'");
    view = finder.findRequiredView(source, R.id.tv_limit_up, "field 'tvLimitUp'");
    target.tvLimitUp = finder.castView(view, R.id.tv_limit_up, "field 'tvLimitUp'");
    view = finder.findRequiredView(source, R.id.tv_limit_down, "field 'tvLimitDown'");
    target.tvLimitDown = finder.castView(view, R.id.tv_limit_down, "field 'tvLimitDown'");
    // mdtBar's type comes from the field's declaration in StockActivity, and castView fails if the
    // layout's view has another type.
    view = finder.findRequiredView(source, R.id.mdt_bar, "field 'mdtBar'");
    target.mdtBar = finder.castView(view, R.id.mdt_bar, "field 'mdtBar'");
    // The add-favorite button is kept as btnAddFavorite and also calls favorite on tap.
    view = finder.findRequiredView(source, R.id.btn_add_favorite, "field 'btnAddFavorite' and method 'favorite'");
    target.btnAddFavorite = finder.castView(view, R.id.btn_add_favorite, "field 'btnAddFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.favorite();
      }
    });
    // btToLand calls toLandSpaceStock on tap.
    view = finder.findRequiredView(source, R.id.bt_to_land, "field 'btToLand' and method 'toLandSpaceStock'");
    target.btToLand = finder.castView(view, R.id.bt_to_land, "field 'btToLand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toLandSpaceStock();
      }
    });
    // The copy button is looked up only to attach copySecurityId and is not stored, so unbind
    // skips it.
    view = finder.findRequiredView(source, R.id.btn_copy_security_id, "method 'copySecurityId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.copySecurityId();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the order bind set them; after unbind, code in StockActivity that reads
    // these fields gets null.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rbFavorite = null;
    target.tvRefresh = null;
    target.progressBar = null;
    target.tvCurrentPrice = null;
    target.tvProfit = null;
    target.tvUpDown = null;
    target.tvSuspension = null;
    target.tvTodayOpen = null;
    target.tvYesterdayClose = null;
    target.tvHigh = null;
    target.tvLow = null;
    target.tvVol = null;
    target.tvVolAmount = null;
    target.tvLabelExtra1 = null;
    target.tvExtra1 = null;
    target.tvLabelExtra2 = null;
    target.tvExtra2 = null;
    target.tvLimitUp = null;
    target.tvLimitDown = null;
    target.mdtBar = null;
    target.btnAddFavorite = null;
    target.btToLand = null;
  }
}
