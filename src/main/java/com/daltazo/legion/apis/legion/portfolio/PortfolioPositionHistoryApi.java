/*
 * Retrofit endpoint that lists a portfolio's placement history, with BUY and SELL string constants
 * for trade sides.
 */
package com.daltazo.legion.apis.legion.portfolio;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface PortfolioPositionHistoryApi {

    public static final String BUY = "BUY";

    public static final String SELL = "SELL";

    @GET("/portfolio_placement_history")
    List<PortfolioPositionHistoryResult> get_list(@Query("portfolioId") String portfolioId);

}
