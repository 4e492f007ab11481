/*
 * Lets the user pick a simulated position to sell and returns it to the caller. onCreate shows the
 * cash figures passed in the intent, starts an async request for held securities, and filters the
 * cached list by symbol prefix as the user types. Selecting a row or pressing back finishes the
 * activity with result code 11 and a "stocks" list holding whatever was selected, which is empty
 * if nothing was picked.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.SimulatorApi;
import com.daltazo.legion.http.apis.legion.SimulatorResult.Security;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.widget.LegionCashBar;
import com.daltazo.legion.util.ListUtils;
import com.daltazo.widget.mywidget.ClearEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 模拟卖出
 */
public class SimulatorSellSecurityActivity extends LegionActivity {
    @Bind(R.id.lc_cash_bar)
    LegionCashBar lcCashBar;
    @Bind(R.id.et_stock_symbol)
    ClearEditText etStockSymbol;
    @Bind(R.id.list_filter_stocks)
    ListView listFilterStocks;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * Keyed by stock name, so two selections with the same name keep only the later one.
     */
    private HashMap<String, Stock> stockMap = new HashMap<String, Stock>();
    /**
     * Holds the full list from the last successful load, and the filter always searches this list
     * rather than the rows on screen. It stays empty until the request succeeds, so typing before
     * then shows an empty list.
     */
    private List<Security> securityCache = new ArrayList<Security>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_simulator_security_filter_layout);
        setTitle(getIntent().getStringExtra("title"));

        addCashbarData();
        loadData();
        etStockSymbol.addTextChangedListener(new TextWatcherAdapter() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                List<Security> searchSecurity = new ArrayList<Security>();
                for (Security security : securityCache) {
                    String symbol = security.getSymbol();
                    // The prefix match is case sensitive, and an empty query matches every symbol,
                    // which restores the full list.
                    if (symbol.startsWith(s.toString()))
                        searchSecurity.add(security);
                }

                bindAdapter(searchSecurity);
            }
        });
    }

    private void loadData() {
        new SessionIllegalAsyncTask<List<Security>>() {
            @Override
            public List<Security> call() throws Exception {
                return legionHttpOutboundGateway.delegate(SimulatorApi.class).simulatorPositionSecurity().getSecurities();
            }

            @Override
            protected void onSuccess(List<Security> security) throws Exception {
                super.onSuccess(security);
                // Replaces the cache with the returned list and shows it unfiltered, even if the
                // search field already holds text.
                securityCache = security;
                bindAdapter(security);
            }
        }.execute();
    }


    private void bindAdapter(List<Security> stocks) {
        // The row maps must carry name, symbol and canSellQuantity for display, and itemClick also
        // reads securityId from them.
        List<HashMap<String, Object>> data = ListUtils.beanListToListMap(stocks);

        String[] from = new String[]{"name", "symbol", "canSellQuantity"};
        // The from keys map in order onto the three TextViews of the row layout.
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_simulator_sell_filter_item, from, new int[]{R.id.tv_stock_name, R.id.tv_stock_symbol, R.id.tv_available_sell});
        listFilterStocks.setAdapter(adapter);
    }


    private void select(Stock stock) {
        stockMap.put(stock.getName(), stock);
        backData();
    }


    @SuppressWarnings("unchecked")
    @OnItemClick(R.id.list_filter_stocks)
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // SimpleAdapter returns the row's map, so the position indexes the list currently shown,
        // which may be a filtered subset of the cache.
        HashMap<String, Object> item = (HashMap<String, Object>) parent.getAdapter().getItem(position);
        Stock stock = new Stock();
        stock.setSymbol(item.get("symbol").toString());
        stock.setName(item.get("name").toString());
        // securityId is never displayed, but it must be present in the row map, because calling
        // toString on a missing entry here would fail.
        stock.setSecurityId(item.get("securityId").toString());
        select(stock);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the current selection before the default key handling runs, and backData
        // has already called finish by then.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backData();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backData() {
        Intent intent = new Intent();
        intent.putExtra("stocks", new ArrayList<Stock>(stockMap.values()));
        // Code 11 is set both on selection and on back, so the caller tells the two apart only by
        // whether "stocks" is empty.
        setResult(11, intent);
        finish();
        // Zero animation resources make the close happen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onBackKey() {
        backData();
    }


    @SuppressWarnings({"unchecked"})
    private void addCashbarData() {
        BigDecimal cashRate = (BigDecimal) getIntent().getSerializableExtra("__cash_rate__");
        BigDecimal marketValule = (BigDecimal) getIntent().getSerializableExtra("__market_value__");
        // The bar is filled only when a cash rate was passed; the market value becomes the total
        // asset and may still be null.
        if (cashRate != null) {
            lcCashBar.setAvailableCashValue(cashRate);
            lcCashBar.setTotalAsset(marketValule);
        }
    }
}
