/*
 * Runs the simulated-trading home screen: a pull-to-refresh scroll view that hosts three child
 * fragments for the header figures, the held securities and the open placements. Each load fetches
 * one SimulatorResult from SimulatorApi and passes its parts to the three children. A load starts
 * on resume while the fragment is visible, each time it becomes visible, on pull-to-refresh and
 * after a confirmed cancel. The placement child calls back into cancelPlacement, which asks for
 * confirmation and then cancels on the server. Click handlers open the history, web-page, buy,
 * sell and portfolio-detail screens; two of them pass along the portfolioId saved by the latest
 * load.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.ServerAddress;
import com.daltazo.legion.http.apis.legion.SimulatorApi;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.UIUtils;
import com.daltazo.legion.ui.expert.ExpertHistoryActivity;
import com.daltazo.legion.ui.portfolio.detail.MyPortfolioDetailActivity;
import com.daltazo.legion.ui.trade.simulator.action.SimulatorBuyActivity;
import com.daltazo.legion.ui.trade.simulator.action.SimulatorSellActivity;
import com.daltazo.legion.ui.web.LegionWebView;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.util.BigDecimalUtil;
import com.daltazo.widget.mywidget.XScrollView;

import javax.inject.Inject;

/**
 * Implementing the listener lets placementView hand a Placement back to this fragment, which then
 * asks the user to confirm the cancel.
 */
public class SimulatorHomeFragment extends LegionFragment implements SimulatorHomePlacementView.CancelPlacementLister {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    Context context;
    @Inject
    UIUtils uiUtils;
    @Inject
    AccountDataProvider accountDataProvider;
    @Bind(R.id.slv_parent)
    XScrollView slvParent;
    @Bind(R.id.tv_manager_portfolio)
    TextView managerPortfolio;
    private String portfolioId;
    private SimulatorHomeHeaderView headerView;
    /**
     * Both child references are assigned only in onViewCreated, so they are null before it runs;
     * loadDatas dereferences them in onSuccess.
     */
    SimulatorHomePlacementView placementView;
    SimulatorHomeSecuritiesView securitiesView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_simulator_home, null);
        View contentView = inflater.inflate(R.layout.layout_simulator_home_content, null);
        // This local shadows the slvParent field, because the field is filled only by the bind
        // call a few lines below.
        XScrollView slvParent = ButterKnife.findById(mView, R.id.slv_parent);
        // This must run before ButterKnife.bind, so that ids living in the content layout are
        // part of mView's tree when the required views are looked up.
        slvParent.setContentView(contentView);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each child is found by its fragment id in the inflated layouts; if an id is missing the
        // result is null, and a fragment of another type makes the cast fail.
        headerView = (SimulatorHomeHeaderView) getChildFragmentManager().findFragmentById(R.id.fg_simulator_header);
        securitiesView = (SimulatorHomeSecuritiesView) getChildFragmentManager().findFragmentById(R.id.fg_simulator_securities);
        placementView = (SimulatorHomePlacementView) getChildFragmentManager().findFragmentById(R.id.fg_simulator_placement);
        // It runs after bind, so the slvParent field is already set when the listener is added.
        addScrollViewLister();
    }

    private void addScrollViewLister() {
        // Only pull-to-refresh is enabled, which is why onLoadMore below does nothing.
        slvParent.setPullLoadEnable(false);
        slvParent.setPullRefreshEnable(true);
        slvParent.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility check keeps a fragment that is resumed but not visible to the user from
        // fetching data.
        if (getUserVisibleHint()) {
            loadDatas();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible it reloads and shows the manager-portfolio link
        // for expert accounts only; for other accounts the link is GONE and takes up no space.
        if (isVisibleToUser) {
            loadDatas();
            if (accountDataProvider.isExpert()) {
                managerPortfolio.setVisibility(View.VISIBLE);
            } else {
                managerPortfolio.setVisibility(View.GONE);
            }
        }
    }

    private void loadDatas() {
        // call fetches the position through the gateway's SimulatorApi delegate. onSuccess passes
        // the result to the three children, and onFinally stops the refresh indicator.
        new SessionIllegalAsyncTask<SimulatorResult>() {
            @Override
            public SimulatorResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(SimulatorApi.class).simulatorPosition();
            }

            @Override
            protected void onSuccess(SimulatorResult simulatorPosition) throws Exception {
                super.onSuccess(simulatorPosition);
                // portfolioId stays null until the first load succeeds, and the history and detail
                // screens receive that null as their extra.
                // The current SimulatorResult names the account's portfolio by its expert id.
                portfolioId = simulatorPosition.getExpertId();
                // headerView ignores the data while it is not added. The cancel listener is set
                // again on every successful load, after the placements are bound.
                headerView.bindDataToHeaderView(simulatorPosition);
                securitiesView.bindSecuritiesDataToView(simulatorPosition.getSecurities());
                placementView.bindCancelPlacement(simulatorPosition.getInProgress());
                placementView.setCancelPlacementLister(SimulatorHomeFragment.this);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // ButterKnife.unbind in onDestroyView nulls slvParent, and a request can finish
                // after the view is gone, so this check avoids dereferencing null.
                if (slvParent != null) {
                    slvParent.stopRefresh();
                }
            }
        }.execute();
    }

    @OnClick(R.id.btn_broker_menu)
    public void goPortfolioHistory() {
        // The portfolio history is ExpertHistoryActivity in this version; it reads the current
        // trade account and ignores the extra.
        Intent intent = new Intent(context, ExpertHistoryActivity.class);
        // The "portfolioId" extra key is the same one created_mock_trade_portfolio passes to the
        // detail screen.
        intent.putExtra("portfolioId", portfolioId);
        startActivity(intent);
    }

    @OnClick(R.id.btn_transfer)
    public void goToTransfer() {
        // Experts once opened a native ranking screen (PortfolioAllTopActivity); none stands in
        // this version, so every account opens the web ranking.
        Intent intent = new Intent(getActivity(), LegionWebViewActivity.class);
        intent.putExtra(LegionWebView.URL, ServerAddress.of("https://api.contest.example/legion/html/contest/toplist.html"));
        startActivity(intent);
    }

    @OnClick(R.id.btn_stock_buy)
    public void goToStockBuy() {
        // The intent is built with the injected Context but started through the fragment, which
        // forwards the call to its host activity.
        Intent intent = new Intent(context, SimulatorBuyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_stock_sell)
    public void goToStockSell() {
        Intent intent = new Intent(context, SimulatorSellActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.tv_manager_portfolio)
    public void created_mock_trade_portfolio() {
        Intent intent = new Intent(context, MyPortfolioDetailActivity.class);
        intent.putExtra("portfolioId", portfolioId);
        startActivity(intent);
    }

    @Override
    public void cancelPlacement(final SimulatorResult.Placement model) {
        DialogFragment dialog = new DialogFragment() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View mView = inflater.inflate(R.layout.dialog_cancel_placement, null);
                TextView tv = ButterKnife.findById(mView, R.id.tv_text);
                // The dialog text is the placement summary built by formatDataStr from the
                // captured model.
                tv.setText(formatDataStr(model));
                mView.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel starts before the dialog closes; doCancel uses the outer
                        // fragment, so the progress indicator and the reload belong to this
                        // screen, not to the dialog.
                        doCancel(model.getPlacementId());
                        dismiss();
                    }
                });
                mView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                return mView;
            }
        };

        // Theme 0 keeps the default theme for the no-title style. Because the dialog is not
        // cancelable, back and outside touches do nothing, and only the two buttons close it.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "cancelAlert");
    }

    /**
     * Fills format_placement_position with an empty first argument, then name, symbol, quantity,
     * trade type name and price. A price that compares equal to zero is replaced by the fixed
     * literal; any other price goes through uiUtils.forma2FractionDigitstNum.
     */
    private String formatDataStr(SimulatorResult.Placement data) {

        return getString(R.string.format_placement_position, "", data.getName(), data.getSymbol(),
                data.getPlacementQuantity(), data.getTradeTypeName(),
                BigDecimalUtil.compareTo(data.getPlacementPrice(), BigDecimalUtil.ZERO) == 0 ? "市价" : uiUtils.forma2FractionDigitstNum(data.getPlacementPrice()));
    }

    private void doCancel(final String placementId) {
        // The progress indicator is shown before the request starts, and the onFinally step of the
        // task hides it.
        LegionProgress.show(getChildFragmentManager(), R.string.progress_cancel);
        new SessionIllegalAsyncTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The API's return value is not used; the task yields true whenever the call
                // returns without throwing.
                legionHttpOutboundGateway.delegate(SimulatorApi.class).cancelPlacement(placementId);
                return true;
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                // A successful cancel fetches the whole position again, so all three children
                // redraw from the server's current state.
                loadDatas();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // hide must use the same child fragment manager that show used a few lines above.
                LegionProgress.hide(getChildFragmentManager());
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind resets the bound fields, nulling slvParent and managerPortfolio; the null check
        // in loadDatas' onFinally relies on this.
        ButterKnife.unbind(this);
    }
}
