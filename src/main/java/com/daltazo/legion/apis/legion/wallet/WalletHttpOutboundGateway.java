/*
 * Gives callers typed access to WalletApi: each method builds a Retrofit proxy from the inherited
 * restAdapter and makes one blocking call, returning the parsed result.
 */
package com.daltazo.legion.apis.legion.wallet;

import android.content.Context;

import com.daltazo.legion.LegionHttpOutboundGateway;

import java.util.List;

import retrofit.RestAdapter;

public class WalletHttpOutboundGateway extends LegionHttpOutboundGateway {
    public WalletHttpOutboundGateway(RestAdapter restAdapter, Context context) {
        super(restAdapter, context);
    }

    public WalletBalanceResult query() {
        // A new proxy is created on every call, and no instance is cached in this class.
        return restAdapter.create(WalletApi.class).query();
    }

    public List<WalletGiftMoneyIncomeResult> queryGiftMoneyIncome() {
        return restAdapter.create(WalletApi.class).queryGiftMoneyIncome();
    }

    public List<WalletGiftMoneyOutcomeResult> queryGitMoneyOutcome() {
        return restAdapter.create(WalletApi.class).queryGitMoneyOutcome();
    }

    public List<WalletGiftMoneyIncomeResult> queryGift() {
        return restAdapter.create(WalletApi.class).getGift();
    }

    /**
     * The EmptyResult body is discarded, and failures surface as exceptions from the Retrofit
     * call.
     */
    public void openGift() {
        restAdapter.create(WalletApi.class).openGift();
    }
}
