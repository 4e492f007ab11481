/*
 * Ties the four @Bind fields of SecurityMinuteFragment, the content container, the five-hand
 * frame, the minute chart and the volume chart, to views of the inflated layout in bind, and nulls
 * them in unbind. Each lookup fails with the quoted field name when the id is missing. castView
 * then converts the view to the field's declared type, including MinuteChart and VolumeChart.
 */
package com.daltazo.legion.ui.marketdata.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.chart.stockChart.MinuteChart;
import com.daltazo.legion.ui.chart.stockChart.VolumeChart;

public class SecurityMinuteFragment$$ViewBinder<T extends SecurityMinuteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'llContentView'");
    target.llContentView = finder.castView(view, R.id.ll_content_view, "field 'llContentView'");
    view = finder.findRequiredView(source, R.id.fl_five_hand, "field 'flFiveHand'");
    target.flFiveHand = finder.castView(view, R.id.fl_five_hand, "field 'flFiveHand'");
    view = finder.findRequiredView(source, R.id.lc_minute, "field 'lcMinute'");
    target.lcMinute = finder.castView(view, R.id.lc_minute, "field 'lcMinute'");
    view = finder.findRequiredView(source, R.id.bc_volume, "field 'bcVolume'");
    target.bcVolume = finder.castView(view, R.id.bc_volume, "field 'bcVolume'");
  }

  /**
   * Called from onDestroyView; because these fields become null, drawChart and onSuccess check
   * them before use.
   */
  @Override public void unbind(T target) {
    target.llContentView = null;
    target.flFiveHand = null;
    target.lcMinute = null;
    target.bcVolume = null;
  }
}
