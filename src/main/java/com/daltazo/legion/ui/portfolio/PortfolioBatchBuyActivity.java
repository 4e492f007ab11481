/*
 * Lets the user buy a set of positions as one batch of simulator orders. onCreate fetches the
 * simulator account, and only once it arrives are the intent's positions turned into Stock rows
 * whose starting quantities are sized from available cash. Each row is an inflated item view
 * tagged with its Stock. The total on the next button is recomputed from the rows' text whenever a
 * quantity is edited or a row is deleted. clickNext checks trade permission and cash, builds one
 * PlacementRequest per remaining row and submits them together, returning to MainActivity on
 * success.
 */
package com.daltazo.legion.ui.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.apis.legion.SimulatorPosition;
import com.daltazo.legion.apis.legion.portfolio.ExpertPositionResult;
import com.daltazo.legion.apis.legion.trade.PlacementRequest;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.common.LegionCashBar;
import com.daltazo.legion.ui.common.LegionProgress;
import com.daltazo.legion.ui.trade.TradeActionIndicator;
import com.daltazo.legion.ui.trade.real.Stock;
import com.daltazo.legion.util.BigDecimalConvertUtil;
import com.daltazo.legion.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PortfolioBatchBuyActivity extends LegionActivity {
    @InjectView(R.id.ll_stock_parent) LinearLayout mLLStockParent;
    @InjectView(R.id.btn_next) Button mBtnNext;
    @InjectView(R.id.lc_cash_bar) LegionCashBar mLcCashBar;
    @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject MainTabbarIndicator mainTabbarIndicator;
    @Inject TradeActionIndicator tradeActionIndicator;
    /**
     * The stocks shown as rows; a delete removes one and the whole list is redrawn from what
     * remains.
     */
    private ArrayList<Stock> originalStocks = new ArrayList<Stock>();
    /**
     * Available cash from the simulator account; null until loadCashBarData succeeds, and used
     * both to size quantities and to cap the purchase in clickNext.
     */
    private BigDecimal cashAvaiableValue;
    /**
     * Total cost of all rows as last computed by calcSumAmount from the rows' price and quantity
     * text.
     */
    private BigDecimal sumStockAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_batch_buy);
        setContentView(R.layout.activity_portfolio_batch_buy);
        loadCashBarData();
    }

    private void loadCashBarData() {
        new SessionIllegalAsyncTask<SimulatorPosition>() {
            @Override
            public SimulatorPosition call() throws Exception {
                return legionHttpOutboundGateway.getSimulatorAsset();
            }

            @Override
            protected void onSuccess(SimulatorPosition simulatorPosition)
                    throws Exception {
                super.onSuccess(simulatorPosition);
                cashAvaiableValue = simulatorPosition.getCashAvailable();
                mLcCashBar.setAvailableCashValue(cashAvaiableValue);
                mLcCashBar.setTotalAsset(simulatorPosition.getTotalAsset());
                // Read only after cashAvaiableValue is set above, because convert sizes every
                // quantity from it; the extra under POSITIONS is iterated as ExpertPositionResult
                // items.
                ArrayList parse = (ArrayList) getIntent()
                        .getSerializableExtra(PortfolioConst.POSITIONS);
                originalStocks = convert(parse);
                initStockListView();
            }
        }.execute();
    }

    /**
     * Maps each position to a Stock in the same order; the price is kept as text, "0" when the
     * market price is exactly 0.0 and otherwise the number's string form, e.g. 12.5 becomes
     * "12.5", which getSumStockAmount and clickNext later parse back.
     */
    public ArrayList<Stock> convert(ArrayList<ExpertPositionResult> parse) {
        ArrayList<Stock> stocks = new ArrayList();
        for (ExpertPositionResult one : parse) {
            Stock stock = new Stock();
            stock.setName(one.getName());
            stock.setDailyChange("" + one.getDailyRate());
            stock.setPrice(one.getMarketPrice() == 0.0 ? "0" : ""
                    + one.getMarketPrice());
            stock.setSymbol(one.getSymbol());
            stock.setExchange(one.getExchange());
            stock.setQuantity(getQuantityByWeight(one));
            stocks.add(stock);
        }
        return stocks;
    }

    // according to the server data generate the amount by weight
    private BigDecimal getQuantityByWeight(ExpertPositionResult one) {
        // The weight divided by HUNDRED gives a fraction, cash times that fraction is the amount
        // to spend, and that amount over the market price is the raw quantity before
        // BigDecimalUtil.rounding with HUNDRED; e.g. a fraction of 0.25 of 10000 cash is 2500,
        // which at price 12.5 is 200.
        try {
            BigDecimal serverWeight = new BigDecimal(one.getWeight());
            BigDecimal realWeight = BigDecimalUtil.divide(serverWeight,
                    BigDecimalUtil.HUNDRED);
            BigDecimal priceByWeight = BigDecimalUtil.multiply(cashAvaiableValue, realWeight);
            BigDecimal quantity = BigDecimalUtil.divide(priceByWeight, new BigDecimal(one.getMarketPrice()));
            BigDecimal roundingQuantity = BigDecimalUtil.rounding(
                    quantity, BigDecimalUtil.HUNDRED);
            return roundingQuantity;
        } catch (Exception e) {
        }
        // Any exception thrown in the steps above falls through here, so that position gets
        // HUNDRED as its quantity.
        return BigDecimalUtil.HUNDRED;
    }

    private void initStockListView() {
        // Clearing first keeps rows from being duplicated when this runs again after a delete; the
        // sum is computed after the rows exist because it reads their text.
        mLLStockParent.removeAllViews();
        appendStockListView(originalStocks);
        calcSumAmount();
    }

    private void calcSumAmount() {
        sumStockAmount = getSumStockAmount();
        mBtnNext.setText(getString(R.string.stock_buy_format,
                sumStockAmount.toString()));
    }

    private void appendStockListView(List<Stock> append) {
        for (Stock stock : append) {
            final View view = getLayoutInflater().inflate(
                    R.layout.item_portfolio_batch_buy, null);
            // The Stock tag links the row back to its data; the delete handler and clickNext both
            // read it.
            view.setTag(stock);
            dataToView(view, stock);
            // Listeners are added after dataToView fills the quantity, so that initial setText
            // does not trigger calcSumAmount while the list is half built.
            addLister(view);
            mLLStockParent.addView(view);
        }
    }

    private void addLister(final View view) {
        EditText tvQuantity = (EditText) ButterKnife.findById(view,
                R.id.et_quantity);
        tvQuantity.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                super.onTextChanged(s, start, before, count);
                // Recomputes from every row's text rather than adjusting by this row's change, so
                // the total stays right whichever row was edited.
                calcSumAmount();
            }
        });
        ButterKnife.findById(view, R.id.tv_delete).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes this row's Stock, then rebuilds all rows from originalStocks;
                        // rebuilt rows take their quantities from each Stock, so numbers typed
                        // into other rows are replaced by the stored quantity.
                        originalStocks.remove(view.getTag());
                        initStockListView();
                    }
                });
    }

    /** get the total amount */
    private BigDecimal getSumStockAmount() {
        // Sums price times quantity over the rows currently shown, e.g. rows at 12.5 x 200 and 3 x
        // 100 give 2500 + 300 = 2800; a row with an empty quantity field adds nothing.
        int childCount = mLLStockParent.getChildCount();
        BigDecimal result = BigDecimal.ZERO;
        for (int i = 0; i < childCount; i++) {
            View item = mLLStockParent.getChildAt(i);
            TextView tvOneStockPrice = (TextView) ButterKnife.findById(item,
                    R.id.tv_price);
            String price = tvOneStockPrice.getText().toString();
            TextView tvOneStockQuantity = (TextView) ButterKnife.findById(item,
                    R.id.et_quantity);
            String quantity = tvOneStockQuantity.getText().toString();
            if (!TextUtils.isEmpty(quantity)) {
                BigDecimal bPrice = new BigDecimal(price);
                BigDecimal bQuantity = new BigDecimal(quantity);
                BigDecimal oneAmount = BigDecimalUtil.multiply(bPrice, bQuantity);
                result = BigDecimalUtil.add(result, oneAmount);
            }
        }
        return result;
    }

    private void dataToView(View view, Stock stock) {
        TextView tvSymbol = (TextView) ButterKnife.findById(view,
                R.id.tv_symbol);
        TextView tvPrice = (TextView) ButterKnife.findById(view,
                R.id.tv_price);
        TextView tvName = (TextView) ButterKnife.findById(view,
                R.id.tv_stock_name);
        EditText tvQuantity = (EditText) ButterKnife.findById(view,
                R.id.et_quantity);
        String quantity = BigDecimalConvertUtil.convertBigDecimalToString(stock.getQuantity());
        tvQuantity.setText(quantity);
        // Places the cursor after the prefilled quantity so typing appends to it.
        tvQuantity.setSelection(quantity.length());
        tvName.setText(stock.getName());
        tvPrice.setText(stock.getPrice());
        tvSymbol.setText(stock.getSymbol());
    }

    @OnClick(R.id.btn_next)
    public void clickNext(View v) {
        // Without trade permission the user is sent to the trading home tab and nothing is
        // submitted.
        if (!tradeActionIndicator.isPermission()) {
            mainTabbarIndicator.toTradingHome();
        } else {
            // A total above available cash stops with a fixed message; a total exactly equal to
            // the cash is allowed.
            if (BigDecimalUtil.compareTo(sumStockAmount, cashAvaiableValue) > 0) {
                toast("\u54ce\u5440\uff0c\u94b1\u4e0d\u591f\u5566");
                return;
            }
            int childCount = mLLStockParent.getChildCount();
            final List<PlacementRequest> placementRequests = new ArrayList<PlacementRequest>();
            // Requests follow the rows' on-screen order and use the edited quantity text, not the
            // Stock's stored quantity; the price is the Stock's text parsed back to a double.
            for (int i = 0; i < childCount; i++) {
                View view = mLLStockParent.getChildAt(i);
                Stock stock = (Stock) view.getTag();
                String quantity = ((TextView) ButterKnife.findById(view,
                        R.id.et_quantity)).getText().toString();
                PlacementRequest request = new PlacementRequest();
                request.setQuantity(quantity);
                request.setExchange(stock.getExchange());
                request.setSymbol(stock.getSymbol());
                request.setPrice(Double.valueOf(stock.getPrice()));
                placementRequests.add(request);
            }
            LegionProgress.show(getSupportFragmentManager(),
                    R.string.progress_buy);
            new SessionIllegalAsyncTask<String>() {
                @Override
                public String call() throws Exception {
                    return legionHttpOutboundGateway
                            .simulatorBatchBuy(placementRequests);
                }

                @Override
                protected void onSuccess(String s) throws Exception {
                    super.onSuccess(s);
                    toast("\u59d4\u6258\u6210\u529f");
                    Intent intent = new Intent(PortfolioBatchBuyActivity.this,
                            MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and drops the
                    // screens above it instead of stacking a new one; the changePosition extra
                    // travels with it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("changePosition", true);
                    startActivity(intent);
                }

                @Override
                protected void onException(Exception e)
                        throws RuntimeException {
                    super.onException(e);
                    toast(e.getMessage());
                }

                @Override
                protected void onFinally() throws RuntimeException {
                    super.onFinally();
                    LegionProgress.hide(getSupportFragmentManager());
                }

            }.execute();
        }
    }
}
