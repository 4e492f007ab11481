/*
 * Lists the subscriptions for the account number in the "dxs_accountno" extra, with
 * pull-to-refresh. loadData requests the page held in the shared page field. Its callbacks replace
 * the list when page is 0 and append to it otherwise, while refresh resets page and load-more
 * advances it. Tapping a row opens ExpertHomeActivity for that row's account number, and
 * ViewHolder draws each row.
 */
package com.daltazo.legion.ui.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribe;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribeListResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.widget.mywidget.XListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class ExpertSubScribeListActivity extends LegionActivity implements XListView.IXListViewListener {
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Bind(R.id.xlv_list)
    XListView lvList;
    private ListViewDataAdapter<ExpertSubscribeListResult> adapter;
    private String accountNo;
    /**
     * A zero-based page index shared by onRefresh, onLoadMore and the load callbacks. It is
     * changed before loadData runs, so the request picks up the new value.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_expert_subscribe_list);
        ButterKnife.bind(this);
        setTitle("跟单列表");
        accountNo = getIntent().getStringExtra("dxs_accountno");
        lvList.setPullRefreshEnable(true);
        // Only pull-to-refresh is turned on here; loading more through this view stays off unless
        // it is enabled elsewhere.
        lvList.setPullLoadEnable(false);
        lvList.setXListViewListener(this);
        loadData();
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the list view's own adapter at the clicked position, not
                // from the adapter field.
                ExpertSubscribeListResult expertSubscribeListResult = (ExpertSubscribeListResult) parent.getAdapter().getItem(position);
                Intent intent = new Intent(ExpertSubScribeListActivity.this, ExpertHomeActivity.class);
                intent.putExtra("dxs_accountno", expertSubscribeListResult.getAccountNo());
                // With FLAG_ACTIVITY_CLEAR_TOP, if an ExpertHomeActivity is already in the task,
                // the activities above it are finished instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
    }

    private void loadData() {
        new LegionAsyncTask<List<ExpertSubscribeListResult>>() {

            @Override
            public List<ExpertSubscribeListResult> call() throws Exception {
                // Asks for the current page with a size of 200, using the values of accountNo and
                // page at the time call runs.
                return legionHttpOutboundGateway.delegate(ExpertSubscribe.class).list(accountNo, page, 200);
            }

            @Override
            protected void onSuccess(List<ExpertSubscribeListResult> expertSubscribeListResults) throws Exception {
                super.onSuccess(expertSubscribeListResults);
                // An empty result leaves the shown list as it is. Only on a later page does it
                // tell the user that there are no more rows.
                if (expertSubscribeListResults.isEmpty()) {
                    if (page != 0) {
                        toast("已经是最后一页了");
                    }
                } else {

                    // The adapter is created on the first non-empty result, so lvList has no
                    // adapter until then.
                    if (adapter == null) {
                        adapter = new ListViewDataAdapter<ExpertSubscribeListResult>();
                        adapter.setViewHolderClass(ExpertSubScribeListActivity.this, ViewHolder.class);
                        lvList.setAdapter(adapter);
                        adapter.getDataList().addAll(expertSubscribeListResults);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Page 0 comes from a refresh, so the old rows are replaced. For example,
                        // after pages 0 and 1 have been shown, a refresh clears both and shows
                        // only the new page 0.
                        if (page == 0) {
                            adapter.getDataList().clear();
                        }

                        adapter.getDataList().addAll(expertSubscribeListResults);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failed load-more gives its page back so the next attempt asks again.
                if (page > 0) {
                    page--;
                }
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Runs after both success and failure, so the refresh and load-more indicators are
                // stopped whichever way the request ends.
                lvList.stopRefresh();
                lvList.stopLoadMore();
            }

        }.execute();
    }

    @Override
    public void onRefresh() {
        // Refresh starts over from page 0, but the rows are cleared only once that page arrives
        // non-empty.
        page = 0;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // page is not rolled back if the next result is empty; a failed request gives it back.
        page++;
        loadData();
    }

    static class ViewHolder extends ViewHolderBase<ExpertSubscribeListResult> {
        @Bind(R.id.iv_portrait)
        ImageView ivPortrait;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_subscribe_expire_date)
        TextView tvSubscribeExpireDate;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            // The row is inflated without a parent, and bind then runs on it, so showData later
            // finds all three views set.
            View view = layoutInflater.inflate(R.layout.item_expert_subscribe_list, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, ExpertSubscribeListResult itemData) {
            // Called for each row as it is shown, filling the views bound in createView. The
            // portrait is drawn through PortraitShapeTransformer.
            tvName.setText(itemData.getUserName());
            tvSubscribeExpireDate.setText(itemData.getExpireDate());
            PortraitShapeTransformer.setPortrait(ivPortrait, itemData.getPortrait());
        }
    }

}
