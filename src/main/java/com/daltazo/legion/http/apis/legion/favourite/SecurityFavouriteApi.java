/*
 * Declares the favourite-stock endpoints: add, remove, a single membership check and the
 * per-account list. Add and remove share /securities_favourite, told apart by POST versus PUT. The
 * same path answers GET for the membership check, while the list lives on the plural path.
 */
package com.daltazo.legion.http.apis.legion.favourite;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

/**
 * 自选股
 */

public interface SecurityFavouriteApi {

    /**
     * 加入自选
     */

    @FormUrlEncoded
    @POST("/securities_favourite")
    EmptyResult add(
            @Field("securityId")
            String securityId
    );


    /**
     * 取消自选
     */

    @FormUrlEncoded
    @PUT("/securities_favourite")
    EmptyResult delete(
            @Field("securityId")
            String securityId
    );

    /**
     * Asks whether one security is a favourite; the answer comes back in the boolean flag of the
     * result.
     */
    @GET("/securities_favourite")
    SecurityFavouriteResult isFavouriteBySecurityId(
            @Query("securityId")
            String securityId
    );


    /**
     * 收藏列表
     */

    @GET("/securities_favourites")
    List<StockFavouriteResult> stockList(
            @Query("accountNo")
                    String accountNo
    );

}
