/*
 * Keeps the history as one JSON array under KEY_SEARCH_HISTORY. Each update reads and parses the
 * whole list, edits it in memory and writes it back. The methods are synchronized so that one
 * read-modify-write is not interleaved with another call on the same instance.
 */
package com.daltazo.legion.dataprovider;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltazo.legion.ui.trade.Stock;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The stocks the user last opened from the stock search, newest first, at most
 * {@link #MAX_HISTORY}, kept as JSON in SharedPreferences.
 */
public class SearchStockHisrotyProvider {

    public static final int MAX_HISTORY = 10;
    static final String KEY_SEARCH_HISTORY = "search_stock_history";

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    public SearchStockHisrotyProvider(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * A new list on each call; empty when there is no history.
     */
    public synchronized ArrayList<Stock> getSearchHisrotyStock() {
        String json = sharedPreferences.getString(KEY_SEARCH_HISTORY, null);
        ArrayList<Stock> stocks = null;
        // TextUtils.isEmpty covers both a missing key and an empty string. Gson can still return
        // null, for example for the text null, and the return below turns that into an empty list.
        if (!TextUtils.isEmpty(json)) {
            stocks = gson.fromJson(json, new TypeToken<ArrayList<Stock>>() {
            }.getType());
        }
        return stocks == null ? new ArrayList<Stock>() : stocks;
    }

    /**
     * Puts the stock first; an entry with the same security id is moved, not repeated.
     */
    public synchronized void updateSearchStockHisroty(Stock stock) {
        if (stock == null) {
            return;
        }
        ArrayList<Stock> stocks = getSearchHisrotyStock();
        // Ids are compared as strings, so every match is removed, not only the first, and two null
        // ids both become "null" and count as the same stock.
        String securityId = String.valueOf(stock.getSecurityId());
        Iterator<Stock> iterator = stocks.iterator();
        while (iterator.hasNext()) {
            if (securityId.equals(String.valueOf(iterator.next().getSecurityId()))) {
                iterator.remove();
            }
        }
        stocks.add(0, stock);
        // Example: 10 stored plus a new stock gives 11, and the last (oldest) entry is dropped. A
        // stock that was already present keeps the size at 10, so nothing is dropped.
        while (stocks.size() > MAX_HISTORY) {
            stocks.remove(stocks.size() - 1);
        }
        // apply() updates the in-memory preferences at once, so the next read already sees this
        // list.
        sharedPreferences.edit().putString(KEY_SEARCH_HISTORY, gson.toJson(stocks)).apply();
    }

    public synchronized void emptySearchStockHisroty() {
        sharedPreferences.edit().remove(KEY_SEARCH_HISTORY).apply();
    }
}
