package com.daltazo.legion.http.apis.legion.expert;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

/**
 * Expert endpoints; modifyPrice and modifyUseGiftMoney both PUT /expert and differ only in fields.
 */
public interface ExpertApi {


    /**
     * Price goes as a String here while the result beans hold it as int.
     */
    @FormUrlEncoded
    @PUT("/expert")
    EmptyResult modifyPrice(@Field("accountNo") String accountNo,@Field("price") String price);

    /**
     * The fields query picks which parts of the detail the server fills in.
     */
    @GET("/expert")
    ExpertDetailResult get(@Query("accountNo") String accountNo,@Query("fields") String fields);

    @GET("/experts")
    List<ExpertResult> list(@Query("category") String category);

    /**
     * The same detail looked up by the portfolio id (the simulator account's portfolio).
     */
    @GET("/expert")
    ExpertDetailResult get_portfolioDetail(@Query("portfolioId") String portfolioId);

    /**
     * Changes a portfolio's name and price in one call. Price is sent as a form string.
     */
    @FormUrlEncoded
    @PUT("/expert")
    EmptyResult modifyPortfolioThemeAndPrice(@Field("portfolioId") String portfolioId, @Field("name") String title, @Field("price") String price);

    /**
     * Identifies the applicant by an int tradingId, not an accountNo.
     */
    @FormUrlEncoded
    @POST("/expert")
    EmptyResult applyExpert(@Field("tradingId") int tradingId);

    @FormUrlEncoded
    @POST("/expert_quit")
    EmptyResult quitExpert(@Field("reason") String reason);

    /**
     * Same PUT /expert as modifyPrice, changing only the gift-money flag.
     */
    @FormUrlEncoded
    @PUT("/expert")
    EmptyResult  modifyUseGiftMoney(@Field("accountNo") String accountNo,@Field("useGiftMoney") boolean useGiftMoney);
}
