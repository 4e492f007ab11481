/*
 * Wires ExpertOwnDetailActivity's layout to its fields and click handlers. bind looks up each view
 * by id in source, casts it into the matching target field, and attaches debouncing click
 * listeners that call publish, importRecord, back, subscribe and charge on the target.
 * findRequiredView fails when an id is absent, and the quoted description names the field or
 * method in that error. unbind clears only the field references; the listeners set in bind stay on
 * the views.
 */
package com.daltazo.legion.ui.expert.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;
import com.daltazo.widget.mywidget.XScrollView;

public class ExpertOwnDetailActivity$$ViewBinder<T extends com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view variable is reused for every lookup, so each listener must be attached right
    // after its view is found and before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.tv_subscribe_person, "field 'tvSubscribePerson'");
    target.tvSubscribePerson = finder.castView(view, R.id.tv_subscribe_person, "field 'tvSubscribePerson'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_charge, "field 'tvSubscribeCharge'");
    target.tvSubscribeCharge = finder.castView(view, R.id.tv_subscribe_charge, "field 'tvSubscribeCharge'");
    view = finder.findRequiredView(source, R.id.mdt_bar, "field 'mdtBar'");
    target.mdtBar = finder.castView(view, R.id.mdt_bar, "field 'mdtBar'");
    view = finder.findRequiredView(source, R.id.ll_portfolio_parent, "field 'llPortfolioParent'");
    target.llPortfolioParent = finder.castView(view, R.id.ll_portfolio_parent, "field 'llPortfolioParent'");
    view = finder.findRequiredView(source, R.id.fl_dynamic_parent, "field 'flDynamicParent'");
    target.flDynamicParent = finder.castView(view, R.id.fl_dynamic_parent, "field 'flDynamicParent'");
    view = finder.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'publish'");
    target.llPublish = finder.castView(view, R.id.ll_publish, "field 'llPublish'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap starts publish only
    // once; the clicked view argument p0 is not used.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.publish();
        }
      });
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = finder.castView(view, R.id.slv_parent, "field 'slvParent'");
    view = finder.findRequiredView(source, R.id.rl_expert_import, "field 'rlExpertimport' and method 'importRecord'");
    target.rlExpertimport = finder.castView(view, R.id.rl_expert_import, "field 'rlExpertimport'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.importRecord();
        }
      });
    // The back, subscribe-person and charge views are looked up only to attach listeners and get
    // no field in the target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_subscribe_person, "method 'subscribe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.subscribe();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_subscribe_charge, "method 'charge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.charge();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the eight fields drops the target's references to the views; the views themselves,
    // and their listeners that hold target, are left as they are.
    target.tvSubscribePerson = null;
    target.tvSubscribeCharge = null;
    target.mdtBar = null;
    target.llPortfolioParent = null;
    target.flDynamicParent = null;
    target.llPublish = null;
    target.slvParent = null;
    target.rlExpertimport = null;
  }
}
