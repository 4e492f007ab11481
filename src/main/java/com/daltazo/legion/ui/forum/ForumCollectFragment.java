/*
 * Shows the forum fields returned by ForumFollowApi in a pull-to-refresh list and lets the user
 * remove one through a long-press context menu. refreshData fetches the list on every resume and
 * every pull, and bindDataToList swaps in a new adapter and toggles between the list and the
 * empty-state panel. The injected gateway and account provider serve the fetch, the removal, row
 * rendering and the item click, which records a read state before opening the detail screen. View
 * fields exist only between onCreateView and onDestroyView, so the fetch callbacks check them
 * before use.
 */
package com.daltazo.legion.ui.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.forum.ForumFollowApi;
import com.daltazo.legion.http.apis.legion.forum.ForumFollowResult;
import com.daltazo.legion.thirdparty.ultra.PullRefreshContainer;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.knowledge.KnowledgeDetailActivity;
import com.daltazo.legion.ui.knowledge.KnowledgeExploreActivity;
import com.daltazo.view.ViewUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * @title 我的收藏
 */
public class ForumCollectFragment extends LegionFragment {
    
    public static final String FORUM_ID = "forum_id";
    
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    
    @Inject
    AccountDataProvider accountDataProvider;
    
    @Bind(R.id.pull_refresh_container)
    PullRefreshContainer pullRefreshContainer;
    @Bind(R.id.lv_forum_collection)
    ListView lvForumCollection;
    @Bind(R.id.ll_no_collection)
    LinearLayout llNoCollection;
    
    private CollectAdapter dataAdapter;

    /**
     * Every long-press on a row builds the same one-item menu; the choice is handled in
     * onContextItemSelected by matching UN_COLLECT_ID.
     */
    private final View.OnCreateContextMenuListener listener = new View.OnCreateContextMenuListener() {
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            menu.add(0, UN_COLLECT_ID, 0, getString(R.string.label_un_collect));
        }
    };
    
    private static final int UN_COLLECT_ID = 1;

    public ForumCollectFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_collect, null);
        ButterKnife.bind(this, view);
        // lvForumCollection is non-null only after ButterKnife.bind above has filled it, so the
        // order of these two lines matters.
        lvForumCollection.setOnCreateContextMenuListener(listener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        pullRefreshContainer.listenRefresh(new PullRefreshContainer.RefreshLister() {
            @Override
            public void onRefreshBegin() {
                refreshData();
            }
        });
    }

    private void refreshData() {
        new LegionAsyncTask<ForumFollowResult>() {
            @Override
            public ForumFollowResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ForumFollowApi.class).get();
            }

            @Override
            protected void onSuccess(ForumFollowResult forumFollowResult) throws Exception {
                super.onSuccess(forumFollowResult);
                // The request can outlive the view: after onDestroyView, ButterKnife.unbind sets
                // lvForumCollection to null and the result is dropped.
                if (lvForumCollection != null) {
                    bindDataToList(forumFollowResult);
                }
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // onFinally runs on failure as well as success, so the pull indicator always
                // stops. The view may already be unbound if the user has left the fragment.
                if (pullRefreshContainer != null) {
                    pullRefreshContainer.refreshComplete();
                }
            }
        }.execute();
    }

    private void bindDataToList(ForumFollowResult forumFollowResult) {
        // A new adapter is built for each response, so dataAdapter always refers to the list
        // currently shown, which unCollectForumField relies on when removing a row.
        dataAdapter = new CollectAdapter(getContext(), R.layout.item_forum_collection, forumFollowResult.getFollows());
        lvForumCollection.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
        dealShowNoCollection(dataAdapter.isEmpty());
    }

    /**
     * Exactly one of the empty panel and the pull container is visible; with an empty list the
     * whole container is hidden, so no pull can start a refresh until onResume runs again.
     */
    private void dealShowNoCollection(boolean isEmpty) {
        if (isEmpty) {
            ViewUtils.setViewVisible(llNoCollection);
            ViewUtils.setViewGone(pullRefreshContainer);
        } else {
            ViewUtils.setViewGone(llNoCollection);
            ViewUtils.setViewVisible(pullRefreshContainer);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The cast holds because the menu comes from a ListView row, whose menu info carries the
        // row position; long-pressing the third row gives position 2.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = info.position;
        switch (item.getItemId()) {
            case UN_COLLECT_ID:
                unCollectForumField(position);
                break;
        }
        return super.onContextItemSelected(item);
    }

    private void unCollectForumField(final int position) {
        // The row and its id are captured before the request starts, so the request and the later
        // removal use the row as it was when the menu opened.
        final ForumFollowResult.ForumField field = (ForumFollowResult.ForumField) lvForumCollection.getItemAtPosition(position);
        final String fieldId = field.getId();
        new LegionAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ForumFollowApi.class).delete(fieldId);
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                // Only the local adapter changes on success, with no refetch; removing the last
                // row switches to the empty panel through dealShowNoCollection.
                dataAdapter.remove(field);
                dataAdapter.notifyDataSetChanged();
                dealShowNoCollection(dataAdapter.isEmpty());
                toast("取消收藏成功！");
            }
        }.execute();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means that, after returning from KnowledgeDetailActivity, rows
        // are rendered again with the read state saved by onListItemlick.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Renders each ForumField as a row of resourceId with its title and either its content or a
     * fixed update notice with a marker.
     */
    public class CollectAdapter extends ArrayAdapter<ForumFollowResult.ForumField> {
        private int resourceId;
        public CollectAdapter(Context context, int textViewResourceId, List<ForumFollowResult.ForumField> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
        }
        @Override
        public View getView(int position, View convertView,ViewGroup parent) {
            ForumFollowResult.ForumField forumField = getItem(position);
            // Each call inflates a fresh row into a new FrameLayout; attaching to it makes the row
            // its child, so the lookups below search the row.
            FrameLayout view = new FrameLayout(getContext());
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi.inflate(resourceId, view, true);
            TextView tvFieldName = (TextView) view.findViewById(R.id.tv_field_name);
            TextView tvFieldContent = (TextView) view.findViewById(R.id.tv_field_content);
            ImageView ivIcNew = (ImageView) view.findViewById(R.id.iv_ic_new);
            tvFieldName.setText(forumField.getTitle());
            // The marker and notice appear only when the field is neither reported as newly
            // collected nor recorded as read for its current update time.
            if (!accountDataProvider.isNewCollectedField(forumField.getId())
                    && !accountDataProvider.hasReadField(forumField.getId(), forumField.getUpdateTime())) {
                ViewUtils.setViewVisible(ivIcNew);
                tvFieldContent.setText("有新的案例更新，点击查看");
            } else {
                ViewUtils.setViewInVisible(ivIcNew);
                tvFieldContent.setText(forumField.getContent());
            }
            return view;
        }
    }

    @OnItemClick(R.id.lv_forum_collection)
    public void onListItemlick(ListView listView, View view, int position, long id) {
        ForumFollowResult.ForumField forumField = (ForumFollowResult.ForumField) listView.getAdapter().getItem(position);
        // The read record is saved with the row's update time, the same pair getView later passes
        // to hasReadField.
        accountDataProvider.saveReadFieldState(forumField.getId(), forumField.getUpdateTime());
        Context context = getContext();
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        // The detail screen receives the id as an int, so Integer.parseInt throws
        // NumberFormatException for a non-numeric id string; "42" is sent as 42.
        intent.putExtra("field_id", Integer.parseInt(forumField.getId()));
        intent.putExtra("field_title", forumField.getTitle());
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_explore_knowledge)
    public void toKnowledge() {
        Context context = getContext();
        Intent intent = new Intent(context, KnowledgeExploreActivity.class);
        context.startActivity(intent);
    }

}
