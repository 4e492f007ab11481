/*
 * Renders one knowledge field as a page and starts the screens behind it. createFragment packs the
 * field and three colors into the arguments, and onCreate unpacks them into fields. onCreateView
 * inflates the layout, binds it and calls bindField, which fills the header, author and text and
 * hands the field's cases to bindCases. The click methods read forumFieldResult, so they rely on
 * onCreate having run; the views exist only between onCreateView and onDestroyView.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.forum.ForumCaseResult;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;

import java.util.List;

/**
 * One page of the knowledge home pager: a knowledge field as a card in its own colors, with its
 * author, the start of its text and the cases tied to it. The card opens the field's detail, a
 * case row opens that case and the author row the author's home page.
 */
public class KonwledgePageFragment extends LegionFragment {

    @Bind(R.id.ll_knowledge_header)
    LinearLayout llKnowledgeHeader;
    @Bind(R.id.tv_knowledge_title)
    TextView tvKnowledgeTitle;
    @Bind(R.id.tv_knowledge_update_time)
    TextView tvKnowledgeUpdateTime;
    @Bind(R.id.iv_portrait_small)
    ImageView ivPortraitSmall;
    @Bind(R.id.tv_post_user_name)
    TextView tvPostUserName;
    @Bind(R.id.tv_post_time)
    TextView tvPostTime;
    @Bind(R.id.tv_knowledge_content)
    TextView tvKnowledgeContent;
    @Bind(R.id.iv_knowledge_split_line)
    ImageView ivKnowledgeSplitLine;
    @Bind(R.id.ll_knowledge_cases)
    LinearLayout llKnowledgeCases;
    @Bind(R.id.tv_no_case)
    TextView tvNoCase;

    /**
     * Unpacked once in onCreate and kept when the view is re-created, so bindField and every click
     * handler use the same object.
     */
    private ForumFieldResult forumFieldResult;
    /**
     * The colors are ARGB ints passed to setBackgroundColor. A missing key reads as 0, which is a
     * fully transparent color.
     */
    private int headerColor;
    private int caseColor;
    private int lineColor;

    /**
     * The field and the three colors travel in the arguments, so a page the pager re-creates
     * shows the same field in the same colors.
     */
    public static KonwledgePageFragment createFragment(ForumFieldResult forumFieldResult, int headerColor,
                                                       int caseColor, int lineColor) {
        KonwledgePageFragment fragment = new KonwledgePageFragment();
        Bundle args = new Bundle();
        args.putSerializable(KnowledgeHomeFragment.FORUM_FIELD_RESULT, forumFieldResult);
        args.putInt(KnowledgeHomeFragment.HEADER_COLOR, headerColor);
        args.putInt(KnowledgeHomeFragment.CASE_COLOR, caseColor);
        args.putInt(KnowledgeHomeFragment.LINE_COLOR, lineColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from createFragment; a fragment built without arguments gets
        // null here and fails on the next line.
        Bundle args = getArguments();
        forumFieldResult = (ForumFieldResult) args.getSerializable(KnowledgeHomeFragment.FORUM_FIELD_RESULT);
        headerColor = args.getInt(KnowledgeHomeFragment.HEADER_COLOR);
        caseColor = args.getInt(KnowledgeHomeFragment.CASE_COLOR);
        lineColor = args.getInt(KnowledgeHomeFragment.LINE_COLOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching it, so the container's layout params
        // apply while the fragment manager does the attaching.
        View view = inflater.inflate(R.layout.fragment_knowledge_page, container, false);
        // Binding must come before bindField, which writes into the bound views.
        ButterKnife.bind(this, view);
        bindField();
        return view;
    }

    private void bindField() {
        llKnowledgeHeader.setBackgroundColor(headerColor);
        ivKnowledgeSplitLine.setBackgroundColor(lineColor);
        tvKnowledgeTitle.setText(forumFieldResult.getTitle());
        // The update time is substituted into the format_knowledge_update_time string rather than
        // shown raw.
        tvKnowledgeUpdateTime.setText(getString(R.string.format_knowledge_update_time, forumFieldResult.getUpdateTime()));
        PortraitShapeTransformer.setPortrait(ivPortraitSmall, forumFieldResult.getPortrait());
        tvPostUserName.setText(forumFieldResult.getUserName());
        tvPostTime.setText(forumFieldResult.getCreateTime());
        tvKnowledgeContent.setText(forumFieldResult.getContent());
        bindCases(forumFieldResult.getForumCaseResults());
    }

    /**
     * One row per case, each in the page's case color; a field without cases shows the no-case
     * text instead.
     */
    private void bindCases(List<ForumCaseResult> forumCaseResults) {
        // Old rows are cleared first, so a repeat call replaces the cases instead of appending to
        // them.
        llKnowledgeCases.removeAllViews();
        // A null list and an empty list are handled alike: only tvNoCase shows.
        if (forumCaseResults == null || forumCaseResults.isEmpty()) {
            ViewUtils.setViewVisible(tvNoCase);
            ViewUtils.setViewGone(llKnowledgeCases);
            return;
        }
        ViewUtils.setViewGone(tvNoCase);
        ViewUtils.setViewVisible(llKnowledgeCases);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final ForumCaseResult forumCaseResult : forumCaseResults) {
            // Inflated with the case container as parent so the row gets LinearLayout params, but
            // attached only by the addView below.
            View row = inflater.inflate(R.layout.item_knowledge_page_case, llKnowledgeCases, false);
            row.setBackgroundColor(caseColor);
            TextView tvSecurityName = (TextView) row.findViewById(R.id.tv_case_security_name);
            TextView tvSecurityId = (TextView) row.findViewById(R.id.tv_case_security_id);
            TextView tvCaseTime = (TextView) row.findViewById(R.id.tv_case_time);
            ForumCaseResult.Security security = forumCaseResult.getSecurity();
            // A case without a security shows an empty name instead of calling getName on null.
            tvSecurityName.setText(security == null ? "" : security.getName());
            tvSecurityId.setText(forumCaseResult.getSecurityId());
            tvCaseTime.setText(forumCaseResult.getCreateTime());
            // forumCaseResult is final in each iteration, so each row's listener opens its own
            // case; with two cases, the second row opens the second case.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toKnowledgeCase(forumCaseResult);
                }
            });
            llKnowledgeCases.addView(row);
        }
    }

    /**
     * Opens the case with the same extras the detail screen sends: the author from the field, the
     * case's id, security and time.
     */
    private void toKnowledgeCase(ForumCaseResult forumCaseResult) {
        Context context = getContext();
        Intent intent = new Intent(context, KnowledgeCaseDetailActivity.class);
        intent.putExtra(KnowledgeHomeFragment.ACCOUNT_NO, forumFieldResult.getAccountNo());
        intent.putExtra(KnowledgeHomeFragment.USER_NAME, forumFieldResult.getUserName());
        intent.putExtra(KnowledgeHomeFragment.PORTRIAT, forumFieldResult.getPortrait());
        intent.putExtra(KnowledgeHomeFragment.CREATE_TIME, forumCaseResult.getCreateTime());
        intent.putExtra(KnowledgeHomeFragment.CASE_ID, forumCaseResult.getId());
        intent.putExtra(KnowledgeHomeFragment.SECURITY_ID, forumCaseResult.getSecurityId());
        // The security name extra is added only when the case has a security, so otherwise the
        // case screen finds no such extra.
        if (forumCaseResult.getSecurity() != null) {
            intent.putExtra(KnowledgeHomeFragment.SECURITY_NAME, forumCaseResult.getSecurity().getName());
        }
        context.startActivity(intent);
    }

    /**
     * The loaded field goes along whole, so the detail screen shows it without asking the server
     * again.
     */
    @OnClick({R.id.ll_knowledge_header, R.id.tv_knowledge_content, R.id.tv_to_detail})
    public void toKnowledgeDetail() {
        Context context = getContext();
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        // The header, the content and the detail link all end up here through the binder's
        // debounced listeners.
        intent.putExtra(KnowledgeHomeFragment.FORUM_FIELD_RESULT, forumFieldResult);
        // FIELD_ID needs the String id to parse as a decimal integer; parseInt throws otherwise.
        intent.putExtra(KnowledgeHomeFragment.FIELD_ID, Integer.parseInt(forumFieldResult.getId()));
        intent.putExtra(KnowledgeHomeFragment.FIELD_TITLE, forumFieldResult.getTitle());
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_knowledge_author)
    public void toExpertHome() {
        Context context = getContext();
        Intent intent = new Intent(context, ExpertHomeActivity.class);
        // Only the field author's account number is passed.
        intent.putExtra("dxs_accountno", forumFieldResult.getAccountNo());
        context.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so the fragment, which can outlive its view, no longer
        // references the old views; forumFieldResult and the colors stay.
        ButterKnife.unbind(this);
    }
}
