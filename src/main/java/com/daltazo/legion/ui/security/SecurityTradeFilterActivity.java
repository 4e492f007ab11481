/*
 * Lets the user search securities by symbol and sends the picked ones back to the screen that
 * started it. Each text change in the symbol field runs a query through the market data gateway.
 * The result list is then rebuilt with an add button per row, and each button's state comes from
 * stockMap. Picking a stock, by row or by button, records it in stockMap and ends the screen.
 * Backing out also ends it, and both paths return stockMap's contents with result code 11.
 */
package com.daltazo.legion.ui.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.widget.LegionCashBar;
import com.daltazo.legion.util.SafeAsyncTask;
import com.daltazo.widget.mywidget.ClearEditText;
import com.mobsandgeeks.adapters.InstantAdapter;
import com.mobsandgeeks.adapters.ViewHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SecurityTradeFilterActivity extends LegionActivity {

    @Bind(R.id.et_stock_symbol)
    ClearEditText mEtStockSymbol;
    @Bind(R.id.list_filter_stocks)
    ListView mListFilterStocks;
    @Bind(R.id.lc_cash_bar)
    LegionCashBar lcCashBar;

    /**
     * Picked stocks keyed by name, so a second pick with the same name replaces the first; the map
     * starts empty for each activity and is never cleared.
     */
    private HashMap<String, Stock> stockMap = new HashMap<>();

    @Inject
    MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;
    @Inject
    PopSecurityKeyBoard popCustomKeyBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_security_trade_filter_layout);
        setTitle(getIntent().getStringExtra("title"));
        // The bound views must exist by now, because both calls below use them.
        addTextChangeLister();
        addCashbarData();
    }

    private void addTextChangeLister() {
        mEtStockSymbol.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new query; only results for the text still in the
                // field fill the list.
                loadData();
            }
        });
    }

    @OnTouch(R.id.et_stock_symbol)
    public boolean onTouch() {
        // Returning true consumes the touch, so the field's own touch handling does not run; focus
        // is taken here instead and the custom keyboard is shown.
        mEtStockSymbol.requestFocusFromTouch();
        popCustomKeyBoard.showKeyBoard(mEtStockSymbol, 0);
        return true;
    }


    @OnItemClick(R.id.list_filter_stocks)
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        // The row's add button is looked up so select can mark it as chosen, the same as a click
        // on the button itself.
        select((Stock) item, view.findViewById(R.id.btn_add));
    }

    private void loadData() {
        final String query = mEtStockSymbol.getText().toString();
        new SafeAsyncTask<List<Stock>>() {
            @Override
            public List<Stock> call() throws Exception {
                return marketDataHttpOutboundGateway.queryTradeSecurity(query);
            }

            @Override
            protected void onSuccess(List<Stock> stocks) throws Exception {
                super.onSuccess(stocks);
                // For example, if 6 and then 60 is typed and the reply for 6 arrives last, 6 no
                // longer equals 60 and that reply is dropped.
                if (query.equals(mEtStockSymbol.getText().toString())) {
                    bindAdapter(stocks);
                }
            }
        }.execute();
    }

    private void bindAdapter(List<Stock> stocks) {
        InstantAdapter<Stock> adapter = new InstantAdapter<Stock>(this, R.layout.stock_filter_item, Stock.class, stocks);
        mListFilterStocks.setAdapter(adapter);
        adapter.setViewHandler(R.id.btn_add, new ViewHandler<Stock>() {
            @Override
            public void handleView(ListAdapter adapter, final View parent, final View view, Stock instance, int position) {
                TextView textView = (TextView) view;
                // Both branches set the enabled state and the background, so a reused row never
                // keeps the look of the stock it showed before.
                if (stockMap.get(instance.getName()) != null) {
                    view.setEnabled(false);
                    view.setBackgroundResource(R.drawable.btn_select_stock_ok);
                } else {
                    view.setEnabled(true);
                    view.setBackgroundResource(R.drawable.btn_select_stock_plus);
                }
                // The tag is reset on every bind, so a click on a reused button selects the stock
                // its row now shows.
                view.setTag(instance);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Stock stock = (Stock) v.getTag();
                        select(stock, view);
                    }
                });
            }
        });
        // ui/trade/Stock carries no InstantText annotations, so the code and name cells are
        // filled here.
        adapter.setViewHandler(R.id.tv_stock_code_value, new ViewHandler<Stock>() {
            @Override
            public void handleView(ListAdapter adapter, View parent, View view, Stock instance, int position) {
                ((TextView) view).setText(instance.getSymbol());
            }
        });
        adapter.setViewHandler(R.id.tv_stock_name_value, new ViewHandler<Stock>() {
            @Override
            public void handleView(ListAdapter adapter, View parent, View view, Stock instance, int position) {
                ((TextView) view).setText(instance.getName());
            }
        });
    }

    private void select(Stock stock, View view) {
        // The pick is stored before backData copies the map, so the returned list includes it.
        stockMap.put(stock.getName(), stock);
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.btn_select_stock_ok);
        backData();
        popCustomKeyBoard.hideCustomKeyBoard();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backData();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onBackKey() {
        backData();
    }

    private void addCashbarData() {
        BigDecimal availableCash = (BigDecimal) getIntent().getSerializableExtra("__cash_rate__");
        BigDecimal totaAsset = (BigDecimal) getIntent().getSerializableExtra("__market_value__");
        // Both values are shown only when the available cash extra is present; the total asset is
        // passed as found, even if it is absent.
        if (availableCash != null) {
            lcCashBar.setAvailableCashValue(availableCash);
            lcCashBar.setTotalAsset(totaAsset);
        }
    }

    private void backData() {
        Intent intent = new Intent();
        // The values are copied into an ArrayList so the picks travel as a Serializable extra;
        // with no picks the list is empty.
        intent.putExtra("stocks", new ArrayList<Stock>(stockMap.values()));
        setResult(11, intent);
        finish();
        overridePendingTransition(0, 0);
    }
}
