/*
 * Shows a paged list of reply messages with pull-to-refresh and load-more. onCreate sets up the
 * XListView and calls loadData, which fetches twenty items for the current page on a background
 * task. On success it creates the adapter once over the shared data list and then either replaces
 * the rows (page 0) or appends to them. Tapping a row opens ExpertViewPointReplyActivity with the
 * topic rebuilt from that message. The page counter is shared by the list listener, the task and
 * its failure handler.
 */
package com.daltazo.legion.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.WeiboOpinionResult;
import com.daltazo.legion.http.apis.legion.replymessage.ReplyMessage;
import com.daltazo.legion.http.apis.legion.replymessage.ReplyMessageApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.expert.ExpertViewPointReplyActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.widget.mywidget.XListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReplyMessageActivity extends LegionActivity {

    @Bind(R.id.lv_reply_parent)
    XListView lvReplyParent;
    /**
     * The adapter is handed this same list instance, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    private List<ReplyMessage> data = new ArrayList<>();
    private ReplyMessageAdapter adapter;
    /**
     * Zero-based page index sent to the query. Refresh resets it to 0, and load-more advances it
     * before loading.
     */
    private int page = 0;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    AccountDataProvider accountDataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_message);
        setTitle(R.string.title_reply_dynamic_message);
        lvReplyParent.setPullRefreshEnable(true);
        lvReplyParent.setPullLoadEnable(true);
        lvReplyParent.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 0;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request so the task reads the new index; for
                // example, page 1 becomes 2, and onException returns it to 1 if the call fails.
                page += 1;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // The progress dialog is hidden in onFinally, which runs after both success and failure.
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<List<ReplyMessage>>() {
            @Override
            public List<ReplyMessage> call() throws Exception {
                // Runs off the main thread and reads page only when it executes, asking for a
                // block of 20 items at that page index.
                return legionHttpOutboundGateway.delegate(ReplyMessageApi.class).query(page, 20);
            }

            @Override
            protected void onSuccess(List<ReplyMessage> replyMessages) throws Exception {
                super.onSuccess(replyMessages);

                // Created on the first successful response, so the list gets an adapter even when
                // that first page comes back empty.
                if (adapter == null) {
                    adapter = new ReplyMessageAdapter(ReplyMessageActivity.this, data);
                    lvReplyParent.setAdapter(adapter);
                }

                // An empty result turns load-more off and leaves the existing rows untouched, so
                // nothing is cleared even when page is 0.
                if (replyMessages.isEmpty()) {
                    toast("没有更多信息了");
                    lvReplyParent.setPullLoadEnable(false);
                } else {
                    // Page 0 means a first load or a refresh, so the old rows are dropped before
                    // the new ones are appended.
                    if (page == 0) {
                        data.clear();
                    }
                    data.addAll(replyMessages);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failed load-more gives its page index back so the next attempt asks again.
                if (page > 0) {
                    page -= 1;
                }
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Both stop calls run whichever gesture started the load, ending either the
                // refresh or the load-more indicator.
                lvReplyParent.stopRefresh();
                lvReplyParent.stopLoadMore();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    //-----------------------------------------Adapter-------------------------------------------//
    public class ReplyMessageAdapter extends BaseAdapter {
        private final Context context;
        /**
         * The same list as the activity's data field, read directly by getCount, getItem and
         * bindData.
         */
        private final List<ReplyMessage> data;
        private final LayoutInflater mInflater;

        ReplyMessageAdapter(Context context, List<ReplyMessage> data) {
            this.context = context;
            this.data = data;
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;
            // Rows are recycled. A new view is inflated only when none is offered, and its
            // ViewHolder is stored as the tag that bindData reads back.
            if (convertView == null) {
                view = initView();
            } else {
                view = convertView;
            }
            // The click listener is replaced on every call, so a recycled row opens the message
            // now at this position.
            addLister(view, getItem(position));

            bindData(view, position);
            return view;
        }

        private void addLister(View view, final Object listItem) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ReplyMessage item = (ReplyMessage) listItem;
                    Intent intent = new Intent();
                    intent.setClass(context, ExpertViewPointReplyActivity.class);
                    WeiboOpinionResult result = getWeiboOpinionResult(item);
                    intent.putExtra("talkResult", result);
                    intent.putExtra("replyResult", item);
                    // isOwner is true when the current account number, passed through
                    // Integer.valueOf, equals the topic's account number. The target activity also
                    // receives talkResult, replyResult and fromList.
                    if (Integer.valueOf(accountDataProvider.current().getAccountNo()) == item.getTopicAccountNo()) {
                        intent.putExtra("isOwner", true);
                    } else {
                        intent.putExtra("isOwner", false);

                    }
                    intent.putExtra("fromList", true);
                    context.startActivity(intent);
                }
            });
        }

        @NonNull
        private WeiboOpinionResult getWeiboOpinionResult(ReplyMessage item) {
            // Rebuilds the topic being replied to from the topic fields carried on the
            // ReplyMessage. Numeric ids and the reply count become strings, and createTime takes
            // the reply time.
            final WeiboOpinionResult result = new WeiboOpinionResult();
            result.setAccountNo(String.valueOf(item.getTopicAccountNo()));
            result.setOpinionId(String.valueOf(item.getTopicOpinionId()));
            result.setUserName(item.getTopicUserName());
            result.setText(item.getTopicText());
            result.setReply(String.valueOf(item.getTopicReply()));
            result.setCreateTime(item.getReplyTime());
            result.setPortrait(item.getTopicPortrait());
            result.setCertify(item.isTopicCertify());
            return result;
        }

        private void bindData(View view, int position) {
            ViewHolder holder = (ViewHolder) view.getTag();
            ReplyMessage item = data.get(position);

            PortraitShapeTransformer.setPortrait(holder.ivPortrait, item.getUserPortrait());
            holder.tvName.setText(item.getUserName());
            holder.tvOriginalMessage.setText(item.getTopicText());
            holder.tvReplyMessage.setText(item.getReplyText());
            holder.tvTime.setText(item.getReplyTime());
            // The certification badge is visible only for certified repliers and is removed from
            // layout otherwise.
            holder.iv.setVisibility(item.isUserCertify() ? View.VISIBLE : View.GONE);
        }

        private View initView() {
            // With a null parent, the inflater does not apply the row root's XML layout params.
            View view = mInflater.inflate(R.layout.item_reply_message, null);
            if (view != null) {
                view.setTag(new ViewHolder(view));
            }
            return view;
        }


        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            // Null observers are skipped instead of being passed to BaseAdapter.
            if (observer != null) {
                super.unregisterDataSetObserver(observer);
            }
        }

        class ViewHolder {
            @Bind(R.id.iv_portrait)
            ImageView ivPortrait;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_reply_message)
            TextView tvReplyMessage;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_original_message)
            TextView tvOriginalMessage;
            @Bind(R.id.iv_v)
            ImageView iv;

            /**
             * Fills the six view fields from the row view through the ViewHolder's view binder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
