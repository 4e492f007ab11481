/*
 * Retrofit endpoints for a user's favourite securities, keyed by a securityId string. One call
 * checks whether a single security is a favourite, one lists all favourites as
 * StockFavouriteResult rows, and two change the set. Adding is a form-encoded POST and removal is
 * a form-encoded PUT, both on the same path.
 */
package com.daltazo.legion.apis.legion.favourite;

import com.daltazo.legion.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface SecurityFavouriteApi {

    @GET("/securities_favourite")
    SecurityFavouriteResult isFavouriteBySecurityId(@Query("securityId") String securityId);

    @FormUrlEncoded
    @POST("/securities_favourite")
    EmptyResult add(@Field("securityId") String securityId);

    @FormUrlEncoded
    @PUT("/securities_favourite")
    EmptyResult delete(@Field("securityId") String securityId);

    @GET("/securities_favourites")
    List<StockFavouriteResult> stockList();

}
