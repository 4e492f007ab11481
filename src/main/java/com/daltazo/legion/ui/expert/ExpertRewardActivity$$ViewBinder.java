/*
 * Connects ExpertRewardActivity to its layout, following the @Bind, @OnClick and @OnCheckedChanged
 * annotations on that class. bind fills each view field from source and wires three listeners back
 * into the activity, and unbind clears those fields again. So bind must run before any of these
 * fields is read, and unbind after their last use.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertRewardActivity$$ViewBinder<T extends ExpertRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: findRequiredView fails with the quoted description when the id is
    // missing from source, and castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_label_reward, "field 'tvLabelReward'");
    target.tvLabelReward = finder.castView(view, R.id.tv_label_reward, "field 'tvLabelReward'");
    view = finder.findRequiredView(source, R.id.tv_reward_date_message, "field 'tvRewardDateMessage'");
    target.tvRewardDateMessage = finder.castView(view, R.id.tv_reward_date_message, "field 'tvRewardDateMessage'");
    view = finder.findRequiredView(source, R.id.ll_valid_date, "field 'llValidDate'");
    target.llValidDate = finder.castView(view, R.id.ll_valid_date, "field 'llValidDate'");
    view = finder.findRequiredView(source, R.id.ll_reward_priviledge, "field 'llRewardPriviledge'");
    target.llRewardPriviledge = finder.castView(view, R.id.ll_reward_priviledge, "field 'llRewardPriviledge'");
    view = finder.findRequiredView(source, R.id.tv_reward_price, "field 'tvRewardPrice'");
    target.tvRewardPrice = finder.castView(view, R.id.tv_reward_price, "field 'tvRewardPrice'");
    view = finder.findRequiredView(source, R.id.ll_reward_price, "field 'llRewardPrice'");
    target.llRewardPrice = finder.castView(view, R.id.ll_reward_price, "field 'llRewardPrice'");
    // The checkbox fills cbArgument and also forwards every change of its checked state to
    // chekdChange. Only the new boolean is passed on; the CompoundButton argument is dropped.
    view = finder.findRequiredView(source, R.id.cb_argument, "field 'cbArgument' and method 'chekdChange'");
    target.cbArgument = finder.castView(view, R.id.cb_argument, "field 'cbArgument'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.chekdChange(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_argment, "field 'tvArgment' and method 'rbRewardPolicy'");
    target.tvArgment = finder.castView(view, R.id.tv_argment, "field 'tvArgment'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a fast double tap opens the policy page once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.rbRewardPolicy();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_protocol, "field 'llUserProtocol'");
    target.llUserProtocol = finder.castView(view, R.id.ll_user_protocol, "field 'llUserProtocol'");
    view = finder.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'toReward'");
    target.btnReward = finder.castView(view, R.id.btn_reward, "field 'btnReward'");
    // The reward button uses the same debouncing wrapper, so a quick burst of taps calls toReward
    // once instead of once per tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toReward();
        }
      });
  }

  /**
   * Only the view fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvLabelReward = null;
    target.tvRewardDateMessage = null;
    target.llValidDate = null;
    target.llRewardPriviledge = null;
    target.tvRewardPrice = null;
    target.llRewardPrice = null;
    target.cbArgument = null;
    target.tvArgment = null;
    target.llUserProtocol = null;
    target.btnReward = null;
  }
}
