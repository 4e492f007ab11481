/*
 * Base screen for placing a stock order against the real trading account. A SimulatorTradeObserver
 * holds the shared state: the stock, the typed price and quantity, cash, total asset, sellable
 * quantity and market data. It calls update on this activity, which refreshes the views according
 * to the type of object it receives. The text fields push their contents into the observer on
 * every change, and two background requests fill in account cash and the sellable quantity of the
 * chosen stock. Subclasses supply the order call, the available-quantity text and extra view
 * setup, while tradeAction validates the input and asks for confirmation before doTrading runs.
 */
package com.daltazo.legion.ui.trade.real.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionRequestCode;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.SimulatorPosition;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.datasouce.MarketDataService;
import com.daltazo.legion.ui.marketdata.datasouce.StopTimerEvent;
import com.daltazo.legion.ui.security.SecurityTradeFilterActivity;
import com.daltazo.legion.ui.trade.PopTradeKeyBoard;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.trade.simulator.action.SecurityTradeBottomView;
import com.daltazo.legion.ui.trade.simulator.action.SimulatorTradeObserver;
import com.daltazo.legion.ui.widget.LegionCashBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public abstract class StockTradeActivity extends LegionActivity implements Observer {


    /**
     * Intent extra key for a Stock to preselect; obtainSecurityData reads it when the screen
     * opens.
     */
    public static final String STOCK_INFO = "stockInfo";

    @Bind(R.id.et_price)
    protected EditText etPrice;
    @Bind(R.id.et_quantity)
    protected EditText etQuantity;
    @Bind(R.id.tv_amount)
    protected TextView mTvAmount;
    @Bind(R.id.tv_select_stock)
    TextView mTvSymbol;
    @Bind(R.id.lc_cash_bar)
    LegionCashBar mLcCashBar;
    @Bind(R.id.tv_limitDown_price)
    TextView tvLimitDownPrice;
    @Bind(R.id.tv_limitUp_price)
    TextView tvLimitUpPrice;
    @Bind(R.id.tv_available_quantity)
    TextView tvAvailableQuantity;
    @Inject
    PopTradeKeyBoard popSecurityTradeKeyBoard;
    @Inject
    protected LegionHttpOutboundGateway legionHttpOutboundGateway;
    /**
     * Orders go to the real (broker) account.
     */
    @Inject
    protected TradeAccountDataProvider tradeAccountDataProvider;
    protected String priceType = "PRICE_TYPE_PLACEMENT_LIMIT";
    /**
     * Lets market data fill the price and limit fields only once per chosen stock, so later quotes
     * don't overwrite a price the user has edited; bindStock clears it for each new stock.
     */
    private boolean loadFirst = false;

    /**
     * Holds all order state; every view update and input handler reads from or writes to it.
     */
    SimulatorTradeObserver tradeObserver;

    protected SecurityTradeBottomView bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onViewCreate();
        // The observer must exist before the next three steps, because each of them writes to it.
        instanceObserver();
        loadCashBarData();
        obtainSecurityData();
        addTextLister();
    }

    private void instanceObserver() {
        tradeObserver = new SimulatorTradeObserver();
        tradeObserver.addObserver(this);
        update(tradeObserver, null);
    }


    private void addTextLister() {
        etPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Either field changing copies both current texts into the observer, which may
                // receive empty strings.
                autoFill();
            }
        });
        etQuantity.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                autoFill();
            }
        });
    }


    private void autoFill() {
        // Quantity and price are passed as raw text; nothing here parses or checks them.
        tradeObserver.setInputQuantity(etQuantity.getText().toString());
        tradeObserver.setInputPrice(etPrice.getText().toString());
    }


    private void obtainSecurityData() {
        Stock stockInfo = (Stock) getIntent().getSerializableExtra(STOCK_INFO);
        if (stockInfo != null) bindStock(stockInfo);
    }


    private void bindStock(final Stock stockInfo) {
        // Cleared so that the first MarketData notification for this stock fills the price and
        // limits again.
        loadFirst = false;
        tradeObserver.setStock(stockInfo);
        new SessionIllegalAsyncTask<SimulatorResult.Security>() {

            @Override
            public SimulatorResult.Security call() throws Exception {
                // The real account's holding of this security, or null when it holds none.
                int tradingId = tradeAccountDataProvider.getActualTradeAccount().getTradingId();
                // On a background thread, fetches the account's whole real position list and keeps
                // the first entry with the same security id.
                for (SimulatorResult.Security security : legionHttpOutboundGateway.realPosition(tradingId)) {
                    if (TextUtils.equals(security.getSecurityId(), stockInfo.getSecurityId())) {
                        return security;
                    }
                }
                return null;
            }

            @Override
            protected void onSuccess(SimulatorResult.Security security) throws Exception {
                super.onSuccess(security);
                // With no holding the sellable quantity is 0; a holding with 300 sellable shares
                // sets 300.
                tradeObserver.setAvailableSellQuantity(new BigDecimal(security == null ? 0 : security.getCanSellQuantity()));
            }
        }.execute();
    }




    @OnClick(R.id.btn_add)
    public void priceAdd() {
        // Setting the text fires the price watcher, so the observer receives the stepped price
        // through autoFill.
        etPrice.setText(tradeObserver.addOnePrice());
    }

    @OnClick(R.id.btn_subtract)
    public void priceSubtract() {
        etPrice.setText(tradeObserver.subtractOnePrice());
    }


    @OnClick(R.id.tv_select_stock)
    public void selectStock() {
        // The activity's own Intent object is reused and retargeted, so its existing extras travel
        // along and these new extras also stay on it.
        Intent intent = getIntent();
        intent.setClass(this, SecurityTradeFilterActivity.class);
        intent.putExtra("selectModel", "single");
        intent.putExtra("__cash_rate__", tradeObserver.getCashAvailable());
        intent.putExtra("__market_value__", tradeObserver.getTotalAsset());
        // The title shown in the navigation bar (LegionActivity keeps no copy of it).
        intent.putExtra("title", ((TextView) navBar.findViewById(R.id.tv_title)).getText().toString());
        startActivityForResult(intent, LegionRequestCode.DEFAULT);
        // Passing 0 for both animations makes the switch to the filter screen happen without a
        // transition.
        overridePendingTransition(0, 0);
    }


    /**
     * 拦截触摸事件，弹出交易键盘。
     */
    @OnTouch(R.id.et_quantity)
    public boolean onTouch() {
        // Focus is requested explicitly because returning true below skips the field's normal
        // touch handling, which would otherwise give it focus.
        etQuantity.requestFocusFromTouch();
        popSecurityTradeKeyBoard.showKeyBoard(etQuantity);
        return true;
    }

    @OnClick(R.id.btn_trade_action)
    public void tradeAction() {
        // The checks run in order (quantity present, whole lots of 100, price present, stock
        // chosen), and the first one that fails shows a message and stops.
        String val = tradeObserver.getInputQuantity();
        if (TextUtils.isEmpty(val)) {
            toast("委托数量不能为空");
            return;
        }
        // new BigDecimal throws NumberFormatException if the quantity text is not a number.
        BigDecimal decimal = new BigDecimal(val);

        // intValue drops the fraction before the check. 300 passes, 250 leaves 50 and is rejected,
        // 300.7 becomes 300 and passes, and 0 passes as well.
        if (decimal.intValue() % 100 != 0) {
            toast("委托数量必须是100的整数");
            return;
        }
        String price = tradeObserver.getInputPrice();
        if (TextUtils.isEmpty(price)) {
            toast("请输入价格");
            return;
        }

        if (tradeObserver.getStock() == null) {
            toast("请选择股票");
            return;
        }
        // The order is sent only from the dialog's confirm button, which runs doTrading and then
        // closes the dialog.
        DialogFragment dialogFragment = new DialogFragment() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View inflate = inflater.inflate(R.layout.dialog_security_trade_confirm, null);
                bindDataToView(inflate);
                inflate.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doTrading();
                        dismiss();
                    }
                });
                inflate.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                return inflate;
            }
        };
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Back presses and taps outside don't close the dialog, so only the two buttons can
        // dismiss it.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "stockDialog");
    }


    protected abstract void doTrading();


    protected abstract String getFormatQuantity();


    protected abstract void onViewCreate();


    /**
     * Fills the confirmation dialog from the observer's current values at the moment the dialog is
     * built; subclasses may override it to show more.
     */
    protected void bindDataToView(View inflate) {
        TextView tvSymbol = (TextView) ButterKnife.findById(inflate, R.id.tv_symbol);
        TextView tvName = (TextView) ButterKnife.findById(inflate, R.id.tv_name);
        TextView tvPrice = (TextView) ButterKnife.findById(inflate, R.id.tv_price);
        TextView tvQuantity = (TextView) ButterKnife.findById(inflate, R.id.tv_quantity);
        TextView tvAmount = (TextView) ButterKnife.findById(inflate, R.id.tv_amount);
        tvAmount.setText(tradeObserver.getSpendPrice());
        tvSymbol.setText(tradeObserver.getStock().getSymbol());
        tvName.setText(tradeObserver.getStock().getName());
        tvPrice.setText(tradeObserver.getInputPrice());
        tvQuantity.setText(tradeObserver.getInputQuantity());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the result code this screen accepts from the stock selector; requestCode is not
        // checked. Only the first stock in the list is used, and an empty list changes nothing.
        if (resultCode == 11) {
            ArrayList<Stock> stocks = (ArrayList<Stock>) data.getSerializableExtra("stocks");
            if (stocks.size() != 0) bindStock(stocks.get(0));
        }
    }

    private void loadCashBarData() {
        new SessionIllegalAsyncTask<SimulatorPosition>() {
            @Override
            public SimulatorPosition call() throws Exception {
                // On a background thread, loads account figures for the same real trading account
                // that bindStock uses.
                return legionHttpOutboundGateway.securityAccountInfo(tradeAccountDataProvider.getActualTradeAccount().getTradingId());
            }

            @Override
            protected void onSuccess(SimulatorPosition simulatorPosition) throws Exception {
                super.onSuccess(simulatorPosition);
                tradeObserver.setCashAvailable(simulatorPosition.getCashAvailable());
                tradeObserver.setTotalAsset(simulatorPosition.getTotalAsset());

            }
        }.execute();
    }


    @Override
    public void update(Observable observable, Object data) {
        // Dispatches on the type of data. A Stock refreshes the label and starts market data,
        // MarketData fills prices once, and the observer itself refreshes cash, amount and
        // available quantity. Null matches none of these branches.
        updateStock(data);
        updateMarketView(data);
        if (data instanceof SimulatorTradeObserver) {
            updateCashBar(data);
            // The amount shown is the observer's spend price inserted into a format string
            // resource.
            mTvAmount.setText(getString(R.string.format_stock_sum_price, tradeObserver.getSpendPrice()));
            tvAvailableQuantity.setText(getFormatQuantity());
        }
    }


    private void updateMarketView(Object data) {
        if (data instanceof MarketData && !loadFirst) {
            loadFirst = true;
            // The values are read from the observer, not from the data argument.
            MarketData marketData = tradeObserver.getMarketData();
            tvLimitDownPrice.setText(marketData.getLimitDown());
            tvLimitUpPrice.setText(marketData.getLimitUp());
            etPrice.setText(marketData.getPrice());
            tvAvailableQuantity.setText(getFormatQuantity());
        }
    }

    private void updateCashBar(Object data) {
        mLcCashBar.setTotalAsset(tradeObserver.getTotalAsset());
        mLcCashBar.setAvailableCashValue(tradeObserver.getCashAvailable());
    }

    private void updateStock(Object data) {
        if (data instanceof Stock) {
            // The label shows the name, then five spaces, then the symbol.
            mTvSymbol.setText(tradeObserver.getStock().getName() + "     " + tradeObserver.getStock().getSymbol());
            Intent service = new Intent(this, MarketDataService.class);
            // The service is started again with the new security id each time a stock is chosen.
            service.putExtra("__securityId__", tradeObserver.getStock().getSecurityId());
            startService(service);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This class never stops the market-data service directly; this event is the only stop
        // signal it sends when the screen is destroyed.
        eventBus.post(new StopTimerEvent());
    }
}
