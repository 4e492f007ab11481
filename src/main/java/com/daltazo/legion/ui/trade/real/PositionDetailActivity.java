/*
 * Shows one real-account holding and the account's placements of that security, and hands the
 * security on to the buy or sell screen. onCreate reads the row and portfolio id from the intent,
 * fills the holding fields once from that row, then fetches the placements through a background
 * task and rebuilds the list when the result comes back. The row is shared state read by every
 * later step, so it must be set before bindPosition, loadPlacements or openTrade run; when it is
 * missing the screen closes before any of them.
 */
package com.daltazo.legion.ui.trade.real;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.trade.MyPositionModel;
import com.daltazo.legion.http.apis.legion.trade.PlacementQueryResult;
import com.daltazo.legion.http.apis.legion.trade.PositionPlacementApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.trade.real.action.StockBuyActivity;
import com.daltazo.legion.ui.trade.real.action.StockSellActivity;
import com.daltazo.legion.ui.trade.real.action.StockTradeActivity;
import com.daltazo.legion.util.BigDecimalConvertUtil;
import com.daltazo.legion.util.BigDecimalUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * One position of the real account, opened from the position list of the real trade home with
 * the row ("item", a MyPositionModel.MyPortfolioPositionDetail) and its portfolio ("portfolioId").
 * Shows the holding, the account's placements of this security, and leads to buying or selling
 * it.
 */
public class PositionDetailActivity extends LegionActivity {

    /**
     * Intent keys the caller must use: EXTRA_ITEM carries a serializable position row and
     * EXTRA_PORTFOLIO_ID a plain string.
     */
    public static final String EXTRA_ITEM = "item";
    public static final String EXTRA_PORTFOLIO_ID = "portfolioId";

    @Bind(R.id.tv_stock_name)
    TextView tvStockName;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_quantity)
    TextView tvQuantity;
    @Bind(R.id.tv_available_quantity)
    TextView tvAvailableQuantity;
    @Bind(R.id.tv_cost_price)
    TextView tvCostPrice;
    @Bind(R.id.tv_market_price)
    TextView tvMarketPrice;
    @Bind(R.id.tv_market_value)
    TextView tvMarketValue;
    @Bind(R.id.tv_profit)
    TextView tvProfit;
    @Bind(R.id.tv_profit_rate)
    TextView tvProfitRate;
    @Bind(R.id.ll_position_placement_parent)
    LinearLayout llPositionPlacementParent;
    @Bind(R.id.tv_position_placement_empty)
    TextView tvPositionPlacementEmpty;

    /**
     * Injected rather than built here; loadPlacements creates the placement API from it inside the
     * task's call.
     */
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * Set once in onCreate and never reassigned; the header, the placement query and the trade
     * intent all read from it.
     */
    private MyPositionModel.MyPortfolioPositionDetail item;
    /**
     * May be null when the caller leaves the extra out; it is handed to the placement query
     * unchanged.
     */
    private String portfolioId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_detail);
        // getSerializableExtra returns null when the extra is absent, and the check below turns
        // that into finishing the screen.
        item = (MyPositionModel.MyPortfolioPositionDetail) getIntent().getSerializableExtra(EXTRA_ITEM);
        portfolioId = getIntent().getStringExtra(EXTRA_PORTFOLIO_ID);
        if (item == null) {
            // Nothing to show without the row it was opened with.
            finish();
            return;
        }
        setTitle(item.getSecurityName());
        setSubTitle(item.getSymbol());
        // The holding is drawn from the intent row before the request starts, so the header shows
        // at once while placements are still loading.
        bindPosition();
        loadPlacements();
    }

    private void bindPosition() {
        tvStockName.setText(item.getSecurityName());
        tvSymbol.setText(item.getSymbol());
        // Share counts go through the 0-scale converter and money values through the 2-scale one.
        tvQuantity.setText(BigDecimalConvertUtil.to0ScaleString(item.getPositionAmount()));
        tvAvailableQuantity.setText(BigDecimalConvertUtil.to0ScaleString(item.getCanSellAmount()));
        tvCostPrice.setText(BigDecimalConvertUtil.to2ScaleString(item.getCostPrice()));
        tvMarketPrice.setText(BigDecimalConvertUtil.to2ScaleString(item.getMarketPrice()));
        tvMarketValue.setText(BigDecimalConvertUtil.to2ScaleString(item.getMarketValue()));
        // A null profit or profit rate is replaced by zero before formatting, and the rate's text
        // gets a trailing percent sign.
        tvProfit.setText(BigDecimalConvertUtil.to2ScaleString(item.getProfit() == null ? BigDecimalUtil.ZERO : item.getProfit()));
        tvProfitRate.setText(BigDecimalConvertUtil.to2ScaleString(item.getProfitRate() == null ? BigDecimalUtil.ZERO : item.getProfitRate()) + "%");
        // Red for a gain, green otherwise, as on the position list.
        int color = getResources().getColor(BigDecimalUtil.compareTo(item.getProfit(), BigDecimalUtil.ZERO) > 0
                ? R.color.security_red : R.color.security_green);
        // Both profit fields get the same color so the amount and the rate always agree; a profit
        // of exactly zero is not a gain and shows green.
        tvProfit.setTextColor(color);
        tvProfitRate.setTextColor(color);
    }

    private void loadPlacements() {
        // call holds the network request; its result goes to onSuccess and a thrown exception to
        // onException, and each override calls super first.
        new SessionIllegalAsyncTask<List<PlacementQueryResult>>() {
            @Override
            public List<PlacementQueryResult> call() throws Exception {
                // The query is keyed by portfolio, symbol and exchange, so the same symbol on
                // another exchange is kept out of this list.
                return legionHttpOutboundGateway.delegate(PositionPlacementApi.class)
                        .getPositionPlacement(portfolioId, item.getSymbol(), item.getExchange());
            }

            @Override
            protected void onSuccess(List<PlacementQueryResult> placements) throws Exception {
                super.onSuccess(placements);
                bindPlacements(placements);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failed load only shows the exception message; bindPlacements is not called, so
                // the list and the empty label stay as they were.
                toast(e.getMessage());
            }
        }.execute();
    }

    /**
     * One line per placement, newest first as sent: direction, quantity, price, status and time.
     */
    private void bindPlacements(List<PlacementQueryResult> placements) {
        // Old rows are removed first so a repeated load replaces the list instead of appending to
        // it.
        llPositionPlacementParent.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (PlacementQueryResult placement : placements) {
            // Inflated with attachToRoot false so the row gets the parent's layout params but is
            // added only by addView below. The price slot shows the market-price label when the
            // placement price compares equal to zero, otherwise the price in the 2-scale format.
            View row = inflater.inflate(R.layout.item_position_placement, llPositionPlacementParent, false);
            ((TextView) row.findViewById(R.id.tv_placement_info)).setText(getString(R.string.format_position_placement,
                    placement.getTradeTypeDisplay(),
                    BigDecimalConvertUtil.to0ScaleString(placement.getPlacementQty()),
                    BigDecimalUtil.compareTo(placement.getPlacementPrice(), BigDecimalUtil.ZERO) == 0
                            ? getString(R.string.label_market_price) : BigDecimalConvertUtil.to2ScaleString(placement.getPlacementPrice())));
            ((TextView) row.findViewById(R.id.tv_placement_status)).setText(placement.getPlacementStatusDisplay());
            ((TextView) row.findViewById(R.id.tv_placement_time)).setText(placement.getCreateTimeDisplay());
            llPositionPlacementParent.addView(row);
        }
        // The empty label is visible only when the server returned no placements; with any rows it
        // is hidden.
        tvPositionPlacementEmpty.setVisibility(placements.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_position_buy)
    public void buy() {
        openTrade(StockBuyActivity.class);
    }

    @OnClick(R.id.btn_position_sell)
    public void sell() {
        openTrade(StockSellActivity.class);
    }

    /**
     * The trade screen starts with this security chosen.
     */
    private void openTrade(Class<? extends StockTradeActivity> screen) {
        // Only the identifying fields of the row are copied into a new Stock; no price or quantity
        // is passed along.
        Stock stock = new Stock();
        stock.setSecurityId(item.getSecurityId());
        stock.setSymbol(item.getSymbol());
        stock.setExchange(item.getExchange());
        stock.setName(item.getSecurityName());
        stock.setType(item.getType());
        Intent intent = new Intent(this, screen);
        // Buy and sell screens both extend StockTradeActivity, so one STOCK_INFO key serves either
        // target.
        intent.putExtra(StockTradeActivity.STOCK_INFO, stock);
        startActivity(intent);
    }
}
