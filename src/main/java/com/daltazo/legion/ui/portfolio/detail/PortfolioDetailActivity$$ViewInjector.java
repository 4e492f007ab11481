/*
 * Binds seven views of PortfolioDetailActivity from source and attaches its click handlers. The
 * lock frame and the subscribe row both call subscribe(View), and the batch-buy row calls
 * batchBuy. Each id goes through findRequiredView, which fails with the quoted field and method
 * description when the layout lacks it. reset nulls the same seven fields.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class PortfolioDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PortfolioDetailActivity target, Object source) {
    View view;
    // The same view fills the field and receives the listener, so flLock is clickable as soon as
    // injection ends.
    view = finder.findRequiredView(source, R.id.fl_lock, "field 'flLock' and method 'subscribe'");
    target.flLock = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.subscribe(p0);
        }
      });
    // Assigned straight from the lookup because no listener needs this view.
    target.llPositionParent = (LinearLayout) finder.findRequiredView(source, R.id.ll_position_parent, "field 'llPositionParent'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
    target.tvSubscribeExpireDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_expire_date_parent, "field 'flExpireDateParent'");
    target.flExpireDateParent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_subscribe_price, "field 'tvSubscribePrice'");
    target.tvSubscribePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'subscribe'");
    target.llSubscribe = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.subscribe(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_batch_buy, "field 'llBatchBuy' and method 'batchBuy'");
    target.llBatchBuy = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view is dropped because batchBuy takes no argument.
          target.batchBuy();
        }
      });
  }

  /**
   * Listeners remain on the views; only the field references are cleared.
   */
  public static void reset(PortfolioDetailActivity target) {
    target.flLock = null;
    target.llPositionParent = null;
    target.tvSubscribeExpireDate = null;
    target.flExpireDateParent = null;
    target.tvSubscribePrice = null;
    target.llSubscribe = null;
    target.llBatchBuy = null;
  }
}
