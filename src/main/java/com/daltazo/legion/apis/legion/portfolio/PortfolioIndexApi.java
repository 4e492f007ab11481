/*
 * Retrofit endpoint that fetches index data for one portfolio as a PortfolioIndexModel.
 */
package com.daltazo.legion.apis.legion.portfolio;

import retrofit.http.GET;
import retrofit.http.Query;

public interface PortfolioIndexApi {

    @GET("/portfolioIndex")
    PortfolioIndexModel get_index(@Query("portfolioId") String portfolioId);

}
