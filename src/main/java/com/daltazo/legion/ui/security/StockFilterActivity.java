/*
 * Lets the user search stocks by symbol and pick one. On create it reads favourite security ids
 * from the launching intent, shows the stored search history and opens a custom keyboard after a
 * short delay; each text change runs a background market-data query whose result replaces the
 * list. Tapping a row records it in history, opens its market data page and finishes, while back
 * sets result code 11 with the stocks held in stockMap. Each row shows an add or ok button from
 * the favourite list, and its click calls the favourite add or delete API and updates that list on
 * success.
 */
package com.daltazo.legion.ui.security;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.daltazo.legion.R;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.dataprovider.SearchStockHisrotyProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.favourite.SecurityFavouriteApi;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.util.SafeAsyncTask;
import com.daltazo.view.ViewUtils;
import com.daltazo.widget.mywidget.ClearEditText;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 股票过滤页
 */
public class StockFilterActivity extends LegionActivity {

    @Inject
    MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;
    
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    
    @Inject
    SearchStockHisrotyProvider searchStockHisrotyProvider;

    @Inject
    PopSecurityKeyBoard popSecurityKeyBoard;

    @Bind(R.id.et_stock_symbol)
    ClearEditText mEtStockSymbol;
    @Bind(R.id.list_filter_stocks)
    ListView mListFilterStocks;
    ListViewDataAdapter<Stock> adapter;

    /**
     * Stocks opened from this screen, keyed by name, so a later stock with the same name replaces
     * an earlier one; backData sends the values to the caller.
     */
    private HashMap<String, Stock> stockMap = new HashMap<>();
    
    /**
     * Favourite security ids from the intent, in reversed order; rows test membership here and
     * successful add or delete calls update it.
     */
    private ArrayList<String> favoriteStockListReverse = new ArrayList<>();

    /**
     * Sent by backData; it is 11, not Activity.RESULT_OK (-1), so callers must compare against
     * this constant.
     */
    public static final int RESULT_OK = 11;
    /**
     * Passed to ViewUtils.increaseHitRectBy for each row's favourite button.
     */
    public static final int EXPAND_CLICK_DP = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_filter_layout);
        setTitle(R.string.title_stock_filter);
        
        Intent intent = getIntent();
        // Read before any row is shown, because showData checks each stock against this list.
        setFavorityStockSecurityList(intent);

        // From here on, each edit of the symbol field starts a new query through loadData.
        addTextChangeLister();
        ArrayList<Stock> stocks = searchStockHisrotyProvider.getSearchHisrotyStock();
        // Starts the list with search history, empty when there is none.
        bindAdapter(stocks);

        getSystemBarHeight();
        // The keyboard opens 200 ms later and the bar height is measured inside the runnable, so
        // it reads the visible frame then rather than in onCreate, when the decor view may not be
        // laid out yet.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                popSecurityKeyBoard.showKeyBoard(mEtStockSymbol, getSystemBarHeight());

            }

        }, 200L);
    }
    /**
     * Gap between the decor view's height and the bottom of its visible frame; for example a 1920
     * px view whose visible frame ends at 1776 gives 144.
     */
    private int getSystemBarHeight(){
        Rect rect=new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //获取view高度;
        int winHeight=getWindow().getDecorView().getHeight();
        return  winHeight-rect.bottom;
    }
    /**
     * Reverses in place the list taken from the intent extra.
     */
    private void setFavorityStockSecurityList(Intent intent) {
        favoriteStockListReverse = intent.getStringArrayListExtra("favorite_stock_list");
        Collections.reverse(favoriteStockListReverse);
    }

    private void addTextChangeLister() {
        mEtStockSymbol.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loadData();
            }
        });
    }
    /**
     * Focuses the field and shows the custom keyboard; returning true keeps the edit text's own
     * onTouchEvent from running.
     */
    @OnTouch(R.id.et_stock_symbol)
    public boolean onTouch(){
        mEtStockSymbol.requestFocusFromTouch();
        popSecurityKeyBoard.showKeyBoard(mEtStockSymbol, getSystemBarHeight());
        return true;
    }

    /**
     * Takes the stock at the tapped position, saves it to search history, opens its market data
     * page and finishes without setting a result.
     */
    @OnItemClick(R.id.list_filter_stocks)
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        updateLocalFavouriteStock((Stock) item);
        toSecurityActivity((Stock) item);
        finish();
    }

    public void updateLocalFavouriteStock(Stock item) {
        searchStockHisrotyProvider.updateSearchStockHisroty(item);
    }

    /**
     * The text is read when call runs on the background thread; overlapping queries each rebind
     * the list on success, so the last one to succeed decides what is shown.
     */
    private void loadData() {
        new SafeAsyncTask<List<Stock>>() {
            public List<Stock> call() throws Exception {
                List<Stock> stockList = marketDataHttpOutboundGateway.queryStock(mEtStockSymbol
                        .getText().toString());
                return stockList;
            }

            @Override
            protected void onSuccess(List<Stock> stockList) throws Exception {
                super.onSuccess(stockList);
                bindAdapter(stockList);
            }
        }.execute();
    }

    private void bindAdapter(List<Stock> stocks) {
        // A null or empty result empties the list, so a search with no match shows no old rows.
        if (stocks == null)
            stocks = new ArrayList<Stock>();

        // A fresh adapter on each call, so rows from an earlier search never remain.
        adapter = new ListViewDataAdapter<Stock>();
        adapter.setViewHolderClass(this, ViewHolder.class);
        adapter.getDataList().addAll(stocks);
        mListFilterStocks.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears stored history and, if the list has rows, the visible list too, even when those rows
     * are search results rather than history.
     */
    @OnClick(R.id.tv_empty_search_history)
    public void emptySearchHistory() {
        searchStockHisrotyProvider.emptySearchStockHisroty();

        if (adapter != null && !adapter.getDataList().isEmpty()) {
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void toSecurityActivity(Stock stock) {
        // Recorded before launching so backData can return it.
        stockMap.put(stock.getName(), stock);
        MarketdataLauncher.launch(StockFilterActivity.this, stock);
        if (popSecurityKeyBoard.isShowing())
            popSecurityKeyBoard.hideCustomKeyBoard();
    }

    /**
     * On back, sets the result and finishes before super handles the key.
     */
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

    private void backData() {
        Intent intent = new Intent();
        // The raw ArrayList goes in as a Serializable extra, so each Stock in it must be
        // serializable at run time.
        intent.putExtra("stocks", new ArrayList(stockMap.values()));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Row view for one Stock; as an inner class it reads the activity's favourite list and gateway
     * directly.
     */
    class ViewHolder extends ViewHolderBase<Stock> {

        @Bind(R.id.tv_stock_name)
        TextView tvStockName;
        @Bind(R.id.tv_stock_symbol)
        TextView tvStockSymbol;
        @Bind(R.id.tv_add_favourite_stock)
        TextView tvAddFavouriteStock;
        @Bind(R.id.tv_symbol_pinyin)
        TextView tvSymbolPinyin;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            // Inflated with a null root, so layout params from the item XML's root are not
            // applied.
            View view = layoutInflater.inflate(R.layout.item_buy_security_filter, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, final Stock stock) {
            tvStockName.setText(stock.getName());
            tvStockSymbol.setText(stock.getSymbol());
            tvSymbolPinyin.setText(stock.getSymbolPinyin());
            tvAddFavouriteStock.setVisibility(View.VISIBLE);
            tvSymbolPinyin.setVisibility(View.INVISIBLE);

            showAddButton(stock);
            dealAddorRemoveFavorite(stock);
        }

        private void showAddButton(Stock stock) {
            boolean isFavourite = favoriteStockListReverse.contains(stock.getSecurityId());
            if (isFavourite) {
                tvAddFavouriteStock.setBackgroundResource(R.drawable.btn_select_stock_ok);
            } else {
               tvAddFavouriteStock.setBackgroundResource(R.drawable.btn_select_stock_add);
            }
        }

        /**
         * A new listener is set on every showData, so a click always acts on the stock now shown,
         * and favourite state is checked at click time, not bind time.
         */
        private void dealAddorRemoveFavorite(final Stock stock) {
            ViewUtils.increaseHitRectBy(EXPAND_CLICK_DP, tvAddFavouriteStock);
            tvAddFavouriteStock.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    boolean isFavourite = favoriteStockListReverse.contains(stock.getSecurityId());
                    if (isFavourite) {
                        unFavourite(stock);
                    } else {
                        favourite(stock);
                    }
                }
            });
        }
        
        /**
         * The button and the id list change only in onSuccess, after the add call returns.
         */
        private void favourite(final Stock stock) {
            new SafeAsyncTask<EmptyResult>() {
                public EmptyResult call() throws Exception {
                    legionHttpOutboundGateway.delegate(SecurityFavouriteApi.class).add(
                            stock.getSecurityId());
                    return new EmptyResult();
                }

                @Override
                protected void onSuccess(EmptyResult emptyResult) throws Exception {
                    super.onSuccess(emptyResult);
                    tvAddFavouriteStock.setBackgroundResource(R.drawable.btn_select_stock_ok);
                    favoriteStockListReverse.add(stock.getSecurityId());
                    toast(getString(R.string.add_favorite_security_success));
                }
            }.execute();
        }
        
        /**
         * remove drops the one matching id, since favourite adds an id only when it is absent.
         */
        private void unFavourite(final Stock stock) {
            new SafeAsyncTask<EmptyResult>() {
                public EmptyResult call() throws Exception {
                    legionHttpOutboundGateway.delegate(SecurityFavouriteApi.class).delete(
                            stock.getSecurityId());
                    return new EmptyResult();
                }

                @Override
                protected void onSuccess(EmptyResult emptyResult) throws Exception {
                    super.onSuccess(emptyResult);
                    tvAddFavouriteStock.setBackgroundResource(R.drawable.btn_select_stock_add);
                    favoriteStockListReverse.remove(stock.getSecurityId());
                    toast(getString(R.string.delete_favorite_security_success));
                }
            }.execute();
        }
    }
}
