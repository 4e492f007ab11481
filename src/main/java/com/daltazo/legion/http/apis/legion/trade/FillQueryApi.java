package com.daltazo.legion.http.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * /fill?startDate=...&endDate=...
 * /fill
 *
 */
public interface FillQueryApi {

    // /fill?startDate=...&endDate=...
    @GET("/fill")
    List<FillHistoryQueryResult> queryHistory(@Query("startDate") String startDate, @Query("endDate") String endDate);

    // /fill
    @GET("/fill")
    List<FillQueryResult> queryToday();
}
