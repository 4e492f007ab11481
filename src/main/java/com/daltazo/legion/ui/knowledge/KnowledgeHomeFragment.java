/*
 * Shows a pager of forum fields fetched from the server, plus two taps that open other screens.
 * onCreateView binds the views and starts a background request through the injected gateway; on
 * success, an adapter builds up to three colored field pages and a closing hint page, and the
 * pager gets padding and a page margin so neighbouring pages peek in. setUserVisibleHint starts
 * the request again whenever no adapter has been built yet. The gateway must be injected before
 * onCreateView, since the task reads it.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldApi;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldResult;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.forum.ForumDynamicActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KnowledgeHomeFragment extends LegionFragment {

    static final String FORUM_FIELD_RESULT = "com.daltazo.legion.forumFieldResult";

    private static final int FIELD_NUM = 3;

    public static final String LINE_COLOR = "line_color";
    public static final String FIELD_ID = "field_id";
    public static final String FIELD_TITLE = "field_title";
    public static final String CASE_COLOR = "caseColor";
    public static final String HEADER_COLOR = "headerColor";
    public static final String KNOWLEDGE_CONTENT = "knowledge_content";
    public static final String USER_NAME = "user_name";
    public static final String PORTRIAT = "portrait";
    public static final String CASE_ID = "case_id";
    public static final String ACCOUNT_NO = "account_no";
    public static final String SECURITY_NAME = "security_name";
    public static final String SECURITY_ID = "security_id";
    public static final String CREATE_TIME = "create_time";
    public static final String UPDATE_TIME = "update_time";

    public static final int EXPLORE_REQUEST_CODE = 100;

    private static final int ID_FORUM = 3;

    // 已经读过消息
    private static final int READED = 0;
    // 没读消息
    private static final int UN_READED = 1;

    @Bind(R.id.forum_follow_home_pager)
    ViewPager pager;

    @Bind(R.id.iv_dot)
    ImageView ivDot;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    private KnowledgeHomeAdapter adapter;

    private boolean hasReadMessage = false;

    private class KnowledgeHomeAdapter extends FragmentPagerAdapter {

        /**
         * Pages in display order: field pages first, then the hint page, so the list holds at
         * least one page once the constructor returns.
         */
        final List<Fragment> forumFollowFragment = new ArrayList<>();

        public KnowledgeHomeAdapter(FragmentManager fm, List<ForumFieldResult> forumFieldResults) {
            super(fm);
            addPagerFragment(forumFieldResults);
        }

        // Up to three field pages, each with its own color scheme, followed by a hint page
        private void addPagerFragment(List<ForumFieldResult> forumFieldResults) {

            // With an empty result list no field page is made, and the pager shows only the hint
            // page.
            if (forumFieldResults.size() > 0) {
                int headerColor = getResources().getColor(R.color.theme_new_blue);
                int caseColor = getResources().getColor(R.color.theme_light_blue);
                int lineColor = getResources().getColor(R.color.theme_new_blue_5_percent);
                // The first field gets the blue scheme; header, case and line colors are passed in
                // that order.
                KonwledgePageFragment knowledgePageFragment = KonwledgePageFragment.createFragment(forumFieldResults.get(0), headerColor, caseColor, lineColor);
                forumFollowFragment.add(knowledgePageFragment);

                if (forumFieldResults.size() > 1) {
                    headerColor = getResources().getColor(R.color.theme_new_orange);
                    caseColor = getResources().getColor(R.color.theme_light_orange);
                    lineColor = getResources().getColor(R.color.theme_new_orange_5_percent);
                    knowledgePageFragment = KonwledgePageFragment.createFragment(forumFieldResults.get(1), headerColor, caseColor, lineColor);
                    forumFollowFragment.add(knowledgePageFragment);
                }

                // Results past the third get no page: four results give four pages, blue, orange,
                // wine, then the hint.
                if (forumFieldResults.size() > 2) {
                    headerColor = getResources().getColor(R.color.theme_new_wine);
                    caseColor = getResources().getColor(R.color.theme_light_wine);
                    lineColor = getResources().getColor(R.color.theme_new_wine_5_percent);
                    knowledgePageFragment = KonwledgePageFragment.createFragment(forumFieldResults.get(2), headerColor, caseColor, lineColor);
                    forumFollowFragment.add(knowledgePageFragment);
                }
            }

            forumFollowFragment.add(new KnowledgeHintFragment());
        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns the size of this same list, so the pager asks only for positions 0
            // to size - 1.
            return forumFollowFragment.get(position % forumFollowFragment.size());
        }

        @Override
        public int getCount() {
            return forumFollowFragment.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge_home, null);
        // Binding has to come before initialViewPager, because onSuccess writes the new adapter
        // into pager.
        ButterKnife.bind(this, view);
        initialViewPager();
        return view;
    }

    private void initialViewPager() {
        new LegionAsyncTask<List<ForumFieldResult>>() {
            @Override
            public List<ForumFieldResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(ForumFieldApi.class).queryPagerFields();
            }

            @Override
            protected void onSuccess(List<ForumFieldResult> forumFieldResults) throws Exception {
                super.onSuccess(forumFieldResults);

                // The child fragment manager is used because the pages are fragments nested inside
                // this one; each successful request replaces the adapter with a new one.
                adapter = new KnowledgeHomeAdapter(getChildFragmentManager(), forumFieldResults);
                pager.setAdapter(adapter);
                // Sides get the full normal margin and top and bottom half of it; with clipping to
                // padding off, neighbouring pages draw into that padding, separated by a
                // half-margin gap. If the margin were 16 px: 16 left and right, 8 top and bottom,
                // 8 between pages.
                int paddingLeft = (int) getResources().getDimension(R.dimen.margin_normal);
                // The cast applies before the division, so a fractional or odd dimension rounds
                // down: 15.5 becomes 15, and 15 / 2 gives 7.
                int paddingTop = (int) getResources().getDimension(R.dimen.margin_normal) / 2;
                int paddingRight = (int) getResources().getDimension(R.dimen.margin_normal);
                int paddingBottom = (int) getResources().getDimension(R.dimen.margin_normal) / 2;

                pager.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                pager.setClipToPadding(false);
                pager.setPageMargin((int) getResources().getDimension(R.dimen.margin_normal) / 2);
            }
        }.execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A request starts whenever visibility changes and no adapter exists yet, such as after a
        // failed request or while one is still pending; a built adapter always holds the hint
        // page, so its count is never zero.
        if (adapter == null || adapter.getCount() == 0) {
            initialViewPager();
        }
    }

    @OnClick(R.id.fl_forum_message)
    public void toForumMessage() {
        // Records that the message screen has been opened.
        hasReadMessage = true;
        // getContext returns null while the fragment is detached, so both click handlers expect an
        // attached fragment.
        Context context = getContext();
        Intent intent = new Intent(context, ForumDynamicActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_explore_knowledge)
    public void toExplore() {
        Context context = getContext();
        Intent intent = new Intent(context, KnowledgeExploreActivity.class);
        context.startActivity(intent);
    }
}
