/*
 * Fetches quotes as MarketData rows, sending the argument as the "securities" query parameter to
 * /quote.
 */
package com.daltazo.legion.apis.marketdata;

import com.daltazo.legion.ui.security.MarketData;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface QuoteApi {
	@GET("/quote")
	List<MarketData> getQuote(@Query("securities") String security);

}
