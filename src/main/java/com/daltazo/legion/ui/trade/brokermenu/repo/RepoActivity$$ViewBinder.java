/*
 * Connects RepoActivity's view fields and click handlers to the views of its layout. bind looks up
 * each view by resource id and stores it in the matching field. For seven of the views it also
 * installs a listener that calls a method on the activity. The text passed with each lookup names
 * the field or method, so a missing view can be reported by name. unbind clears the fifteen fields
 * again, so the activity stops referencing those views.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class RepoActivity$$ViewBinder<T extends RepoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every view
        // listed here must exist in the layout. castView then converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.tv_repo_date_occupied, "field 'tvRepoOccupiedDate'");
        target.tvRepoOccupiedDate = finder.castView(view, R.id.tv_repo_date_occupied, "field 'tvRepoOccupiedDate'");
        view = finder.findRequiredView(source, R.id.tv_date_lend, "field 'tvDateLend'");
        target.tvDateLend = finder.castView(view, R.id.tv_date_lend, "field 'tvDateLend'");
        view = finder.findRequiredView(source, R.id.tv_date_buy_available, "field 'tvDateBuyAvailable'");
        target.tvDateBuyAvailable = finder.castView(view, R.id.tv_date_buy_available, "field 'tvDateBuyAvailable'");
        view = finder.findRequiredView(source, R.id.tv_date_withdraw_available, "field 'tvDateWithdrawAvailable'");
        target.tvDateWithdrawAvailable = finder.castView(view, R.id.tv_date_withdraw_available, "field 'tvDateWithdrawAvailable'");

        // The rate and amount inputs are EditTexts. RepoActivity attaches text watchers to them
        // only after its repo data has loaded.
        view = finder.findRequiredView(source, R.id.et_invest_rate, "field 'etInvestRate'");
        target.etInvestRate = finder.castView(view, R.id.et_invest_rate, "field 'etInvestRate'");
        view = finder.findRequiredView(source, R.id.et_lend_money_amount, "field 'etLendMoneyAmount'");
        target.etLendMoneyAmount = finder.castView(view, R.id.et_lend_money_amount, "field 'etLendMoneyAmount'");
        view = finder.findRequiredView(source, R.id.tv_expect_profit, "field 'tvExpectProfit'");
        target.tvExpectProfit = finder.castView(view, R.id.tv_expect_profit, "field 'tvExpectProfit'");
        view = finder.findRequiredView(source, R.id.tv_real_profit_rate, "field 'tvRealProfitRate'");
        target.tvRealProfitRate = finder.castView(view, R.id.tv_real_profit_rate, "field 'tvRealProfitRate'");
        view = finder.findRequiredView(source, R.id.tv_poundage_amount, "field 'tvPoundageAmount'");
        target.tvPoundageAmount = finder.castView(view, R.id.tv_poundage_amount, "field 'tvPoundageAmount'");
        view = finder.findRequiredView(source, R.id.tv_lend_available, "field 'tvLendAvailable'");
        target.tvLendAvailable = finder.castView(view, R.id.tv_lend_available, "field 'tvLendAvailable'");

        // For a view that has both a field and a click method, one lookup carries a description
        // naming both. The view is then cast for the field, and the listener is attached to that
        // same view.
        view = finder.findRequiredView(source, R.id.btn_subtract_rate, "field 'btnSubtractRate' and method 'subtractInvestRate'");
        target.btnSubtractRate = finder.castView(view, R.id.btn_subtract_rate, "field 'btnSubtractRate'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap calls subtractInvestRate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.subtractInvestRate();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add_rate, "field 'btnAddRate' and method 'addInvestRate'");
        target.btnAddRate = finder.castView(view, R.id.btn_add_rate, "field 'btnAddRate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addInvestRate();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_subtract_lend_money, "field 'btnSubtractLendMoney' and method 'subtractInvestMoneyAccount'");
        target.btnSubtractLendMoney = finder.castView(view, R.id.btn_subtract_lend_money, "field 'btnSubtractLendMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.subtractInvestMoneyAccount();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add_lend_money, "field 'btnAddLendMoney' and method 'addInvestMoneyAccount'");
        target.btnAddLendMoney = finder.castView(view, R.id.btn_add_lend_money, "field 'btnAddLendMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addInvestMoneyAccount();
            }
        });

        // This click opens RepoActivity's confirmation dialog, so debouncing also helps keep a
        // double tap from opening two dialogs.
        view = finder.findRequiredView(source, R.id.btn_lend_action, "field 'btnLendAction' and method 'doRepoAction'");
        target.btnLendAction = finder.castView(view, R.id.btn_lend_action, "field 'btnLendAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doRepoAction();
            }
        });

        // These two views are only clicked, never stored. They have no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_market_data, "method 'marketData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.marketData();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_deal_record, "method 'dealRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dealRecord();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvRepoOccupiedDate = null;
        target.tvDateLend = null;
        target.tvDateBuyAvailable = null;
        target.tvDateWithdrawAvailable = null;
        target.etInvestRate = null;
        target.etLendMoneyAmount = null;
        target.tvExpectProfit = null;
        target.tvRealProfitRate = null;
        target.tvPoundageAmount = null;
        target.tvLendAvailable = null;
        target.btnSubtractRate = null;
        target.btnAddRate = null;
        target.btnSubtractLendMoney = null;
        target.btnAddLendMoney = null;
        target.btnLendAction = null;
    }
}
