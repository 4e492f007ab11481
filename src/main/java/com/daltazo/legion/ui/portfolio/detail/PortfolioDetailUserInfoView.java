/*
 * Shows who owns a portfolio. onCreateView inflates the user-info layout and caches four views.
 * bindData copies the owner fields of an ExpertDetailResult into them and must run after
 * onCreateView.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;

/**
 * The owner of a portfolio: portrait, name, certification (certified users only) and the
 * portfolio's description, else the owner's own.
 */
public class PortfolioDetailUserInfoView extends Fragment {

    /**
     * Cached by onCreateView and null before it runs.
     */
    private ImageView ivPortrait;
    private TextView tvUserName;
    private TextView tvCertifyContent;
    private TextView tvDescription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_portfolio_detail_user_info, container, false);
        ivPortrait = ButterKnife.findById(v, R.id.iv_portrait);
        tvUserName = ButterKnife.findById(v, R.id.tv_user_name);
        tvCertifyContent = ButterKnife.findById(v, R.id.tv_certify_content);
        tvDescription = ButterKnife.findById(v, R.id.tv_description);
        return v;
    }

    public void bindData(ExpertDetailResult portfolio) {
        PortraitShapeTransformer.setPortrait(ivPortrait, portfolio.getCreateUserPortrait());
        tvUserName.setText(portfolio.getCreateUserName());
        // The certification text is set even when the view is gone.
        ViewUtils.setVisibleOrGone(tvCertifyContent, portfolio.isCertifyUser());
        tvCertifyContent.setText(portfolio.getCertifyContent());
        // TextUtils.isEmpty treats null and zero length alike, so either one falls back to the
        // creator's own description. For example, an empty portfolio description shows the
        // creator's profile text.
        tvDescription.setText(TextUtils.isEmpty(portfolio.getDescription())
                ? portfolio.getCreateUserDescription() : portfolio.getDescription());
    }
}
