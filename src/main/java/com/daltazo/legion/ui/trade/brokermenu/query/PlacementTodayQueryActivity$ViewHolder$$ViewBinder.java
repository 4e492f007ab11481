/*
 * Fills the nine view fields of one list row of today's placements. bind looks up each required
 * view by id inside the inflated row, casts it to the field's widget type and stores it on the
 * holder. unbind sets the same nine fields back to null. bind has to run against the row view
 * before the holder shows any data, and the activity's ViewHolder.createView does this right after
 * it inflates the row.
 */
package com.daltazo.legion.ui.trade.brokermenu.query;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class PlacementTodayQueryActivity$ViewHolder$$ViewBinder<T extends com.daltazo.legion.ui.trade.brokermenu.query.PlacementTodayQueryActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks any one of these ids fails here, before
    // any data is shown.
    view = finder.findRequiredView(source, R.id.iv_action, "field 'ivAction'");
    target.ivAction = (ImageView) finder.castView(view, R.id.iv_action, "field 'ivAction'");
    view = finder.findRequiredView(source, R.id.tv_stock_name, "field 'tvStockName'");
    target.tvStockName = (TextView) finder.castView(view, R.id.tv_stock_name, "field 'tvStockName'");
    view = finder.findRequiredView(source, R.id.tv_change_time, "field 'tvChangeTime'");
    target.tvChangeTime = (TextView) finder.castView(view, R.id.tv_change_time, "field 'tvChangeTime'");
    // The parent row container is bound like the text fields, but in the shown code it only needs
    // to be found and cast to LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_stock_parent, "field 'llStockParent'");
    target.llStockParent = (LinearLayout) finder.castView(view, R.id.ll_stock_parent, "field 'llStockParent'");
    view = finder.findRequiredView(source, R.id.tv_placement_price, "field 'tvPlacementPrice'");
    target.tvPlacementPrice = (TextView) finder.castView(view, R.id.tv_placement_price, "field 'tvPlacementPrice'");
    view = finder.findRequiredView(source, R.id.tv_placement_quantity, "field 'tvPlacementQuantity'");
    target.tvPlacementQuantity = (TextView) finder.castView(view, R.id.tv_placement_quantity, "field 'tvPlacementQuantity'");
    view = finder.findRequiredView(source, R.id.tv_fill_quantity, "field 'tvFillQuantity'");
    target.tvFillQuantity = (TextView) finder.castView(view, R.id.tv_fill_quantity, "field 'tvFillQuantity'");
    view = finder.findRequiredView(source, R.id.tv_fill_price, "field 'tvFillPrice'");
    target.tvFillPrice = (TextView) finder.castView(view, R.id.tv_fill_price, "field 'tvFillPrice'");
    view = finder.findRequiredView(source, R.id.tv_placement_status, "field 'tvPlacementStatus'");
    target.tvPlacementStatus = (TextView) finder.castView(view, R.id.tv_placement_status, "field 'tvPlacementStatus'");
  }

  /**
   * This clears the same nine fields that bind sets, in the same order, so the holder keeps no
   * reference to a row view after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivAction = null;
    target.tvStockName = null;
    target.tvChangeTime = null;
    target.llStockParent = null;
    target.tvPlacementPrice = null;
    target.tvPlacementQuantity = null;
    target.tvFillQuantity = null;
    target.tvFillPrice = null;
    target.tvPlacementStatus = null;
  }
}
