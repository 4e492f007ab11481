/*
 * Shows repo products fetched from the server, split into two exchange lists, with a toolbar radio
 * group choosing which list is visible. Loading goes loadData, then the async call, then
 * bindDataToView on success, which rebuilds both lists and the adapter and shows the current tab.
 * shList, szList, dataAdapter and currentIndex are shared by the load path, the tab listener and
 * pull-to-refresh. Tapping a row opens RepoActivity for that row's security id.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.RepoListApi;
import com.daltazo.legion.http.apis.legion.trade.RepoListResult;
import com.daltazo.legion.thirdparty.ultra.PullRefreshContainer;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.util.DecimalUtils;
import com.daltazo.legion.util.Strings;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RepoListActivity extends LegionActivity {


    public static final String ITEM_REPO = "repo";

    /**
     * Set by injection before onCreate runs; the background call in loadData needs it.
     */
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Bind(R.id.mt_bar)
    MarketDataToolBar mtBar;
    @Bind(R.id.lv_list)
    ListView lvList;
    @Bind(R.id.pull_refresh_container)
    PullRefreshContainer pullRefreshContainer;

    /**
     * Both lists are replaced on every successful load, and the adapter only receives their
     * elements through addAll, so clearing the adapter's list never empties these.
     */
    private ArrayList<RepoListResult> shList;
    private ArrayList<RepoListResult> szList;
    private ListViewDataAdapter<RepoListResult> dataAdapter;
    /**
     * Position of the checked toolbar child: 0 selects shList and 1 selects szList. It starts at 0
     * and is kept across reloads, so a refresh stays on the chosen tab.
     */
    private int currentIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repo_list);
        setTitle("逆回购品种");

        // Must run before loadData and the listeners, because they use mtBar, lvList and
        // pullRefreshContainer.
        ButterKnife.bind(this);
        loadData();
        mtBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The position of the checked button among the group's children is used, not its
                // view id. Any index other than 0 or 1 leaves the list unchanged in switchDisplay.
                int index = radioGroup.indexOfChild(ButterKnife.findById(RepoListActivity.this, checkedId));
                currentIndex = index;
                switchDisplay(index);
            }
        });
        addScrollViewLister();
    }


    @OnItemClick(R.id.lv_list)
    public void itemClick(AdapterView<?> parent, final View view, int position, long id) {
        // The row is read from the adapter, so it comes from whichever exchange list is currently
        // shown.
        RepoListResult item = dataAdapter.getItem(position);
        Intent intent = new Intent(this, RepoActivity.class);
        intent.putExtra("securityId", item.getSecurityId());
        startActivity(intent);
    }


    private void addScrollViewLister() {

        pullRefreshContainer.listenRefresh(new PullRefreshContainer.RefreshLister() {
            @Override
            public void onRefreshBegin() {
                loadData();
            }
        });
    }

    /**
     * 切换上证and深证的显示
     */
    private void switchDisplay(int index) {
        // A null adapter means no load has succeeded yet, so a tab change starts a load. Because
        // currentIndex is already updated, bindDataToView will then show the chosen tab.
        if (dataAdapter == null) {
            loadData();
        } else {
            switch (index) {
                case 0:
                    // The adapter's list is cleared and refilled with the selected exchange's
                    // items. notifyDataSetChanged then makes the ListView redraw.
                    dataAdapter.getDataList().clear();
                    dataAdapter.getDataList().addAll(shList);
                    dataAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    dataAdapter.getDataList().clear();
                    dataAdapter.getDataList().addAll(szList);
                    dataAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    public void loadData() {
        // The progress dialog is shown before the task starts and hidden in onFinally, which runs
        // whether the call succeeds or fails.
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<List<RepoListResult>>() {
            @Override
            public List<RepoListResult> call() throws Exception {
                RepoListApi api = legionHttpOutboundGateway.delegate(RepoListApi.class);
                return api.get();
            }

            @Override
            protected void onSuccess(List<RepoListResult> repoListResults) throws Exception {
                super.onSuccess(repoListResults);
                // The view is rebuilt only on success. On failure the previous lists and adapter
                // stay as they were.
                bindDataToView(repoListResults);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
                // Also runs for loads that were not started by a pull, such as the first load or a
                // tab switch.
                pullRefreshContainer.refreshComplete();
            }
        }.execute();

    }

    /**
     * Each load rebuilds both lists and the adapter, then shows the currently checked tab.
     */
    private void bindDataToView(List<RepoListResult> repoListResults) {

        szList = getList(repoListResults, RepoUtils.REPO_EXCHANGE_SZ);
        shList = getList(repoListResults, RepoUtils.REPO_EXCHANGE_SH);

        // A new adapter starts with an empty list. switchDisplay fills it after it is attached.
        dataAdapter = new ListViewDataAdapter<>();
        dataAdapter.setViewHolderClass(this, ViewHolder.class);
        lvList.setAdapter(dataAdapter);

        switchDisplay(currentIndex);


    }

    /**
     * Keeps items whose exchange matches ignoring case, in their original order, and returns them
     * in a new list. For example, items with exchange "SZ" and "sz" both go to the sz list, while
     * an item with any other exchange appears in neither list.
     */
    private ArrayList<RepoListResult> getList(List<RepoListResult> repoListResults, final String exchange) {
        Iterable<RepoListResult> szRepo = Iterables.filter(repoListResults, new Predicate<RepoListResult>() {
            @Override
            public boolean apply(RepoListResult input) {
                return Strings.equalsIgnoreCase(input.getExchange(), exchange);
            }
        });
        return Lists.newArrayList(szRepo);
    }


    /**
     * createView inflates the repo row layout and binds the four fields. showData then writes one
     * RepoListResult into them.
     */
    class ViewHolder extends ViewHolderBase<RepoListResult> {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_symbol)
        TextView tvSymbol;
        @Bind(R.id.tv_interest_rate)
        TextView tvInterestRate;
        @Bind(R.id.tv_interest)
        TextView tvInterest;


        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.item_repo, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, RepoListResult itemData) {
            tvName.setText(itemData.getName());
            tvSymbol.setText(itemData.getSymbol());
            // The interest rate is formatted by DecimalUtils.formatDouble with 3 as its second
            // argument and has "%" appended. The interest on the next line uses 4 and has no
            // suffix.
            tvInterestRate.setText(DecimalUtils.formatDouble(itemData.getInterestRate(), 3) + "%");
            tvInterest.setText(String.valueOf(DecimalUtils.formatDouble(itemData.getInterest(), 4)));
        }
    }

}
