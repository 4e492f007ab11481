/*
 * Caches the accounts in memory and mirrors them as JSON under KEY_TRADE_ACCOUNTS, while
 * KEY_SIMULATOR holds the trading mode. initialTradeAccounts replaces both the cache and the
 * stored copy. saveLoginStatusFirstTime writes the mode only while its key is absent, so a new
 * mode is chosen only after clear removes it. current, getActualTradeAccount and
 * isAnyTradeAccountExpert all read through accounts(), which loads the stored JSON lazily after a
 * restart or a clear.
 */
package com.daltazo.legion.dataprovider;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltazo.legion.http.apis.legion.trade.TradeAccountResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in user's trade accounts (the simulator account and a real broker account), kept
 * as JSON in SharedPreferences, and whether the app trades with the simulator. That mode is
 * chosen once after each login: real trading when the user has a real account.
 */
@Singleton
public class TradeAccountDataProvider {

    static final String KEY_TRADE_ACCOUNTS = "trade_accounts";
    static final String KEY_SIMULATOR = "trade_account_simulator";

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();
    /**
     * Null means not loaded yet; accounts() fills it on first use.
     */
    private List<TradeAccountResult> accounts;

    @Inject
    public TradeAccountDataProvider(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public synchronized void initialTradeAccounts(List<TradeAccountResult> tradeAccounts) {
        // The list is copied, so later changes by the caller don't reach the cache; null becomes
        // an empty list.
        accounts = tradeAccounts == null
                ? new ArrayList<TradeAccountResult>() : new ArrayList<TradeAccountResult>(tradeAccounts);
        sharedPreferences.edit().putString(KEY_TRADE_ACCOUNTS, gson.toJson(accounts)).apply();
    }

    /**
     * The first load after a login picks the trading mode; later loads keep it.
     */
    public synchronized void saveLoginStatusFirstTime(List<TradeAccountResult> tradeAccounts) {
        if (!sharedPreferences.contains(KEY_SIMULATOR)) {
            // Reads the given list, not the cache. Simulator is stored as true exactly when no
            // real account is found, so a list with only the simulator account gives true, and so
            // does null.
            sharedPreferences.edit().putBoolean(KEY_SIMULATOR, findActual(tradeAccounts) == null).apply();
        }
    }

    /**
     * Trading with the simulator account (the default until a mode is chosen).
     */
    public boolean isSimulator() {
        // Reads preferences only, so it takes no lock on the cache.
        return sharedPreferences.getBoolean(KEY_SIMULATOR, true);
    }

    /**
     * The account of the current mode, or null when the user has none.
     */
    public synchronized TradeAccountResult current() {
        // In real mode the simulator account is never returned, even when no real account exists.
        if (!isSimulator()) {
            return getActualTradeAccount();
        }
        // The first simulator account in stored order wins.
        for (TradeAccountResult account : accounts()) {
            if (account.isSimulator()) {
                return account;
            }
        }
        return null;
    }

    /**
     * The real (broker) account, or null when the user has none.
     */
    public synchronized TradeAccountResult getActualTradeAccount() {
        return findActual(accounts());
    }

    /**
     * True when any account, simulator or real, is expert; false when there are no accounts.
     */
    public synchronized boolean isAnyTradeAccountExpert() {
        for (TradeAccountResult account : accounts()) {
            if (account.isExpert()) {
                return true;
            }
        }
        return false;
    }

    public synchronized void clear() {
        // With the cache and both keys gone, the next accounts() call returns an empty list, and
        // isSimulator reads true until a new mode is saved.
        accounts = null;
        sharedPreferences.edit().remove(KEY_TRADE_ACCOUNTS).remove(KEY_SIMULATOR).apply();
    }

    private List<TradeAccountResult> accounts() {
        if (accounts == null) {
            String json = sharedPreferences.getString(KEY_TRADE_ACCOUNTS, null);
            List<TradeAccountResult> stored = null;
            if (!TextUtils.isEmpty(json)) {
                // The TypeToken keeps the element type, so Gson builds TradeAccountResult objects
                // rather than maps.
                stored = gson.fromJson(json, new TypeToken<List<TradeAccountResult>>() {
                }.getType());
            }
            // A missing key or a null from Gson both give an empty list. That list is cached, so
            // preferences are not read again until clear.
            accounts = stored == null ? new ArrayList<TradeAccountResult>() : stored;
        }
        return accounts;
    }

    private static TradeAccountResult findActual(List<TradeAccountResult> tradeAccounts) {
        if (tradeAccounts != null) {
            for (TradeAccountResult account : tradeAccounts) {
                // Null entries are skipped; the first non-simulator account in list order is
                // taken.
                if (account != null && !account.isSimulator()) {
                    return account;
                }
            }
        }
        return null;
    }
}
