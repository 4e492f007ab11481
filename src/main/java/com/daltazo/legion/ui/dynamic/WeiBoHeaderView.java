/*
 * Fragment that shows one user-page header from a WeiBoResult. bindData may be called before or
 * after the view exists: it always keeps the result and fills the views only while they are bound.
 * onCreateView replays a kept result, and onDestroyView drops the view references so a later
 * bindData only stores. Missing text fields show as empty and missing counts as 0.
 */
package com.daltazo.legion.ui.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.WeiBoResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;

/**
 * Header of a user's page, filled from the /weibo answer: portrait, name, the certified badge and
 * text, investment idea, description, and the follows, fans and stocks counts.
 */
public class WeiBoHeaderView extends LegionFragment {

    private ImageView ivPortrait;
    private TextView tvNickName;
    private ImageView ivV;
    private TextView tvCertifyContent;
    private TextView tvTheme;
    private TextView tvDescription;
    private TextView tvFollows;
    private TextView tvFans;
    private TextView tvStocks;

    /**
     * Latest result passed to bindData; it outlives the view, so a recreated view shows the same
     * data.
     */
    private WeiBoResult result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_weibo_header, container, false);
        ivPortrait = ButterKnife.findById(v, R.id.iv_portrait);
        tvNickName = ButterKnife.findById(v, R.id.tv_nick_name);
        ivV = ButterKnife.findById(v, R.id.iv_v);
        tvCertifyContent = ButterKnife.findById(v, R.id.tv_certify_content);
        tvTheme = ButterKnife.findById(v, R.id.tv_theme);
        tvDescription = ButterKnife.findById(v, R.id.tv_description);
        tvFollows = ButterKnife.findById(v, R.id.tv_follows);
        tvFans = ButterKnife.findById(v, R.id.tv_fans);
        tvStocks = ButterKnife.findById(v, R.id.tv_stocks);
        // A result that arrived before the view existed is shown now.
        if (result != null) {
            bindData(result);
        }
        return v;
    }

    /**
     * Shows the user's page header; kept and shown again when the view is recreated.
     */
    public void bindData(WeiBoResult result) {
        this.result = result;
        // tvNickName stands for the whole view: it is null before onCreateView and after
        // onDestroyView, and in both cases the result is only stored.
        if (tvNickName == null) {
            return;
        }
        PortraitShapeTransformer.setPortrait(ivPortrait, result.getPortrait());
        tvNickName.setText(result.getUserName());
        // The badge and the certify text are shown or hidden together by the one flag; the text is
        // set either way.
        ViewUtils.setVisibleOrGone(ivV, result.isCertifyUser());
        ViewUtils.setVisibleOrGone(tvCertifyContent, result.isCertifyUser());
        tvCertifyContent.setText(result.getCertifyContent());
        tvTheme.setText(getString(R.string.format_investment_theme, orEmpty(result.getInvestIdea())));
        tvDescription.setText(getString(R.string.format_individual_resume, orEmpty(result.getDescription())));
        // Counts go through orZero, so a null or empty string reads as 0; for example, getFans()
        // returning "" fills the fans format with "0".
        tvFollows.setText(getString(R.string.format_weibo_follows, orZero(result.getFollows())));
        tvFans.setText(getString(R.string.format_weibo_fans, orZero(result.getFans())));
        tvStocks.setText(getString(R.string.format_weibo_stocks, orZero(result.getStocks())));
    }

    /**
     * Null becomes "" so the format never prints the word null; any other string is passed through
     * unchanged.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String orZero(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the old view be collected and makes bindData's null check
        // skip the views until onCreateView runs again.
        ivPortrait = null;
        tvNickName = null;
        ivV = null;
        tvCertifyContent = null;
        tvTheme = null;
        tvDescription = null;
        tvFollows = null;
        tvFans = null;
        tvStocks = null;
    }
}
