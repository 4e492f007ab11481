/*
 * Connects the close-position detail row holder to its four text views: inject looks up each one
 * by id in the source and stores it in the matching holder field, and reset sets the same four
 * fields back to null.
 */
package com.daltazo.legion.ui.trade.real;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class ClosePositionDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup fails at once if the row layout lacks that id, and the quoted field name is used
   * only in that failure's message. Each cast assumes the id belongs to a TextView in whichever
   * row layout is passed as the source.
   */
  public static void inject(ButterKnife.Finder finder, final ClosePositionDetailAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'mTvDealTime'");
    target.mTvDealTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deal_price, "field 'mTvDealPrice'");
    target.mTvDealPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deal_quantity, "field 'mTvDealQuantity'");
    target.mTvDealQuantity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deal_amount, "field 'mTvDealAmount'");
    target.mTvDealAmount = (TextView) view;
  }

  public static void reset(ClosePositionDetailAdapter.ViewHolder target) {
    target.mTvDealTime = null;
    target.mTvDealPrice = null;
    target.mTvDealQuantity = null;
    target.mTvDealAmount = null;
  }
}
