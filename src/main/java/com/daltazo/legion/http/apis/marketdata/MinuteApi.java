/*
 * Declares one Retrofit GET that returns the intraday minute points for the security code passed
 * in.
 */
package com.daltazo.legion.http.apis.marketdata;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 分时
 */

public interface MinuteApi {
    @GET("/minute")
    List<MinuteData> get(@Query("security") String security);
}
