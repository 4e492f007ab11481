/*
 * Links ExpertPriceEditorActivity's view fields to layout views by id and wires its click and
 * check handlers. bind finds each required view, casts it to the field's type and stores it on the
 * target. Where a handler exists it also attaches a listener that calls the matching activity
 * method. unbind clears the view fields afterwards.
 */
package com.daltazo.legion.ui.expert.edit;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertPriceEditorActivity$$ViewBinder<T extends com.daltazo.legion.ui.expert.edit.ExpertPriceEditorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and, where one exists, its handler; it is used in the
    // error raised if the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.et_subscribe_price, "field 'etSubscribePrice'");
    target.etSubscribePrice = finder.castView(view, R.id.et_subscribe_price, "field 'etSubscribePrice'");
    view = finder.findRequiredView(source, R.id.tv_max_subscribe_price, "field 'tvMaxSubscribePrice'");
    target.tvMaxSubscribePrice = finder.castView(view, R.id.tv_max_subscribe_price, "field 'tvMaxSubscribePrice'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_description, "field 'tvSubcribeDescription'");
    target.tvSubcribeDescription = finder.castView(view, R.id.tv_subscribe_description, "field 'tvSubcribeDescription'");
    // A tap on the upgrade-policy text calls none(), which opens a web page. The debouncing
    // listener drops repeated taps in quick succession.
    view = finder.findRequiredView(source, R.id.tv_upgrade_policy, "field 'tvUpgradePolicy' and method 'none'");
    target.tvUpgradePolicy = finder.castView(view, R.id.tv_upgrade_policy, "field 'tvUpgradePolicy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.none();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_platform_desc, "field 'tvPlatformDesc'");
    target.tvPlatformDesc = finder.castView(view, R.id.tv_platform_desc, "field 'tvPlatformDesc'");
    view = finder.findRequiredView(source, R.id.tv_platform_charge, "field 'tvPlatformCharge'");
    target.tvPlatformCharge = finder.castView(view, R.id.tv_platform_charge, "field 'tvPlatformCharge'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_date, "field 'tvSubDate'");
    target.tvSubDate = finder.castView(view, R.id.tv_subscribe_date, "field 'tvSubDate'");
    // The check-change listener passes only the new checked state to checkChage. The button it
    // came from is ignored.
    view = finder.findRequiredView(source, R.id.cb_argument, "field 'cbArgument' and method 'checkChage'");
    target.cbArgument = finder.castView(view, R.id.cb_argument, "field 'cbArgument'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Checking the box enables the save button, and unchecking it disables the button again.
          target.checkChage(p1
          );
        }
      });
    // The trade-policy text calls clickSellPolicy, which opens the sell-policy page.
    view = finder.findRequiredView(source, R.id.tv_expert_trade_policy, "field 'tvExpertTradePolicy' and method 'clickSellPolicy'");
    target.tvExpertTradePolicy = finder.castView(view, R.id.tv_expert_trade_policy, "field 'tvExpertTradePolicy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSellPolicy();
        }
      });
    // The save button calls changeDescription, which validates the fee and submits it.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'changeDescription'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changeDescription();
        }
      });
  }

  /**
   * Only the field references are cleared. The listeners set during bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.etSubscribePrice = null;
    target.tvMaxSubscribePrice = null;
    target.tvSubcribeDescription = null;
    target.tvUpgradePolicy = null;
    target.tvPlatformDesc = null;
    target.tvPlatformCharge = null;
    target.tvSubDate = null;
    target.cbArgument = null;
    target.tvExpertTradePolicy = null;
    target.btSave = null;
  }
}
