/*
 * Shows the summary numbers of one portfolio at the top of its detail screen. onCreateView
 * inflates the header layout and caches its six TextViews, and bindData then writes an
 * ExpertDetailResult into them. bindData depends on those cached views and on getResources and
 * getString. It must therefore run only after onCreateView, while the fragment is attached.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.util.DecimalUtils;

/**
 * Head of a portfolio's detail: the total yield (red above zero, green otherwise), the day, week
 * and month rates, the followers and the creation date.
 */
public class PortfolioDetailHeaderView extends Fragment {

    /**
     * Set by onCreateView and null until then. bindData writes to these directly.
     */
    private TextView tvSumReturn;
    private TextView tvDayReturn;
    private TextView tvWeekReturn;
    private TextView tvMonthReturn;
    private TextView tvSubscribeNumber;
    private TextView tvCreateTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_portfolio_detail_header, container, false);
        tvSumReturn = ButterKnife.findById(v, R.id.tv_sum_return);
        tvDayReturn = ButterKnife.findById(v, R.id.tv_day_return);
        tvWeekReturn = ButterKnife.findById(v, R.id.tv_week_return);
        tvMonthReturn = ButterKnife.findById(v, R.id.tv_month_return);
        tvSubscribeNumber = ButterKnife.findById(v, R.id.tv_subscribe_number);
        tvCreateTime = ButterKnife.findById(v, R.id.tv_create_time);
        return v;
    }

    /**
     * Each rate goes through DecimalUtils.formatNumberPercent before it is placed into its
     * resource format string.
     */
    public void bindData(ExpertDetailResult portfolio) {
        tvSumReturn.setText(DecimalUtils.formatNumberPercent(portfolio.getYieldRate()));
        // Only a strictly positive yield takes the red branch. For example, 0.01 is red, while 0
        // and -0.5 are both green.
        tvSumReturn.setTextColor(getResources().getColor(
                portfolio.getYieldRate() > 0 ? R.color.theme_red : R.color.theme_green));
        tvDayReturn.setText(getString(R.string.format_portfolio_day_return,
                DecimalUtils.formatNumberPercent(portfolio.getDailyRate())));
        tvWeekReturn.setText(getString(R.string.format_portfolio_week_return,
                DecimalUtils.formatNumberPercent(portfolio.getWeekRate())));
        tvMonthReturn.setText(getString(R.string.format_portfolio_month_return,
                DecimalUtils.formatNumberPercent(portfolio.getMonthRate())));
        tvSubscribeNumber.setText(getString(R.string.format_portfolio_follow_count, portfolio.getFollowCount()));
        // A null creation time is replaced by an empty string, so the formatted text never shows
        // the word null.
        tvCreateTime.setText(getString(R.string.format_create_time,
                portfolio.getCreateTime() == null ? "" : portfolio.getCreateTime()));
    }
}
