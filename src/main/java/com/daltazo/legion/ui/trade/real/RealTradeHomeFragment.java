/*
 * Home screen of the real trading account, built from three child fragments: a header with account
 * totals, a list of cancelable placements and a list of holdings. Each time the fragment resumes,
 * and whenever the refresh button is pressed, it starts three separate background requests through
 * the injected HTTP gateway and hands each result to its own child view. The child references are
 * set in onViewCreated, which runs before onResume starts the loads. Buttons open the broker menu,
 * transfer, buy and sell screens, and tapping a placement opens its cancel detail.
 */
package com.daltazo.legion.ui.trade.real;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.http.apis.legion.trade.CancelablePlacementApi;
import com.daltazo.legion.http.apis.legion.trade.MyPositionApi;
import com.daltazo.legion.http.apis.legion.trade.MyPositionModel;
import com.daltazo.legion.http.apis.legion.trade.PlacementQueryResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.trade.brokermenu.BrokerMenuActivity;
import com.daltazo.legion.ui.trade.brokermenu.transfer.TransferActivity;
import com.daltazo.legion.ui.trade.real.action.StockBuyActivity;
import com.daltazo.legion.ui.trade.real.action.StockSellActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RealTradeHomeFragment extends LegionFragment {
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;
    private RealTradeHomeHeaderView headerView;
    private RealTradePlacementView placementView;
    private RealTradeHomeSecuritiesView securitiesView;

    public RealTradeHomeFragment() {
    }

    /**
     * Holds the latest account result. It starts as an empty SimulatorResult so it is not null
     * before the first load completes.
     */
    private SimulatorResult accountInfo = new SimulatorResult();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent. It must contain the three child fragment
        // containers looked up in onViewCreated and the five buttons bound below.
        return inflater.inflate(R.layout.fragment_trade_binded, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches the five click handlers; onDestroyView undoes this with unbind.
        ButterKnife.bind(this, view);
        // Each child is found by container id in the child fragment manager, and each cast fails
        // if the layout places a different fragment type in that container.
        headerView = (RealTradeHomeHeaderView) getChildFragmentManager().findFragmentById(R.id.fg_real_trade_header);
        placementView = (RealTradePlacementView) getChildFragmentManager().findFragmentById(R.id.fg_real_trade_placement);
        securitiesView = (RealTradeHomeSecuritiesView) getChildFragmentManager().findFragmentById(R.id.fg_real_trade_securities);
        // A tapped cancelable placement opens its detail screen, where it can be cancelled.
        placementView.setCancelPlacementLister(new RealTradePlacementView.CancelPlacementLister() {
            @Override
            public void cancelPlacement(PlacementQueryResult placement) {
                Intent intent = new Intent(getActivity(), CancelablePlacementDetailActivity.class);
                intent.putExtra("data", placement);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_trade_refresh)
    public void refresh() {
        loadDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means account data, placements and holdings refresh after
        // returning from the buy, sell, transfer or cancel screens started here.
        loadDatas();
    }

    /**
     * 加载页面所有数据
     */
    private void loadDatas() {
        // The three requests are independent: none waits for another, and each success callback
        // touches only its own child view.
        addAccountInfo();
        addCancelablePlacements();
        addDefaultPosition();
    }

    private void addAccountInfo() {
        new SessionIllegalAsyncTask<SimulatorResult>() {
            @Override
            public SimulatorResult call() throws Exception {
                // The account summary is fetched with the trading id of the actual trade account
                // supplied by tradeAccountDataProvider.
                return legionHttpOutboundGateway.delegate(MyPositionApi.class)
                        .getPosition(tradeAccountDataProvider.getActualTradeAccount().getTradingId());
            }

            @Override
            protected void onSuccess(SimulatorResult model) throws Exception {
                // The result is stored before the header is updated, so accountInfo always holds
                // the last successful response.
                accountInfo = model;
                super.onSuccess(accountInfo);
                headerView.bindDataToHeaderView(model);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                // Only this request reports failures to the user, by toasting the exception
                // message; the two list loads keep the base task's error handling.
                toast(e.getMessage());
            }
        }.execute();
    }

    @OnClick(R.id.btn_broker_menu)
    public void goToBrokerMenu() {
        startActivity(new Intent(getActivity(), BrokerMenuActivity.class));
    }

    @OnClick(R.id.btn_transfer)
    public void goToTransfer() {
        startActivity(new Intent(getActivity(), TransferActivity.class));
    }

    @OnClick(R.id.btn_stock_buy)
    public void goToStockBuy() {
        Intent intent = new Intent(getActivity(), StockBuyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_stock_sell)
    public void goToStockSell() {
        Intent intent = new Intent(getActivity(), StockSellActivity.class);
        startActivity(intent);
    }

    /**
     * 查询可撤委托
     */
    private void addCancelablePlacements() {
        // Queries the cancelable placements; unlike the account summary request, no trading id is
        // passed.
        new SessionIllegalAsyncTask<List<PlacementQueryResult>>() {
            @Override
            public List<PlacementQueryResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(CancelablePlacementApi.class).getCancelablePlacement();
            }

            @Override
            protected void onSuccess(List<PlacementQueryResult> cancelablePlacementQueryResults) throws Exception {
                super.onSuccess(cancelablePlacementQueryResults);
                placementView.bindCancelPlacement(cancelablePlacementQueryResults);
            }
        }.execute();
    }

    /**
     * 查询默认持仓
     */
    private void addDefaultPosition() {
        new SessionIllegalAsyncTask<List<MyPositionModel.MyPortfolioPositionDetail>>() {
            @Override
            public List<MyPositionModel.MyPortfolioPositionDetail> call() throws Exception {
                // The account's own holdings are the "DEFAULT" portfolio.
                List<MyPositionModel> models = legionHttpOutboundGateway.delegate(MyPositionApi.class).getPosition("DEFAULT");
                // An empty response becomes an empty list, so the holdings view is still bound and
                // cleared. Otherwise only the first model's details are shown.
                return models.isEmpty() ? Collections.<MyPositionModel.MyPortfolioPositionDetail>emptyList() : models.get(0).getDetails();
            }

            @Override
            protected void onSuccess(List<MyPositionModel.MyPortfolioPositionDetail> myPortfolioPositionDetails) throws Exception {
                super.onSuccess(myPortfolioPositionDetails);
                // The holdings view removes its old rows before adding these, so repeated loads do
                // not duplicate entries.
                securitiesView.bindSecuritiesDataToView(myPortfolioPositionDetails);
            }
        }.execute();
    }
}
