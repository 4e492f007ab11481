/*
 * Fetches the minute-by-minute series for one security from /minute.
 */
package com.daltazo.legion.apis.marketdata;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface MinuteApi {
    @GET("/minute")
    List<MinuteData> get(@Query("security") String security);
}
