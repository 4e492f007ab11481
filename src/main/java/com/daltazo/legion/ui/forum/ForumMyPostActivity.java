/*
 * Shows one account's forum posts in a paged pull-to-refresh list under a profile header. onCreate
 * reads the account number from the intent, binds the views, starts loadHeader to fetch the
 * profile, then sets up the list and triggers its first refresh. Each page request runs in a
 * background task, and bindDataToList either replaces or extends the list with the result. The
 * currentPage field is shared by the list listeners, the task and its finally step, which steps
 * the page back after a failed load-more.
 */
package com.daltazo.legion.ui.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.WeiBoApi;
import com.daltazo.legion.http.apis.legion.WeiBoResult;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldPostResult;
import com.daltazo.legion.http.apis.legion.forum.ForumMyPostApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.widget.mywidget.XListView;
import com.daltazo.widget.mywidget.XScrollView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class ForumMyPostActivity extends LegionActivity implements XScrollView.IXScrollViewListener{
    /**
     * Page size sent with every query; a first page shorter than this means there is nothing more
     * to load.
     */
    private static final int DEFAULT_FORUM_POST_PAGE_SIZE = 10;

    @Bind(R.id.xlv_forum_my_post)
    XListView xlvForumMyPost;
    private ListViewDataAdapter<ForumFieldPostResult> adapter;
    /**
     * Zero-based page index; refresh resets it to 0 and load-more increments it before the request
     * starts.
     */
    private int currentPage = 0;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    /**
     * Account whose posts and profile are requested, read from the intent extra in onCreate; it is
     * null when the extra is missing.
     */
    private String accountNo;

    @Bind(R.id.iv_portrait)
    ImageView ivPortrait;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.tv_certify_content)
    TextView tvCertifyContent;
    @Bind(R.id.tv_theme)
    TextView tvTheme;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.ll_user_info_parent)
    LinearLayout llUserInfoParent;
    @Bind(R.id.ll_weibo_header)
    LinearLayout llWeiboHeader;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account number must be read before loadHeader and initxListView start requests that
        // use it.
        accountNo = getIntent().getStringExtra("dxs_accountno");
        setContentView(R.layout.acticity_forum_my_post);
        ButterKnife.bind(this);
        loadHeader();
        initxListView();
    }

    private void initxListView(){
        // Both pull directions are enabled up front; onSuccess later turns load-more off when a
        // page shows there is no more data.
        xlvForumMyPost.setPullRefreshEnable(true);
        xlvForumMyPost.setPullLoadEnable(true);
        xlvForumMyPost.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                refreshForumMyPost();
            }

            @Override
            public void onLoadMore() {
                currentPage += 1;
                refreshForumMyPost();
            }
        });
        xlvForumMyPost.autoRefresh();
    }

    public void refreshForumMyPost(){
        new LegionAsyncTask<List<ForumFieldPostResult>>(){
            // Captures the page this task was started for, so onFinally can tell whether a later
            // refresh or load-more has already moved currentPage.
            private final int requestedPage = currentPage;
            // Set only when onSuccess runs, so it stays false for a request that did not succeed.
            private boolean loaded;

            @Override
            public List<ForumFieldPostResult> call() throws Exception {

                return legionHttpOutboundGateway.delegate(ForumMyPostApi.class).query(accountNo, currentPage,DEFAULT_FORUM_POST_PAGE_SIZE);
            }
            @Override
            protected void onSuccess(List<ForumFieldPostResult> forumFieldPostListResult) throws Exception {
                super.onSuccess(forumFieldPostListResult);
                loaded = true;

                // Only a short first page disables load-more: for example, 7 posts on page 0 turns
                // it off, while 10 posts, or any result on a later page, turns it back on.
                if (currentPage == 0 && forumFieldPostListResult.size() < DEFAULT_FORUM_POST_PAGE_SIZE) {
                    xlvForumMyPost.setPullLoadEnable(false);
                } else {
                    xlvForumMyPost.setPullLoadEnable(true);
                }

                // A later page that comes back empty shows a message, disables load-more and
                // leaves the list unchanged.
                if ((currentPage != 0) && forumFieldPostListResult.isEmpty()) {
                    toast("没有更多了");
                    xlvForumMyPost.setPullLoadEnable(false);
                    return;
                }


                // Page 0 replaces the current rows, and any other page is appended.
                bindDataToList(forumFieldPostListResult, currentPage != 0 ? false : true);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Rolls the page back after an unsuccessful load-more so the next attempt asks for
                // the same page. For example, a failed request for page 2 sets currentPage to 1,
                // and the next load-more asks for page 2 again. The check on currentPage skips
                // this when a newer refresh has already reset it.
                if (!loaded && requestedPage > 0 && currentPage == requestedPage) {
                    currentPage = requestedPage - 1;
                }
                // Both indicators are stopped after success and failure alike, so the list does
                // not stay in a loading state.
                xlvForumMyPost.stopLoadMore();
                xlvForumMyPost.stopRefresh();
            }
        }.execute();
    }

    private void bindDataToList(List<ForumFieldPostResult> forumFieldPostListResult, boolean isFirstPage) {
        // The adapter is created on the first result and reused afterwards, so later pages share
        // one data list.
        if(adapter == null){
            adapter = new ListViewDataAdapter<>();
            adapter.setViewHolderClass(this, ViewHolder.class);
            xlvForumMyPost.setAdapter(adapter);
        }

        // A first page clears the old rows only when the list already shows child views; otherwise
        // the new rows are simply added.
        if(isFirstPage && xlvForumMyPost.getChildCount() > 0){
            adapter.getDataList().clear();
        }

        adapter.getDataList().addAll(forumFieldPostListResult);

        adapter.notifyDataSetChanged();
    }

    /**
     * These listener methods do the same page bookkeeping as the listener set in initxListView.
     */
    @Override
    public void onRefresh() {
        currentPage = 0;
        refreshForumMyPost();
    }

    @Override
    public void onLoadMore() {
        currentPage += 1;
        refreshForumMyPost();
    }

    /**
     * Row holder for one post: createView inflates the row layout and binds its three text views,
     * and showData fills them with the post's title, creation time and field title.
     */
    static class ViewHolder extends ViewHolderBase<ForumFieldPostResult> {
        @Bind(R.id.forum_my_post_title)
        TextView forumMyPostTitle;
        @Bind(R.id.forum_my_post_time)
        TextView forumMyPostTime;
        @Bind(R.id.forum_my_post_field)
        TextView forumMyPostField;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View v = layoutInflater.inflate(R.layout.item_forum_my_posts, null);
            ButterKnife.bind(this, v);
            return v;
        }

        @Override
        public void showData(int i, ForumFieldPostResult forumFieldPostResult) {
            forumMyPostTitle.setText(forumFieldPostResult.getTitle());
            forumMyPostTime.setText(forumFieldPostResult.getCreateTime());
            forumMyPostField.setText(forumFieldPostResult.getFieldTitle());
        }
    }

    /**
     * 加载个人资料，并动态赋值
     */
    private void loadHeader(){
        // Fetches the profile for accountNo in the background; on success the nav bar title
        // becomes the user name and the header views are filled.
        new LegionAsyncTask<WeiBoResult>() {
            @Override
            public WeiBoResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).get(accountNo);
            }

            @Override
            protected void onSuccess(WeiBoResult result) throws Exception {
                navBar.setTitle(result.getUserName());
                bindData(result);
            }
        }.execute();

    }

    /**
     * Copies the profile fields into a TokenResult, which initSelfData then uses to fill the
     * header.
     */
    public void bindData(WeiBoResult current){
        TokenResult result = new TokenResult();
        result.setPortrait(current.getPortrait());
        result.setUserName(current.getUserName());
        result.setInvestIdea(current.getInvestIdea());
        result.setDescription(current.getDescription());
        result.setFollows(current.getFollows());
        result.setFans(current.getFans());
        result.setCertifyContent(current.getCertifyContent());
        result.setCertifyUser(current.isCertifyUser());
        result.setAccountNo(current.getAccountNo());
        result.setStocks(current.getStocks());
        initSelfData(result);
    }

    private void initSelfData(TokenResult current){
        // The portrait is drawn with 40dp rounded corners rather than as an oval, scaled to fit
        // the image view.
        Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(40).oval(false).build();
        Picasso.with(this).load(current.getPortrait()).fit().transform(transformation).into(ivPortrait);
        // The certification badge and its text are shown only for certified users and are removed
        // from the layout otherwise.
        int visibility = current.isCertifyUser() ? View.VISIBLE : View.GONE;
        ivV.setVisibility(visibility);
        tvCertifyContent.setVisibility(visibility);

        tvNickName.setText(current.getUserName());
        tvCertifyContent.setText(current.getCertifyContent());
        tvTheme.setText(getString(R.string.format_investment_theme, current.getInvestIdea()));
        tvDescription.setText(getString(R.string.format_individual_resume, current.getDescription()));
    }


}
