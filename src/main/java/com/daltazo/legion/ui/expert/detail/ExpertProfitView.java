/*
 * Displays an expert portfolio's return figures and counts in a fragment. onCreateView inflates
 * and binds the views, bindData writes the text and then colors the total return, and
 * onDestroyView unbinds them. bindData needs the views bound, so it only works between
 * onCreateView and onDestroyView. The last bound portfolio is kept in a field.
 */
package com.daltazo.legion.ui.expert.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.ui.LegionFragment;

import java.math.BigDecimal;

public class ExpertProfitView extends LegionFragment {

    @Bind(R.id.tv_subscribe_history)
    ImageView tvSubscribeHistory;//过往业绩
    @Bind(R.id.tv_week_return)
    TextView tvWeekReturn;//周收益率
    @Bind(R.id.tv_day_return)
    TextView tvDayReturn;//日收益率
    @Bind(R.id.tv_month_return)
    TextView tvMonthReturn;//月收益率
    @Bind(R.id.tv_year_return)
    TextView tvYearReturn;//年收益率
    @Bind(R.id.tv_sum_return)
    TextView tvSumReturn;//总收益率
    @Bind(R.id.tv_profit_type)
    TextView tvProfitType;//收益类型
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;//成立时间
    @Bind(R.id.tv_favourite_number)
    TextView tvFavouriteNumber;//收藏人数
    @Bind(R.id.tv_subscribe_number)
    TextView tvSubscribeNumber;//跟单人数
    @Bind(R.id.rl_rate_parent)
    RelativeLayout rlRateParent;

    private ExpertDetailResult portfolio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_expert_detail_profit, null);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Text goes in first, then color. Both read the same argument, so calling bindData again fully
     * replaces the earlier values.
     */
    public void bindData(ExpertDetailResult portfolio) {
        doDataToView(portfolio);
        transformColor(portfolio);
    }

    private void doDataToView(ExpertDetailResult portfolio) {
        this.portfolio = portfolio;
        // Rates are shown exactly as returned, with a percent sign appended and no rounding; for
        // example, a daily rate of 1.25 becomes 1.25%.
        tvDayReturn.setText(this.portfolio.getDailyRate() + "%");
        tvWeekReturn.setText(portfolio.getWeekRate() + "%");
        tvMonthReturn.setText(portfolio.getMonthRate() + "%");
        tvYearReturn.setText(portfolio.getYearRate() + "%");
        tvSumReturn.setText(portfolio.getYieldRate() + "%");
        // Favourite count and creation time go through format string resources that take the value
        // as their argument.
        tvFavouriteNumber.setText(getString(R.string.format_favourite_number, portfolio.getFavouriteCount()));
        tvSubscribeNumber.setText("跟单人数：" + portfolio.getFollowCount() + "人");
        tvCreateTime.setText(getString(R.string.format_create_time, portfolio.getCreateTime()));
    }

    private void transformColor(ExpertDetailResult portfolio) {
        // The yield rate is parsed again as a BigDecimal; a value it cannot parse throws here,
        // after the text has already been set.
        BigDecimal bigDecimal = new BigDecimal(portfolio.getYieldRate());
        // compareTo returns 1 only for a strictly positive value, so 2.3 turns total return and
        // profit type red, while 0 or -1.5 turns them green. tvProfitType receives only color
        // here, never text.
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 1) {
            tvSumReturn.setTextColor(getResources().getColor(R.color.theme_red));
            tvProfitType.setTextColor(getResources().getColor(R.color.theme_red));
        } else {
            tvSumReturn.setTextColor(getResources().getColor(R.color.theme_green));
            tvProfitType.setTextColor(getResources().getColor(R.color.theme_green));
        }
    }

    @OnClick(R.id.tv_subscribe_history)
    public void click() {
        //点击冻结
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
