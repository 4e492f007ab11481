/*
 * Single blocking GET to /portfolioIndex returning index data for one account.
 */
package com.daltazo.legion.http.apis.legion.expert;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 *
 * 投资组合指数
 *
 */
public interface PortfolioIndexApi {

    @GET("/portfolioIndex")
    PortfolioIndexModel get_index(@Query("accountNo")String accountNo);
}
