/*
 * Declares one synchronous Retrofit GET that returns the trade accounts the server lists, as
 * TradeAccountResult objects.
 */
package com.daltazo.legion.http.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;

public interface TradeAcountsApi {

    @GET("/trade_accounts")
    List<TradeAccountResult> getTradeAccounts();
}
