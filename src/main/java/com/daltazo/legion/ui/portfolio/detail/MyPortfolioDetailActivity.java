/*
 * Shows the detail of the portfolio named by the portfolioId intent extra, filling four fragments
 * from the layout and a cash bar with the result of one server request. onCreate reads the extras
 * and looks up the fragments. onResume starts the request, so the data is fetched again each time
 * the screen returns to the foreground. The loaded result is kept in portfolioModel, and the
 * editor button reads it to start the editing screen.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ExpertApi;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.widget.LegionCashBar;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.ui.portfolio.PortfolioEditorActivity;

import javax.inject.Inject;

public class MyPortfolioDetailActivity extends LegionActivity {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @Bind(R.id.ln_cash_bar_parent)

    LegionCashBar lnCashBarParent;
    private PortfolioDetailHeaderView headerView;

    private PortfolioDetailUserInfoView userInfoView;

    private PortfolioDetailPositionView positionView;

    private PortfolioPlacementView placementView;

    private String portfolioId;

    /**
     * Null until the first request succeeds; editor ignores clicks until then.
     */
    private ExpertDetailResult portfolioModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_portfolio_detail);

        // The title from the intent shows only until onSuccess replaces it with the loaded
        // portfolio name.
        setTitle(obtainRequestParam("title"));

        portfolioId = obtainRequestParam("portfolioId");

        initComponentView();

    }

    /**
     * Must run after setContentView, which creates these fragments from the layout.
     */
    private void initComponentView(){
        headerView = (PortfolioDetailHeaderView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_header);
        userInfoView = (PortfolioDetailUserInfoView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_user_info);
        positionView = (PortfolioDetailPositionView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_position);
        placementView = (PortfolioPlacementView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_placement);
    }

    /**
     * Returns null when the intent carries no such extra.
     */
    private String obtainRequestParam(String paramKey){
        return getIntent().getStringExtra(paramKey);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than in onCreate also refreshes the screen after returning from
        // another activity, such as the editor.
        loadData(portfolioId);
    }

    private void loadData(final String portfolioId){
        // Shown here and hidden again in onFinally of the task below.
        LegionProgress.show(getSupportFragmentManager());

        new SessionIllegalAsyncTask<ExpertDetailResult>(){

            @Override
            public ExpertDetailResult call() throws Exception {
               // Fetches the detail through the ExpertApi interface obtained from the gateway's
               // delegate.
               return legionHttpOutboundGateway.delegate(ExpertApi.class).get_portfolioDetail(portfolioId);
            }
            @Override
            protected void onSuccess(ExpertDetailResult portfolio) throws Exception {
                super.onSuccess(portfolio);

                setTitle(portfolio.getPortfolioName());

                // Stored so that editor can pass this portfolio's price and name to the editing
                // screen.
                portfolioModel = portfolio;

                bindPortfolioDataToView(portfolio);
                positionView.bindPositionDataToView(portfolio.getPositions());

                placementView.bindCancelPlacement(portfolio.getPlacements());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void bindPortfolioDataToView(ExpertDetailResult portfolio){
        headerView.bindData(portfolio);
        userInfoView.bindData(portfolio);

        lnCashBarParent.setCashValue(portfolio.getCashValue());
        lnCashBarParent.setTotalAsset(portfolio.getTotalAsset());
    }

    @OnClick(R.id.bt_editor)
    public void editor(View view){
        // Clicks before the first successful load do nothing, since there is no price or name to
        // pass yet.
        if (portfolioModel == null) {
            return;
        }
        // The editor receives the id, the portfolio's price as amount and its name as desc.
        Intent intent = new Intent(this, PortfolioEditorActivity.class);
        intent.putExtra("portfolioId", portfolioId);
        intent.putExtra("amount", portfolioModel.getPrice());
        intent.putExtra("desc", portfolioModel.getName());
        startActivity(intent);
    }
}
