/*
 * Shows a paged list of forum reply messages with pull-to-refresh and load-more. onCreate
 * registers the pull listener and loads the first page. Each load sends currentPage and a page
 * size of 20 through ForumDynamicApi in a background task. On success, page 0 replaces the list
 * and later pages append; on failure, the page counter is stepped back. The task's final step
 * always stops the pull indicators and hides the progress dialog, and each row is filled by
 * ViewHolder.
 */
package com.daltazo.legion.ui.forum;

import android.content.Context;
import android.content.Intent;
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
import com.daltazo.legion.http.apis.legion.forum.ForumDynamicApi;
import com.daltazo.legion.http.apis.legion.forum.ForumDynamicResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;
import com.daltazo.widget.mywidget.XListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class ForumDynamicActivity extends LegionActivity {

    /**
     * Set through the inject adapter and used inside the background call to reach ForumDynamicApi.
     */
    @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;
    /**
     * Number of results asked for per request.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    @Bind(R.id.lv_forum_dynamic) XListView lvForumDynamic;
    @Bind(R.id.ll_no_forum_message) LinearLayout llNoForumMessage;
    /**
     * Zero-based page index shared by the pull listener and the async task; it starts at 0 from
     * the int default.
     */
    private int currentPage;

    /**
     * Created on the first successful load and reused afterwards, so pages can accumulate in one
     * data list.
     */
    ListViewDataAdapter<ForumDynamicResult> adapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_dynamic);
        setTitle(getString(R.string.reply_post_message));

        // Registers the listener before the first load.
        dealPagePullEvent();
        loadForumDynamicData();
    }

    private void dealPagePullEvent() {
        lvForumDynamic.setPullRefreshEnable(true);
        lvForumDynamic.setPullLoadEnable(true);
        lvForumDynamic.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Going back to page 0 makes onSuccess clear the old rows instead of appending.
                currentPage = 0;
                loadForumDynamicData();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request; if the request fails, onException steps back, so
                // failing on page 2 leaves currentPage at 1 and the next pull asks for page 2
                // again.
                currentPage++;
                loadForumDynamicData();
            }
        });
    }


    private void loadForumDynamicData() {
        // Shown for every load and hidden in onFinally whether the request succeeds or fails.
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<List<ForumDynamicResult>>() {

            @Override
            public List<ForumDynamicResult> call() throws Exception {
                // Reads currentPage when the task runs, so the page is whatever the listener set
                // just before execute.
                return legionHttpOutboundGateway.delegate(ForumDynamicApi.class).query(currentPage, DEFAULT_PAGE_SIZE);
            }

            @Override
            protected void onSuccess(List<ForumDynamicResult> forumDynamicResults) throws Exception {
                super.onSuccess(forumDynamicResults);
                if (adapter == null) {
                    adapter = new ListViewDataAdapter<>();
                    lvForumDynamic.setAdapter(adapter);
                }
                if (currentPage == 0) {
                    adapter.getDataList().clear();
                }
                // Registers ViewHolder as the row type before notifyDataSetChanged asks the
                // adapter for views.
                adapter.setViewHolderClass(this, ViewHolder.class);
                adapter.getDataList().addAll(forumDynamicResults);
                adapter.notifyDataSetChanged();

                //没有消息时，显示无论坛信息
                if (adapter.getDataList().size() == 0) {
                    // The check uses the whole accumulated list, so an empty later page keeps
                    // earlier rows visible, while an empty page 0 shows the placeholder.
                    ViewUtils.setViewVisible(llNoForumMessage);
                    ViewUtils.setViewGone(lvForumDynamic);
                } else {
                    ViewUtils.setViewGone(llNoForumMessage);
                    ViewUtils.setViewVisible(lvForumDynamic);
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // The guard keeps the index from going below 0; a failed refresh stays on page 0.
                if (currentPage > 0) {
                    currentPage--;
                }
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Both indicators are stopped because this step does not know whether a refresh or
                // a load-more started the request.
                lvForumDynamic.stopRefresh();
                lvForumDynamic.stopLoadMore();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }


    /**
     * Row holder: createView inflates the item layout, binds its views and keeps the row root;
     * showData then fills the texts, the portrait and the click target for one result.
     */
    static class ViewHolder extends ViewHolderBase<ForumDynamicResult> {

        @Bind(R.id.iv_portrait) ImageView ivPortrait;
        @Bind(R.id.tv_reply_username) TextView tvReplyUsername;
        @Bind(R.id.tv_forum_reply_message) TextView tvForumReplyMessage;
        @Bind(R.id.tv_forum_post_title) TextView tvForumPostTitle;
        @Bind(R.id.tv_time) TextView tvTime;

        View view;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            // Inflated with a null parent, so the row is not attached here; the list adds it.
            View view = layoutInflater.inflate(R.layout.item_forum_dynamic, null);
            ButterKnife.bind(this, view);
            // Kept so setOnClickListener can attach to the whole row; showData therefore relies on
            // createView having run first.
            this.view = view;
            return view;
        }

        @Override
        public void showData(int position, final ForumDynamicResult itemData) {
            tvReplyUsername.setText(itemData.getUserName());
            tvForumReplyMessage.setText(itemData.getContent());

            tvForumPostTitle.setText(itemData.getTitle());
            tvTime.setText(itemData.getCreateTime());

            PortraitShapeTransformer.setPortrait(ivPortrait, itemData.getPortrait());
            //item点击事件
            setOnClickListener(itemData);
        }

        private void setOnClickListener(final ForumDynamicResult forumDynamicResult) {
            // Replaces any earlier listener, so a reused row opens the item it shows now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any view in the row gives a Context for starting the activity.
                    Context context = ivPortrait.getContext();
                    Intent intent = new Intent(context, ForumReplyActivity.class);
                    // Passes the post id, talk id and the reply author's name to
                    // ForumReplyActivity under these extra keys.
                    intent.putExtra("post_id", forumDynamicResult.getPostId());
                    intent.putExtra("talkId", forumDynamicResult.getTalkId());
                    intent.putExtra("toReplyName", forumDynamicResult.getUserName());
                    context.startActivity(intent);
                }
            });
        }
    }
}
