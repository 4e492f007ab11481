/*
 * Expert profile screen. On create it binds views, starts the first page load of the expert's
 * posts, fetches the expert's profile header and asks the server whether the reward button should
 * show, each through a LegionAsyncTask whose onSuccess updates the UI. The expert is identified by
 * the "dxs_accountno" intent extra, which is also passed on to the reward and detail screens.
 * Paging state is shared between the XListView listener and refreshPostList through currentPage.
 * bindPostList either replaces or appends adapter data, depending on whether page 0 was loaded.
 */
package com.daltazo.legion.ui.expert.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.WeiBoApi;
import com.daltazo.legion.http.apis.legion.WeiBoResult;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribe;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribePreViewResult;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldPostResult;
import com.daltazo.legion.http.apis.legion.forum.ForumMyPostApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.expert.ExpertRewardActivity;
import com.daltazo.legion.ui.forum.ForumReplyActivity;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;
import com.daltazo.widget.mywidget.XListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class ExpertHomeActivity extends LegionActivity {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * Expert account number from the intent, set in initialExpertInfo and read by the post query,
     * the header click and the reward screen.
     */
    private String accountNo;

    /**
     * User name from the profile result; it stays null until loadViewPoint succeeds, so a reward
     * tap before then passes a null portfolioName.
     */
    private String expertName;

    private String expertNameView;

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_nav_bar)
    RelativeLayout rlNavBar;
    @Bind(R.id.iv_portrait)
    ImageView ivPortrait;
    @Bind(R.id.tv_expert_name)
    TextView tvExpertName;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.tv_label_expert_post)
    TextView tvLabelExpertPost;
    @Bind(R.id.xlv_forum_my_post)
    XListView xlvForumMyPost;
    @Bind(R.id.btn_reward)
    Button btnReward;
    @Bind(R.id.tv_no_forum_publish)
    TextView tvNoForumPublish;


    /**
     * Sent to the post query as the page size and used to decide whether the first page was full.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Created on the first bindPostList call and reused afterwards.
     */
    private ListViewDataAdapter<ForumFieldPostResult> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks views up in the inflated
        // layout; every later step touches bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_home);
        ButterKnife.bind(this);
        hidebar();
        initXListView();
        initialExpertInfo();
        dealShowReward();
    }

    private void dealShowReward() {
        new LegionAsyncTask<ExpertSubscribePreViewResult>(){
            @Override
            public ExpertSubscribePreViewResult call() throws Exception {
                // Reads the account extra directly rather than accountNo, so it does not depend on
                // initialExpertInfo having run.
                return legionHttpOutboundGateway.delegate(ExpertSubscribe.class).getSubscribePreview(getIntent().getStringExtra("dxs_accountno"));
            }

            @Override
            protected void onSuccess(ExpertSubscribePreViewResult result) throws Exception {
                super.onSuccess(result);
                // The server's isCanUseRMB flag alone decides the reward button's visibility.
                if (result.isCanUseRMB()) {
                    ViewUtils.setViewVisible(btnReward);
                } else {
                    ViewUtils.setViewInVisible(btnReward);
                }
            }
        }.execute();
    }

    @OnClick(R.id.btn_reward)
    public void toExpertReward() {

        Intent intent = new Intent(this, ExpertRewardActivity.class);
        intent.putExtra("dxs_accountno", accountNo);
        intent.putExtra("portfolioName", expertName);
        startActivity(intent);
    }

    /**
     * Zero-based page index shared by the list listener and the query task: refresh resets it,
     * load-more increments it, and a failed load-more rolls it back.
     */
    private int currentPage = 0;

    private void initXListView() {
        xlvForumMyPost.setPullRefreshEnable(true);
        xlvForumMyPost.setPullLoadEnable(true);

        xlvForumMyPost.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                refreshPostList();
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                refreshPostList();
            }
        });
        // Starts the first load through the same listener as a user pull-to-refresh.
        xlvForumMyPost.autoRefresh();
    }

    private void refreshPostList() {
        new LegionAsyncTask<List<ForumFieldPostResult>>() {

            // Set only in onSuccess, so onFinally can tell that a load failed.
            private boolean loaded;

            @Override
            public List<ForumFieldPostResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(ForumMyPostApi.class).query(accountNo, currentPage, DEFAULT_PAGE_SIZE);
            }

            @Override
            protected void onSuccess(List<ForumFieldPostResult> forumFieldPostResults) throws Exception {
                super.onSuccess(forumFieldPostResults);
                loaded = true;
                // A short first page means there is nothing more, so with page size 20 a result of
                // 12 disables load-more and a result of 20 keeps it on; any later page re-enables
                // it here before the empty check below.
                if (currentPage == 0 && forumFieldPostResults.size() < DEFAULT_PAGE_SIZE)
                    xlvForumMyPost.setPullLoadEnable(false);
                else
                    xlvForumMyPost.setPullLoadEnable(true);

                // An empty later page keeps the rows already shown, disables load-more and shows a
                // toast instead of binding.
                if (currentPage != 0 && forumFieldPostResults.isEmpty()) {
                    xlvForumMyPost.setPullLoadEnable(false);
                    toast("没有更多了");
                } else {
                    // Page 0 replaces the list and any other page is appended.
                    bindPostList(forumFieldPostResults, currentPage == 0 ? true : false);
                }

            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // If loading page 3 failed, currentPage drops back to 2 so the next load-more asks
                // for page 3 again; page 0 is never decremented.
                if (!loaded && currentPage > 0) {
                    currentPage--;
                }
                // Both indicators are stopped, whichever gesture started the load.
                xlvForumMyPost.stopRefresh();
                xlvForumMyPost.stopLoadMore();
            }
        }.execute();
    }

    private void bindPostList(List<ForumFieldPostResult> forumFieldPostResults, boolean refresh) {
        if (adapter == null) {
            adapter = new ListViewDataAdapter<ForumFieldPostResult>();
            adapter.setViewHolderClass(this, ViewHolder.class);
            xlvForumMyPost.setAdapter(adapter);
        }
        // Old rows are cleared only when the list already has child views.
        if (refresh && xlvForumMyPost.getChildCount() > 0) {
            adapter.getDataList().clear();
        }

        adapter.getDataList().addAll(forumFieldPostResults);

        adapter.notifyDataSetChanged();

        // The check looks at the batch just received, not the whole adapter; empty later pages
        // never reach here, so in practice only an empty first page switches to the no-posts text.
        if(forumFieldPostResults == null || forumFieldPostResults.size() == 0){
            ViewUtils.setViewGone(tvLabelExpertPost);
            ViewUtils.setViewGone(xlvForumMyPost);
            ViewUtils.setViewVisible(tvNoForumPublish);
        }else{
            ViewUtils.setListViewHeightBasedOnChildren(xlvForumMyPost);
            ViewUtils.setViewVisible(tvLabelExpertPost);
            ViewUtils.setViewVisible(xlvForumMyPost);
            ViewUtils.setViewGone(tvNoForumPublish);
        }

    }

    private void initialExpertInfo() {
        accountNo = getIntent().getStringExtra("dxs_accountno");

        loadViewPoint(accountNo);

    }

    private void loadViewPoint(final String accountNo) {
        new LegionAsyncTask<WeiBoResult>() {

            @Override
            public WeiBoResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).get(accountNo);
            }

            @Override
            protected void onSuccess(WeiBoResult weiBoResult) throws Exception {
                super.onSuccess(weiBoResult);
                bindHeader(weiBoResult);
                setExpertName(weiBoResult.getUserName(), accountNo);
            }
        }.execute();
    }

    private void setExpertName(String userName, String accountNo) {
        expertName = userName;

        // The title depends on whether the viewed account is the signed-in user's own.
        if(accountDataProvider.current().getAccountNo().equals(accountNo)){
            setTitle("我的资料");
        }else{
            setTitle(userName+"的资料");
        }
    }

    private void bindHeader(WeiBoResult weiBoResult) {

        PortraitShapeTransformer.setPortrait(ivPortrait, weiBoResult.getPortrait());
        tvExpertName.setText(weiBoResult.getUserName());
        tvDescription.setText(weiBoResult.getDescription());
        // An expert's header opens the expert's page with the portfolio (positions and profit).
        if (weiBoResult.isShowPortfolio()) {
            // No listener is set when isShowPortfolio is false; the click passes the accountNo
            // field, which initialExpertInfo set before this task started.
            llHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExpertHomeActivity.this, ExpertDetailActivity.class);
                    intent.putExtra("dxs_accountno", accountNo);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Row holder for the adapter; it is static, so it keeps no reference to the activity and takes
     * its Context from the row view on click.
     */
    static class ViewHolder extends ViewHolderBase<ForumFieldPostResult> {

        @Bind(R.id.forum_my_post_title)
        TextView forumMyPostTitle;
        @Bind(R.id.forum_my_post_time)
        TextView forumMyPostTime;
        @Bind(R.id.forum_my_post_field)
        TextView forumMyPostField;
        @Bind(R.id.ll_item_expert_post)
        LinearLayout llItemExpertPost;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            // Inflated without a parent, then bound so that the four fields point into this row.
            View view = layoutInflater.inflate(R.layout.item_expert_home, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int i, final ForumFieldPostResult forumFieldPostResult) {
            forumMyPostTitle.setText(forumFieldPostResult.getTitle());
            forumMyPostTime.setText(forumFieldPostResult.getCreateTime());
            forumMyPostField.setText(forumFieldPostResult.getFieldTitle());

            // The listener is set again on each call, so a click always opens the post this row
            // currently shows.
            dealOnClickListener(forumFieldPostResult);
        }

        private void dealOnClickListener(final ForumFieldPostResult forumFieldPostResult) {
            llItemExpertPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = llItemExpertPost.getContext();
                    Intent intent = new Intent(context, ForumReplyActivity.class);
                    intent.putExtra("post_id", forumFieldPostResult.getPostId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @OnClick(R.id.btn_back)
    public void backKey() {
        // Closes only this activity and returns to whichever screen started it.
        finish();
    }


}
