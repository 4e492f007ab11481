/*
 * Shows the user's expert subscription orders. onCreate turns off both pull gestures, starts one
 * fetch through the injected gateway and registers a row click handler. On success, bindAdapter
 * installs an adapter whose ViewHolder renders each order and toggles an empty-state text. A
 * clicked row's order goes to ExpertSubscribeOrderDetailActivity under the extra key "item". The
 * gateway field must already be filled when loadData runs.
 */
package com.daltazo.legion.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribeOrderApi;
import com.daltazo.legion.http.apis.legion.expert.ExpertSubscribeOrderResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.widget.mywidget.XListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

/**
 * 描述：我的-订单页面
 */
public class ExpertSubscribeOrderActivity extends LegionActivity {


    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Bind(R.id.xlv_account)
    XListView xlvAccount;
    @Bind(R.id.tv_order_null)
    TextView tvOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_subscribe_order);
        // Binding must follow setContentView because the bound views come from that layout;
        // xlvAccount and tvOrder are null before it.
        ButterKnife.bind(this);
        setTitle("订单列表");
        xlvAccount.setPullLoadEnable(false);
        xlvAccount.setPullRefreshEnable(false);
        // Data loads only here; with both pull gestures off, the list has no user-driven reload.
        loadData();
        xlvAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the adapter holds ExpertSubscribeOrderResult items, as
                // bindAdapter sets up.
                ExpertSubscribeOrderResult item = (ExpertSubscribeOrderResult)parent.getAdapter().getItem(position);
                Intent intent = new Intent(ExpertSubscribeOrderActivity.this, ExpertSubscribeOrderDetailActivity.class);
                // The detail screen reads this back with getSerializableExtra under the same key,
                // so the two keys must match.
                intent.putExtra("item",item);
                startActivity(intent);
            }
        });
    }

    private void loadData(){
        new LegionAsyncTask<List<ExpertSubscribeOrderResult>>() {
            @Override
            public List<ExpertSubscribeOrderResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(ExpertSubscribeOrderApi.class).get();
            }

            @Override
            protected void onSuccess(List<ExpertSubscribeOrderResult> expertSubscribeOrderResults) throws Exception {
                super.onSuccess(expertSubscribeOrderResults);
                bindAdapter(expertSubscribeOrderResults);
            }
        }.execute();
    }

    private void bindAdapter( List<ExpertSubscribeOrderResult> expertSubscribeOrderResults){
        // Each successful load builds a new adapter, so no earlier rows carry over.
        ListViewDataAdapter<ExpertSubscribeOrderResult> adapter = new ListViewDataAdapter<>();
        adapter.setViewHolderClass(this, ViewHolder.class);
        adapter.getDataList().addAll(expertSubscribeOrderResults);
        // An empty result shows the no-orders text and a non-empty one hides it; the list still
        // gets the adapter in both cases.
        if (adapter.getDataList().size() == 0){
            tvOrder.setVisibility(View.VISIBLE);
        }else {
            tvOrder.setVisibility(View.GONE);
        }
        xlvAccount.setAdapter(adapter);
    }



    static class ViewHolder extends ViewHolderBase<ExpertSubscribeOrderResult> {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_state_name)
        TextView tvStateName;
        @Override
        public View createView(LayoutInflater layoutInflater) {
            // With a null parent, the row's root layout attributes are not applied at inflation.
            View view = layoutInflater.inflate(R.layout.item_expert_subscribe_order_list, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, ExpertSubscribeOrderResult itemData) {
            // Every field is overwritten on each call, so nothing from a previously shown order
            // remains.
            tvCreateTime.setText(itemData.getCreateTime());
            tvName.setText(itemData.getMark());
            tvStateName.setText(itemData.getStateName());
        }

    }


}
