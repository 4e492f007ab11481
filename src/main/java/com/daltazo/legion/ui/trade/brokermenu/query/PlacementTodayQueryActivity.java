/*
 * Shows today's placements for the current trade account in a list. onCreate sets up the screen
 * and starts an async task. The task fetches the list using the account's trading id, and the
 * injected gateway and account provider must already be set when it runs. On success the task
 * builds a fresh adapter, attaches it and fills it. Each row is drawn by the nested ViewHolder,
 * which inflates and binds the row layout and then copies one item's fields into its views. On
 * failure the exception message is shown as a toast.
 */
package com.daltazo.legion.ui.trade.brokermenu.query;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.PortfolioPositionHistoryResult;
import com.daltazo.legion.http.apis.legion.trade.Placement;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.widget.mywidget.XListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class PlacementTodayQueryActivity extends LegionActivity {


    /**
     * This field is null until the view binder runs, so onCreate can use it only after
     * setContentView.
     */
    @Bind(R.id.xlv_placement_query_today)
    XListView mXlvPlacementQueryToday;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placement_today_query);
        setTitle("今日委托");
        // A single request returns the whole day's placements, so the list does not offer paging
        // on pull-up.
        mXlvPlacementQueryToday.setPullLoadEnable(false);

        new LegionAsyncTask<List<PortfolioPositionHistoryResult.Item>>(){

            @Override
            public List<PortfolioPositionHistoryResult.Item> call() throws Exception {
                // The query is keyed by the trading id of the account that getActualTradeAccount
                // returns.
                return legionHttpOutboundGateway.delegate(Placement.class).todayQuery(tradeAccountDataProvider.getActualTradeAccount().getTradingId());
            }

            @Override
            protected void onSuccess(List<PortfolioPositionHistoryResult.Item> result) throws Exception {
                super.onSuccess(result);
                ListViewDataAdapter<PortfolioPositionHistoryResult.Item> listViewDataAdapter = new ListViewDataAdapter<>();
                // The adapter creates rows from this holder type: createView once per row view,
                // then showData for each item placed in that row.
                listViewDataAdapter.setViewHolderClass(this,ViewHolder.class);
                // The adapter is attached while it is still empty, so the notifyDataSetChanged
                // call after the data is added is what makes the rows appear.
                mXlvPlacementQueryToday.setAdapter(listViewDataAdapter);
                listViewDataAdapter.getDataList().addAll(result);
                listViewDataAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }
        }.execute();

    }

    /**
     * Holds the views of one list row; static, so it does not keep a reference to the activity.
     */
    static class ViewHolder extends ViewHolderBase<PortfolioPositionHistoryResult.Item>{

        @Bind(R.id.iv_action)
        ImageView ivAction;
        @Bind(R.id.tv_stock_name)
        TextView tvStockName;
        @Bind(R.id.tv_change_time)
        TextView tvChangeTime;
        @Bind(R.id.ll_stock_parent)
        LinearLayout llStockParent;
        @Bind(R.id.tv_placement_price)
        TextView tvPlacementPrice;
        @Bind(R.id.tv_placement_quantity)
        TextView tvPlacementQuantity;
        @Bind(R.id.tv_fill_quantity)
        TextView tvFillQuantity;
        @Bind(R.id.tv_fill_price)
        TextView tvFillPrice;
        @Bind(R.id.tv_placement_status)
        TextView tvPlacementStatus;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            // The row is inflated with no parent, so it takes no layout params from the list.
            View itemView = layoutInflater.inflate(R.layout.item_today_plance_query,null);
            // This binds the holder's fields to views inside this row, so each holder writes only
            // to its own row.
            ButterKnife.bind(this,itemView);
            return itemView;
        }

        @Override
        public void showData(int position, PortfolioPositionHistoryResult.Item itemData) {
            // Only the exact string "BUY" picks the buy icon. "SELL", a lowercase "buy" or null
            // all show the sell icon, and TextUtils.equals handles the null without throwing.
            int actionImgResId = TextUtils.equals(itemData.getDirectionType(),"BUY") ? R.drawable.ic_position_buy : R.drawable.ic_position_sell;
            ivAction.setImageResource(actionImgResId);
            tvStockName.setText(itemData.getName());
            tvChangeTime.setText(itemData.getChangeTime());
            tvPlacementPrice.setText(itemData.getPlacementPrice());
            // The quantity is followed by a unit text looked up from the item type; both quantity
            // columns use the same unit for a given type.
            tvPlacementQuantity.setText(itemData.getPlacementQuantity() + MarketDataFormat.getPlacementUnitText(itemData.getType()));
            tvFillQuantity.setText(itemData.getFillQuantity() + MarketDataFormat.getPlacementUnitText(itemData.getType()));
            tvFillPrice.setText(itemData.getFillPrice());
            // The status column shows the item's reject message.
            tvPlacementStatus.setText(itemData.getRejectMessage());
        }
    }
}
