/*
 * Fetches K-line entries for one security as a KChartModel list; the Java frequency argument is
 * sent as the period query.
 */
package com.daltazo.legion.http.apis.marketdata;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface KChartApi
{
    @GET("/kline")
    List<KChartModel> get(@Query("security") String security, @Query("fqtype") String fqtype, @Query("period") String frequency);
}
