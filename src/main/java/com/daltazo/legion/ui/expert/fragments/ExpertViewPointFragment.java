/*
 * Fragment that keeps every loaded WeiboOpinionResult in one list and rebuilds a row view for each
 * one whenever the data or the view changes. bindData updates the list and the subscribed flag,
 * then redraws only if the view exists. onCreateView redraws from the kept list, so pages loaded
 * while the view was gone still show. bindRow picks one of three layouts from the category: trade
 * rows, subscribe or follow notices, and everything else treated as a viewpoint with a reply
 * count.
 */
package com.daltazo.legion.ui.expert.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.apis.legion.WeiboOpinionResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.legion.util.DecimalUtils;
import com.daltazo.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * An expert's dynamic list (推荐中动态): viewpoints, buys and sells, subscriptions and follows, one
 * row each. A viewpoint opens its replies; the details of a buy or sell show only to subscribers
 * and open the security.
 */
public class ExpertViewPointFragment extends LegionFragment {

    @Inject
    AccountDataProvider accountDataProvider;

    private LinearLayout llViewPointParent;
    private TextView tvNoViewPoint;

    /**
     * All entries loaded so far, in arrival order; the list is kept across view recreation and
     * cleared only by a non-append bindData.
     */
    private final List<WeiboOpinionResult> items = new ArrayList<WeiboOpinionResult>();
    /**
     * One flag covers the whole list: the latest bindData call sets it for earlier pages too,
     * since every row is rebound.
     */
    private boolean subscribed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_expert_view_point, container, false);
        llViewPointParent = ButterKnife.findById(v, R.id.ll_view_point_parent);
        tvNoViewPoint = ButterKnife.findById(v, R.id.tv_no_view_point);
        // With no items yet the rows are not built, so the no-entries text keeps whatever
        // visibility the layout gives it.
        if (!items.isEmpty()) {
            showRows(inflater);
        }
        return v;
    }

    /**
     * Shows one page of entries: append adds them after the rows already shown, otherwise they
     * replace them. isSubscribe unlocks the trade details.
     */
    public void bindData(List<WeiboOpinionResult> results, boolean append, boolean isSubscribe) {
        if (!append) {
            items.clear();
        }
        items.addAll(results);
        subscribed = isSubscribe;
        if (llViewPointParent != null) {
            // A call made while the view is gone only updates the list and the flag.
            showRows(LayoutInflater.from(getActivity()));
        }
    }

    private void showRows(LayoutInflater inflater) {
        // Every call clears and re-inflates all rows, so appending a page also rebuilds the
        // earlier ones: 20 kept items and 10 new give 30 fresh rows.
        llViewPointParent.removeAllViews();
        for (WeiboOpinionResult item : items) {
            View row = inflater.inflate(R.layout.item_expert_view_point, llViewPointParent, false);
            bindRow(row, item);
            llViewPointParent.addView(row);
        }
        // The no-entries text shows only when the list is empty, for example after a replacing
        // bindData with an empty page.
        ViewUtils.setVisibleOrGone(tvNoViewPoint, items.isEmpty());
    }

    private void bindRow(View row, final WeiboOpinionResult item) {
        PortraitShapeTransformer.setPortrait((ImageView) row.findViewById(R.id.iv_portrait), item.getPortrait());
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(item.getUserName());
        ViewUtils.setVisibleOrGone(row.findViewById(R.id.iv_v), item.isCertify());
        ((TextView) row.findViewById(R.id.tv_time)).setText(item.getCreateTime());
        ((TextView) row.findViewById(R.id.tv_category)).setText(categoryLabel(item.getCategory()));
        TextView tvContent = (TextView) row.findViewById(R.id.tv_content);
        TextView tvTrade = (TextView) row.findViewById(R.id.tv_trade);
        TextView tvReply = (TextView) row.findViewById(R.id.tv_reply);
        String category = item.getCategory();
        // Buy and sell rows share one layout: the content text plus the trade line, never a reply
        // count.
        boolean trade = WeiboOpinionResult.CATEGORY_BUY.equals(category)
                || WeiboOpinionResult.CATEGORY_SELL.equals(category);
        if (trade) {
            tvContent.setText(item.getText());
            ViewUtils.setViewVisible(tvTrade);
            ViewUtils.setViewGone(tvReply);
            // Unsubscribed readers see the locked label, and the row does nothing when tapped.
            if (subscribed) {
                // The trade line formats the price with two decimals and the weight as a percent.
                tvTrade.setText(getString(R.string.format_view_point_trade,
                        categoryLabel(category), item.getSecurityName(),
                        DecimalUtils.formatDouble(item.getPrice(), 2),
                        DecimalUtils.formatNumberPercent(item.getWeight())));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens the security only when the entry carries a security id;
                        // otherwise it does nothing.
                        if (!TextUtils.isEmpty(item.getSecurityId())) {
                            MarketdataLauncher.launch(getActivity(), item.getSecurityResult());
                        }
                    }
                });
            } else {
                tvTrade.setText(R.string.label_view_point_trade_locked);
                row.setOnClickListener(null);
            }
        } else if (WeiboOpinionResult.CATEGORY_SUBSCRIBE.equals(category)
                || WeiboOpinionResult.CATEGORY_FOLLOW.equals(category)) {
            // Subscribe and follow rows show only a generated sentence with the other account's
            // name ("" when null) and take no taps.
            tvContent.setText(getString(WeiboOpinionResult.CATEGORY_SUBSCRIBE.equals(category)
                    ? R.string.format_view_point_subscribe : R.string.format_view_point_follow,
                    item.getFollowAccountName() == null ? "" : item.getFollowAccountName()));
            ViewUtils.setViewGone(tvTrade);
            ViewUtils.setViewGone(tvReply);
            row.setOnClickListener(null);
        } else {
            // Any other category, including null, is handled as a viewpoint: its text, a reply
            // count that reads 0 when empty, and a tap that opens the replies.
            tvContent.setText(item.getText());
            ViewUtils.setViewGone(tvTrade);
            ViewUtils.setViewVisible(tvReply);
            tvReply.setText(getString(R.string.format_view_point_reply,
                    TextUtils.isEmpty(item.getReply()) ? "0" : item.getReply()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReplies(item);
                }
            });
        }
    }

    private void openReplies(WeiboOpinionResult item) {
        Intent intent = new Intent(getActivity(), ExpertViewPointReplyActivity.class);
        intent.putExtra("talkResult", item);
        // isOwner is true when the entry belongs to the logged-in account; TextUtils.equals also
        // treats two nulls as equal.
        intent.putExtra("isOwner", TextUtils.equals(accountDataProvider.current().getAccountNo(), item.getAccountNo()));
        startActivity(intent);
    }

    /**
     * Unknown and null categories fall through to the viewpoint label, matching the default branch
     * of bindRow.
     */
    private String categoryLabel(String category) {
        if (WeiboOpinionResult.CATEGORY_BUY.equals(category)) {
            return getString(R.string.label_view_point_buy);
        } else if (WeiboOpinionResult.CATEGORY_SELL.equals(category)) {
            return getString(R.string.label_view_point_sell);
        } else if (WeiboOpinionResult.CATEGORY_SUBSCRIBE.equals(category)) {
            return getString(R.string.label_view_point_subscribe);
        } else if (WeiboOpinionResult.CATEGORY_FOLLOW.equals(category)) {
            return getString(R.string.label_view_point_follow);
        }
        return getString(R.string.label_view_point_opinion);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        llViewPointParent = null;
        tvNoViewPoint = null;
    }
}
