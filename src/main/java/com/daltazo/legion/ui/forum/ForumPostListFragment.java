/*
 * Shows a paged list of posts for one forum, with pinned posts lifted out into a header block
 * above the rows. Pulling down or finishing a publish resets currentPage to 0, and pulling up
 * increments it; both then call refreshData. refreshData fetches that page in the background. On
 * success it sets empty-state visibility and load-more, then hands the rows to bindDataToList.
 * bindDataToList clears rows on page 0, moves leading pinned posts into mCustomHeaders and appends
 * the rest to the shared adapter. If a fetch fails on a later page, onFinally steps currentPage
 * back so the same page is requested again.
 */
package com.daltazo.legion.ui.forum;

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
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldPostListApi;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldPostResult;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;
import com.daltazo.widget.mywidget.XListView;
import com.daltazo.widget.mywidget.XScrollView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class ForumPostListFragment extends LegionFragment implements XScrollView.IXScrollViewListener {

    /**
     * Request code used to recognise the return from the publish screen in onActivityResult.
     */
    private static final int PUBLISH_POST_REQUEST_CODE = 100;
    /**
     * Page size sent to the server; refreshData also compares it against the size of page 0 to
     * decide whether load-more stays on.
     */
    private static final int DEFAULT_FORUM_POST_PAGE_SIZE = 10;
    public static final int POST_TOP = 1;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Bind(R.id.lv_forum_field_list)
    XListView lvForumFieldList;
    @Bind(R.id.tv_no_collection)
    TextView tvNoCollection;
    @Bind(R.id.ll_publish_new_post)
    LinearLayout llPublishNewPost;
    /**
     * Vertical container holding one row per pinned post; it is created once per view and
     * reattached as a list header on each bind.
     */
    private LinearLayout mCustomHeaders;

    /**
     * Created on the first successful bind and reused afterwards. Its data list is the accumulated
     * rows of all pages loaded since the last refresh.
     */
    private ListViewDataAdapter<ForumFieldPostResult> adapter;
    /**
     * Zero-based page index that refreshData sends with each request.
     */
    private int currentPage = 0;
    /**
     * Forum id read from the host activity's "forum_id" extra; it is sent with every page request
     * and passed on to the publish screen.
     */
    private String fid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields from this view, so it must run before
        // initXListView uses lvForumFieldList.
        View view = inflater.inflate(R.layout.fragment_forum_post_list, null);
        ButterKnife.bind(this, view);
        // The id comes from the activity's intent rather than fragment arguments, so any host
        // activity must carry "forum_id".
        fid = getActivity().getIntent().getStringExtra("forum_id");
        mCustomHeaders = new LinearLayout(getContext());
        mCustomHeaders.setOrientation(LinearLayout.VERTICAL);
        initXListView();

        return view;
    }


    private void initXListView() {
        lvForumFieldList.setPullRefreshEnable(true);
        lvForumFieldList.setPullLoadEnable(true);
        lvForumFieldList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                refreshData();
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                refreshData();
            }
        });
        // autoRefresh starts the first load as soon as the view is set up, which ends in onRefresh
        // and page 0.
        lvForumFieldList.autoRefresh();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void refreshData() {
        new LegionAsyncTask<List<ForumFieldPostResult>>() {
            private boolean succeeded;

            @Override
            public List<ForumFieldPostResult> call() throws Exception {
                // Runs off the main thread and reads currentPage when the request is built.
                // Changing currentPage again before this runs changes which page is fetched.
                return legionHttpOutboundGateway.delegate(ForumFieldPostListApi.class)
                                                .get(fid, currentPage, DEFAULT_FORUM_POST_PAGE_SIZE);
            }

            @Override
            protected void onSuccess(final List<ForumFieldPostResult> forumFieldPostListResult) throws Exception {
                super.onSuccess(forumFieldPostListResult);
                // Set at the start of onSuccess so onFinally can tell a completed fetch from a
                // failed one.
                succeeded = true;
                // ButterKnife.unbind in onDestroyView nulls this field, so a response that arrives
                // after the view is gone is dropped here.
                if (lvForumFieldList == null) {
                    return;
                }
                if (forumFieldPostListResult == null || forumFieldPostListResult.size() == 0) {
                    ViewUtils.setViewVisible(tvNoCollection);
                    ViewUtils.setViewGone(lvForumFieldList);
                } else {
                    ViewUtils.setViewGone(tvNoCollection);
                    ViewUtils.setViewVisible(lvForumFieldList);
                }
                // Worked cases with page size 10: page 0 returning 7 posts turns load-more off,
                // while page 0 returning 10 keeps it on. For any later page the first branch is
                // skipped, so load-more is switched on here and only the empty-page check below
                // turns it off again.
                if (currentPage == 0 && (forumFieldPostListResult == null
                        || forumFieldPostListResult.size() < DEFAULT_FORUM_POST_PAGE_SIZE)) {
                    lvForumFieldList.setPullLoadEnable(false);
                } else {
                    lvForumFieldList.setPullLoadEnable(true);
                }
                // A later page that comes back null or empty shows a no-more toast and stops
                // further load-more. Otherwise a non-null list is bound, replacing rows when
                // currentPage is 0 and appending them for later pages.
                if (currentPage != 0 && (forumFieldPostListResult == null || forumFieldPostListResult.isEmpty())) {
                    toast("没有更多了");
                    lvForumFieldList.setPullLoadEnable(false);
                } else if (forumFieldPostListResult != null) {
                    bindDataToList(forumFieldPostListResult, currentPage == 0 ? true : false);

                }
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // A failed load-more from page 3 drops currentPage back to 2, so the next pull-up
                // asks for page 3 again. A failed refresh leaves it at 0.
                if (!succeeded && currentPage > 0) {
                    currentPage--;
                }
                if (lvForumFieldList == null) {
                    return;
                }
                // Both spinners are stopped whichever action started the fetch, because this one
                // task serves refresh and load-more alike.
                lvForumFieldList.stopLoadMore();
                lvForumFieldList.stopRefresh();
            }
        }.execute();
    }

    private void bindDataToList(List<ForumFieldPostResult> forumFieldPostListResult, boolean refresh) {
        if (adapter == null) {
            adapter = new ListViewDataAdapter<ForumFieldPostResult>();
        }
        // Old rows are cleared on every refresh.
        if (refresh) {
            adapter.getDataList().clear();
        }
        // Pinned posts are removed from the incoming list here, before the addAll below, so they
        // appear only in the header. On the first bind this also attaches the header before the
        // adapter is set.
        dealTopPostHeader(forumFieldPostListResult, refresh);
        if (lvForumFieldList.getAdapter() == null) {
            // Runs only on the first bind; later binds reuse the adapter already attached to the
            // list.
            adapter.setViewHolderClass(getActivity(), ViewHolder.class);
            lvForumFieldList.setAdapter(adapter);
        }
        adapter.getDataList().addAll(forumFieldPostListResult);
        adapter.notifyDataSetChanged();
    }

    // Moves the leading top posts out of the list and shows them as list headers.
    private void dealTopPostHeader(List<ForumFieldPostResult> forumFieldPostListResult, boolean refresh) {
        // The header is rebuilt from scratch on a refresh; a later page adds to it. Only pinned
        // posts at the front count: the loop stops at the first post that is not pinned.
        lvForumFieldList.removeHeaderView(mCustomHeaders);
        if (refresh) {
            mCustomHeaders.removeAllViews();
        }
        while (forumFieldPostListResult != null && !forumFieldPostListResult.isEmpty() && forumFieldPostListResult.get(0)
                                                                                                                   .getIsTop() == POST_TOP) {
            // Captured as a final local because the element is removed from the list at the end of
            // this iteration, while the click listener still needs it.
            final ForumFieldPostResult topPost = forumFieldPostListResult.get(0);
            View topPostView = View.inflate(getContext(), R.layout.layout_top_post, null);
            TextView tvTopPostTitle = ButterKnife.findById(topPostView, R.id.tv_top_post_title);
            // The title is read directly from the first element of the list, which is the same
            // object as topPost.
            tvTopPostTitle.setText(forumFieldPostListResult.get(0).getTitle());
            topPostView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getContext();
                    Intent intent = new Intent(context, ForumReplyActivity.class);
                    intent.putExtra("post_id", topPost.getPostId());
                    context.startActivity(intent);
                }
            });
            mCustomHeaders.addView(topPostView);
            // Removing index 0 advances the loop and also changes the caller's list, so
            // bindDataToList's addAll sees only the posts after the pinned run.
            forumFieldPostListResult.remove(0);
        }
        lvForumFieldList.addHeaderView(mCustomHeaders);
    }


    @OnClick(R.id.ll_publish_new_post)
    public void publishPost() {
        Intent intent = new Intent(getActivity(), ForumPostPublishActivity.class);
        intent.putExtra("forum_id", fid);
        // The result comes back through onActivityResult with PUBLISH_POST_REQUEST_CODE.
        startActivityForResult(intent, PUBLISH_POST_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code, including a cancelled publish, reloads page 0.
        if (requestCode == PUBLISH_POST_REQUEST_CODE) {
            currentPage = 0;
            refreshData();
        }
    }


    @Override
    public void onRefresh() {
        currentPage = 0;
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Scroll-view callback matching the list's load-more listener. If the fetch fails,
        // onFinally rolls this increment back.
        currentPage++;
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the null checks in refreshData's callbacks depend on this.
        ButterKnife.unbind(this);
    }

    /**
     * Row holder created by the adapter through its class. createView binds the row's views once,
     * and showData rewrites them for each post shown.
     */
    static class ViewHolder extends ViewHolderBase<ForumFieldPostResult> {

        @Bind(R.id.ll_forum_post_link_area)
        LinearLayout llForumPostLinkArea;
        @Bind(R.id.tv_forum_post_title)
        TextView tvForumPostTitle;
        @Bind(R.id.tv_forum_post_content)
        TextView tvForumPostContent;
        @Bind(R.id.iv_portrait_small)
        ImageView ivPortraitSmall;
        @Bind(R.id.tv_post_user_name)
        TextView tvPostUserName;
        @Bind(R.id.tv_post_time)
        TextView tvPostTime;
        @Bind(R.id.tv_reply_num)
        TextView tvReplyNum;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.item_forum_field_list, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int i, final ForumFieldPostResult forumFieldPostListResult) {
            // Every field and both click listeners are reset on each call, so a reused row never
            // keeps data or targets from an earlier post.
            tvForumPostTitle.setText(forumFieldPostListResult.getTitle());
            tvForumPostContent.setText(forumFieldPostListResult.getContent());
            PortraitShapeTransformer.setPortrait(ivPortraitSmall, forumFieldPostListResult.getPortrait());
            tvPostUserName.setText(forumFieldPostListResult.getUserName());
            tvPostTime.setText(forumFieldPostListResult.getCreateTime());
            // Appending an empty string makes the reply count a String, so the CharSequence
            // overload of setText is used.
            tvReplyNum.setText(forumFieldPostListResult.getReply() + "");
            dealToForumPostDetail(forumFieldPostListResult);
            dealToExpertDetail(forumFieldPostListResult);
        }

        private void dealToForumPostDetail(final ForumFieldPostResult forumFieldPostListResult) {
            llForumPostLinkArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = llForumPostLinkArea.getContext();
                    Intent intent = new Intent(context, ForumReplyActivity.class);
                    // The post is captured when showData runs, so a tap opens whichever post the
                    // row showed last.
                    intent.putExtra("post_id", forumFieldPostListResult.getPostId());
                    context.startActivity(intent);
                }
            });
        }

        private void dealToExpertDetail(final ForumFieldPostResult forumFieldPostListResult) {
            ivPortraitSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = ivPortraitSmall.getContext();
                    Intent intent = new Intent(context, ExpertHomeActivity.class);
                    // The author's account number is passed under the "dxs_accountno" extra to
                    // open their expert home screen.
                    intent.putExtra("dxs_accountno", forumFieldPostListResult.getAccountNo());
                    context.startActivity(intent);
                }
            });
        }


    }


}
