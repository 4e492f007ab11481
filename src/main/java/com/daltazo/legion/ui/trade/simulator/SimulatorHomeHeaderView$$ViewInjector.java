/*
 * Looks up the four header TextViews by id in the source tree and stores each one in the fragment;
 * lookup fails if any id is missing. reset nulls all four fields. ButterKnife.unbind triggers
 * reset in onDestroyView.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class SimulatorHomeHeaderView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,SimulatorHomeHeaderView target,Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_asset, "field 'tvTotalAsset'");
    target.tvTotalAsset = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_available, "field 'tvAvailable'");
    target.tvAvailable = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_security_value, "field 'tvSecurityValue'");
    target.tvSecurityValue = (TextView)view;
  }

  public static void reset(SimulatorHomeHeaderView target) {
    target.tvTotalAsset = null;
    target.tvAvailable = null;
    target.tvBalance = null;
    target.tvSecurityValue = null;
  }
}
