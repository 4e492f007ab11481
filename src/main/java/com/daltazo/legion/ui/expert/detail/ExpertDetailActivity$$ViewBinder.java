/*
 * Connects ExpertDetailActivity's views to its fields and click handlers. bind finds each view by
 * id in source through the finder, casts it to the field's type, stores it, and hooks click
 * listeners that call back into the activity; unbind clears the same fields. Every lookup is
 * required, so a layout lacking any of these ids makes bind fail, with the quoted text naming the
 * field or method in the error.
 */
package com.daltazo.legion.ui.expert.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;
import com.daltazo.widget.mywidget.XScrollView;

public class ExpertDetailActivity$$ViewBinder<T extends com.daltazo.legion.ui.expert.detail.ExpertDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in this order and reuse one view variable, so a listener line always applies to
   * the view found just above it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_lock, "field 'flLock' and method 'subscribe'");
    target.flLock = finder.castView(view, R.id.fl_lock, "field 'flLock'");
    // Both fl_lock here and ll_subscribe below call subscribe(View), so tapping the lock overlay
    // or the subscribe row starts the same flow; the debouncing listener drops repeat taps that
    // arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.subscribe(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_position_parent, "field 'llPositionParent'");
    target.llPositionParent = finder.castView(view, R.id.ll_position_parent, "field 'llPositionParent'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
    target.tvSubscribeExpireDate = finder.castView(view, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
    view = finder.findRequiredView(source, R.id.fl_expire_date_parent, "field 'flExpireDateParent'");
    target.flExpireDateParent = finder.castView(view, R.id.fl_expire_date_parent, "field 'flExpireDateParent'");
    // The id is tv_follow_button while the field is tvFollowPrice, so a search by either name
    // alone misses the other.
    view = finder.findRequiredView(source, R.id.tv_follow_button, "field 'tvFollowPrice'");
    target.tvFollowPrice = finder.castView(view, R.id.tv_follow_button, "field 'tvFollowPrice'");
    view = finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'subscribe'");
    target.llSubscribe = finder.castView(view, R.id.ll_subscribe, "field 'llSubscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.subscribe(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_favorite, "field 'cbFavourite'");
    target.cbFavourite = finder.castView(view, R.id.rb_favorite, "field 'cbFavourite'");
    // autoCommand takes no argument, so the clicked view p0 is dropped here.
    view = finder.findRequiredView(source, R.id.rl_tv_auto_command, "field 'rlAuoCommand' and method 'autoCommand'");
    target.rlAuoCommand = finder.castView(view, R.id.rl_tv_auto_command, "field 'rlAuoCommand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.autoCommand();
      }
    });
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = finder.castView(view, R.id.slv_parent, "field 'slvParent'");
    view = finder.findRequiredView(source, R.id.ll_portfolio_parent, "field 'llPortfolioParent'");
    target.llPortfolioParent = finder.castView(view, R.id.ll_portfolio_parent, "field 'llPortfolioParent'");
    view = finder.findRequiredView(source, R.id.fl_dynamic_parent, "field 'flDynamicParent'");
    target.flDynamicParent = finder.castView(view, R.id.fl_dynamic_parent, "field 'flDynamicParent'");
    view = finder.findRequiredView(source, R.id.mdt_bar, "field 'mdtBar'");
    target.mdtBar = finder.castView(view, R.id.mdt_bar, "field 'mdtBar'");
    // bt_subscribe_renewal and fl_share_luck_money get listeners but no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bt_subscribe_renewal, "method 'clickRenewal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRenewal();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_share_luck_money, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  /**
   * Nulls the twelve view fields bound above; the click listeners stay set on the views and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.flLock = null;
    target.llPositionParent = null;
    target.tvSubscribeExpireDate = null;
    target.flExpireDateParent = null;
    target.tvFollowPrice = null;
    target.llSubscribe = null;
    target.cbFavourite = null;
    target.rlAuoCommand = null;
    target.slvParent = null;
    target.llPortfolioParent = null;
    target.flDynamicParent = null;
    target.mdtBar = null;
  }
}
