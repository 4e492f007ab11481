/*
 * Declares one Retrofit GET that returns transfer history records for the trading account whose id
 * is sent as tradingId.
 */
package com.daltazo.legion.http.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface TransferQueryApi {
    @GET("/transfer_history")
    List<TransferHistory> query(@Query("tradingId") int trading);
}
