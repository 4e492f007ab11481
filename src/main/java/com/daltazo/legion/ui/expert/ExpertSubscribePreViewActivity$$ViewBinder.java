/*
 * Connects the preview screen's layout views to the activity's fields and click handlers. bind
 * finds each view by id, casts it to the field's type and stores it on the target; where the
 * activity has a handler, it also attaches a listener that calls that method. unbind later clears
 * the stored fields. bind must run after the layout is set, because findRequiredView fails when an
 * id is absent, and the description strings only label that failure.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertSubscribePreViewActivity$$ViewBinder<T extends ExpertSubscribePreViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This one view carries both a field and a check handler, so the same found view is stored
        // and then given a listener.
        view = finder.findRequiredView(source, R.id.cb_argument, "field 'cbArgument' and method 'chekdChange'");
        target.cbArgument = (CheckBox) finder.castView(view, R.id.cb_argument, "field 'cbArgument'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                  // p1 is the new checked state, passed straight on so that chekdChange can enable
                  // or disable both payment buttons together.
                  @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.chekdChange(p1);
                  }
                });
        view = finder.findRequiredView(source, R.id.tv_argment, "field 'tvArgment' and method 'clickBuyPolicy'");
        target.tvArgment = (TextView) finder.castView(view, R.id.tv_argment, "field 'tvArgment'");
        // ButterKnife's debouncing listener ignores further taps on any debounced view until the
        // main thread re-enables clicks, so a quick double tap opens the policy page once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    target.clickBuyPolicy();
                  }
                });
        view = finder.findRequiredView(source, R.id.tv_subscribe_expert_hint, "field 'tvSubscribeExpertHint'");
        target.tvSubscribeExpertHint = (TextView) finder.castView(view, R.id.tv_subscribe_expert_hint, "field 'tvSubscribeExpertHint'");
        view = finder.findRequiredView(source, R.id.btn_luck_money_pay, "field 'btnLuckMoneyPay' and method 'luckMoneyPay'");
        target.btnLuckMoneyPay = (Button) finder.castView(view, R.id.btn_luck_money_pay, "field 'btnLuckMoneyPay'");
        // Debouncing matters most here, since every call to luckMoneyPay sends a follow request to
        // the server.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    target.luckMoneyPay();
                  }
                });
        view = finder.findRequiredView(source, R.id.tv_gaoshou_lose, "field 'tvGaoshouLose'");
        target.tvGaoshouLose = (TextView) finder.castView(view, R.id.tv_gaoshou_lose, "field 'tvGaoshouLose'");
        view = finder.findRequiredView(source, R.id.btn_cash_pay, "field 'btnCashPay' and method 'cashPay'");
        target.btnCashPay = (Button) finder.castView(view, R.id.btn_cash_pay, "field 'btnCashPay'");
        // The cash button forwards to the payment screen; without the debounce, a double tap could
        // start that screen twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    target.cashPay();
                  }
                });
        view = finder.findRequiredView(source, R.id.tv_available_luck_money, "field 'tvAvailableLuckMoney'");
        target.tvAvailableLuckMoney = (TextView) finder.castView(view, R.id.tv_available_luck_money, "field 'tvAvailableLuckMoney'");
        view = finder.findRequiredView(source, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
        target.tvSubscribeExpireDate = (TextView) finder.castView(view, R.id.tv_subscribe_expire_date, "field 'tvSubscribeExpireDate'");
        view = finder.findRequiredView(source, R.id.tv_share_luck_money, "field 'tvShareLuckMoney' and method 'adviceFriend'");
        target.tvShareLuckMoney = (TextView) finder.castView(view, R.id.tv_share_luck_money, "field 'tvShareLuckMoney'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    // The tapped view is passed on so the share popup can be anchored to it.
                    target.adviceFriend(p0);
                  }
                });
        view = finder.findRequiredView(source, R.id.tv_subscribe_expert_price, "field 'tvSubscribeExpertPrice'");
        target.tvSubscribeExpertPrice = (TextView) finder.castView(view, R.id.tv_subscribe_expert_price, "field 'tvSubscribeExpertPrice'");
        // The share image is bound only for its click and has no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.iv_share_luck_money, "method 'shareFriend'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(View p0) {
                    target.shareFriend(p0);
                  }
                });
    }

    /**
     * Only the ten view fields are nulled; the listeners attached in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.cbArgument = null;
        target.tvArgment = null;
        target.tvSubscribeExpertHint = null;
        target.btnLuckMoneyPay = null;
        target.tvGaoshouLose = null;
        target.btnCashPay = null;
        target.tvAvailableLuckMoney = null;
        target.tvSubscribeExpireDate = null;
        target.tvShareLuckMoney = null;
        target.tvSubscribeExpertPrice = null;
    }
}
