/*
 * Shows the current trading account's position history as an expandable list, with one group per
 * result labelled by its date and that result's items as children. loadData picks the endpoint by
 * account type. On a non-empty result, bindDataToView converts the results into group and child
 * map lists, builds the adapter and opens the first group; an empty result only reveals the
 * empty-state layout. A group click listener changes the arrow icon stored in the clicked group's
 * map.
 */
package com.daltazo.legion.ui.expert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionExpandableListAdapter;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.PortfolioPositionHistoryApi;
import com.daltazo.legion.http.apis.legion.expert.PortfolioPositionHistoryResult;
import com.daltazo.legion.http.apis.legion.trade.Placement;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ExpertHistoryActivity extends LegionActivity {

    @Bind(R.id.eList_portfolio_history)
    ExpandableListView mEListPortfolioHistory;
    @Bind(R.id.ll_empty_portfolio_history)
    LinearLayout llEmptyPortfolioHistory;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_portfolio_history);
        setContentView(R.layout.activity_expert_history);
        // loadData and the click listener below both use the bound views, so binding has to happen
        // first.
        ButterKnife.bind(this);

        loadData();

        mEListPortfolioHistory.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // collapseGroup returns true when the group was expanded and is now collapsed;
                // that result chooses which arrow icon is stored under the image key.
                boolean isCollapse = parent.collapseGroup(groupPosition);
                // The cast holds because convertGroupData fills the adapter with HashMap
                // instances; the icon is changed in the same map the adapter reads.
                HashMap<String, Object> data = (HashMap<String, Object>) parent.getExpandableListAdapter().getGroup(groupPosition);
                if (isCollapse) {
                    data.put("image", R.drawable.ic_position_history_down);
                } else {
                    data.put("image", R.drawable.ic_position_history_up);
                }
                return false;
            }
        });
    }

    private void loadData() {
        new LegionAsyncTask<List<PortfolioPositionHistoryResult>>() {
            @Override
            public List<PortfolioPositionHistoryResult> call() throws Exception {
                // Simulator accounts use a list endpoint that takes no argument, while other
                // accounts query the placement history for the current trading ID; both return the
                // same result type.
                if (tradeAccountDataProvider.isSimulator()) {
                    return legionHttpOutboundGateway.delegate(PortfolioPositionHistoryApi.class).get_list();
                }
                return legionHttpOutboundGateway.delegate(Placement.class).listHistory(tradeAccountDataProvider.current().getTradingId());
            }

            @Override
            protected void onSuccess(List<PortfolioPositionHistoryResult> portfolioPositionHistoryResults) throws Exception {
                super.onSuccess(portfolioPositionHistoryResults);
                // An empty result only shows the empty layout, because convertGroupData and
                // expandGroup(0) both need at least one group.
                if (portfolioPositionHistoryResults.isEmpty()) {
                    llEmptyPortfolioHistory.setVisibility(View.VISIBLE);
                } else {
                    bindDataToView(portfolioPositionHistoryResults);
                }
            }
        }.execute();
    }

    private void bindDataToView(List<PortfolioPositionHistoryResult> portfolioPositionHistoryResults) {
        List<Map<String, Object>> groupData = convertGroupData(portfolioPositionHistoryResults);
        List<List<Map<String, Object>>> childData = convertChildData(portfolioPositionHistoryResults);
        bindAdapter(groupData, childData);

        // Opening group 0 matches the up arrow that convertGroupData gave the first group.
        mEListPortfolioHistory.expandGroup(0);
    }

    private List<Map<String, Object>> convertGroupData(List<PortfolioPositionHistoryResult> portfolioPositionHistoryResults) {
        ArrayList<Map<String, Object>> groupData = new ArrayList<>();
        for (PortfolioPositionHistoryResult portfolioPositionHistoryResult : portfolioPositionHistoryResults) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("date", portfolioPositionHistoryResult.getDate());
            data.put("image", R.drawable.ic_position_history_down);
            groupData.add(data);
        }
        // The list must be non-empty or get(0) throws, which loadData ensures. For example, three
        // results give three maps with the down arrow, and then the first is switched to the up
        // arrow.
        Map<String, Object> map = groupData.get(0);
        map.put("image", R.drawable.ic_position_history_up);
        return groupData;
    }

    private List<List<Map<String, Object>>> convertChildData(List<PortfolioPositionHistoryResult> portfolioPositionHistoryResults) {
        ArrayList<List<Map<String, Object>>> childData = new ArrayList<>();
        // Child lists are built in the same order as the groups, so childData at index i holds the
        // items of group i.
        for (PortfolioPositionHistoryResult model : portfolioPositionHistoryResults) {
            ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
            for (PortfolioPositionHistoryResult.Item item : model.getItems()) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("stockName", item.getName());
                data.put("changeTime", item.getChangeTime());
                // The cost price is formatted with formatFundPrice and then inserted into the
                // format_stock_sum_price string resource.
                data.put("costPrice", getString(R.string.format_stock_sum_price, MarketDataFormat.formatFundPrice(item.getCostPrice())));

                data.put("direction", item.getDirection());
                // Only a direction type exactly equal to BUY gets the buy icon; any other value,
                // including null, gets the sell icon.
                data.put("actionImage",
                        TextUtils.equals(item.getDirectionType(), "BUY") ?
                                R.drawable.ic_position_buy : R.drawable.ic_position_sell);
                // The quantity text is the fill quantity followed directly by the unit text that
                // getPlacementUnitText picks from the item type.
                data.put("fillQuantity", item.getFillQuantity() + MarketDataFormat.getPlacementUnitText(item.getType()));

                arrayList.add(data);
            }
            childData.add(arrayList);
        }
        return childData;
    }

    private void bindAdapter(List<Map<String, Object>> groupData, List<List<Map<String, Object>>> childData) {
        // Keys and view ids match by position. The group's date goes to tv_date and its image to
        // iv_arrow. For children, actionImage goes to iv_action, stockName to tv_stock_name, and
        // so on through fillQuantity to tv_quantity. Changing one array needs the same change in
        // its partner.
        LegionExpandableListAdapter expandableListAdapter = new LegionExpandableListAdapter(
                this,
                groupData,
                R.layout.portfolio_history_parent_item,
                new String[]{"date", "image"},
                new int[]{R.id.tv_date, R.id.iv_arrow},

                childData,
                R.layout.portfolio_history_child_item,
                new String[]{"actionImage", "stockName",
                        "changeTime", "direction", "costPrice", "fillQuantity"},
                new int[]{R.id.iv_action, R.id.tv_stock_name,
                        R.id.tv_change_time, R.id.tv_direction, R.id.tv_cost_price, R.id.tv_quantity}
        );
        mEListPortfolioHistory.setAdapter(expandableListAdapter);
    }
}
