/*
 * Shows a portfolio's pending placements as text lines in a LinearLayout, with a separate
 * empty-state label. onCreateView caches the container and the label. bindCancelPlacement clears
 * the container and toggles the label. For a non-empty list it then inflates one item per
 * placement, whose single TextView gets a resource-formatted sentence.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.expert.ExpertPlacementResult;
import com.daltazo.legion.util.BigDecimalUtil;
import com.daltazo.view.ViewUtils;

import java.util.List;

/**
 * A portfolio's position changes (调仓), one line each: buy or sell, the security, how many at
 * what price (a zero price reads 市价). Each call replaces the lines.
 */
public class PortfolioPlacementView extends Fragment {

    private LinearLayout llPlacementParent;
    private TextView tvNoPlacement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_portfolio_detail_placement, container, false);
        llPlacementParent = ButterKnife.findById(v, R.id.ll_placement_parent);
        tvNoPlacement = ButterKnife.findById(v, R.id.tv_no_placement);
        return v;
    }

    public void bindCancelPlacement(List<ExpertPlacementResult> placements) {
        llPlacementParent.removeAllViews();
        // A null list and an empty list are treated the same: the label shows and no rows are
        // built.
        boolean empty = placements == null || placements.isEmpty();
        // One flag drives both states, so the label is hidden again whenever rows are present.
        ViewUtils.setVisibleOrGone(tvNoPlacement, empty);
        if (empty) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (ExpertPlacementResult placement : placements) {
            // The format string receives six arguments in this order. toPlainString avoids
            // scientific notation, so a nonzero price of 1E+3 prints as 1000.
            View view = inflater.inflate(R.layout.item_cancelable_placement, llPlacementParent, false);
            ((TextView) view.findViewById(R.id.tv_stock_name)).setText(getString(R.string.format_placement_position,
                    placement.getTradeTypeName(),
                    placement.getName(),
                    placement.getSymbol(),
                    placement.getPlacementQuantity(),
                    placement.getTradeTypeName(),
                    BigDecimalUtil.compareTo(placement.getPlacementPrice(), BigDecimalUtil.ZERO) == 0
                            ? "市价" : placement.getPlacementPrice().toPlainString()));
            llPlacementParent.addView(view);
        }
    }
}
