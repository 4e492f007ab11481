/*
 * Retrofit endpoints for favourite portfolios, all sharing one path. A form-encoded POST adds a
 * portfolioId, a form-encoded PUT removes one, and a plain GET with no arguments returns the whole
 * list.
 */
package com.daltazo.legion.apis.legion.portfolio;

import com.daltazo.legion.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;

public interface PortfolioFavouriteApi {

    @FormUrlEncoded
    @POST("/portfolio_favourite")
    EmptyResult add(@Field("portfolioId") String portfolioId);

    @FormUrlEncoded
    @PUT("/portfolio_favourite")
    EmptyResult delete(@Field("portfolioId") String portfolioId);

    @GET("/portfolio_favourite")
    List<PortfolioFavouriteResult> getList();

}
