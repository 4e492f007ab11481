/*
 * Declares one Retrofit GET that returns quotes as MarketData; one request covers several
 * securities joined with commas in a single string.
 */
package com.daltazo.legion.http.apis.marketdata;

import com.daltazo.legion.ui.marketdata.datasouce.MarketData;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface QuoteApi
{
    /**
     *
     * @param securities 根据逗号"," 分割查询多个
     */
    @GET("/quote")
    List<MarketData> getQuote(@Query("securities") String securities);
}
