/*
 * Fetches K-line bars for one security from /kline, sending security, fqtype and period as query
 * parameters.
 */
package com.daltazo.legion.apis.marketdata;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface KChartApi {

    @GET("/kline")
    List<KChartModel> get(@Query("security") String security, @Query("fqtype") String fqtype, @Query("period") String period);
}
