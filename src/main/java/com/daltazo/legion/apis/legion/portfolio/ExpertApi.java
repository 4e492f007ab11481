/*
 * Retrofit endpoints for expert portfolios: one detail fetch by portfolioId, two list fetches by
 * category, and one form-encoded PUT that renames and reprices a portfolio. The string constants
 * are values a caller can pass as the category or orderBy query, and each is sent as it stands.
 */
package com.daltazo.legion.apis.legion.portfolio;

import com.daltazo.legion.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface ExpertApi {

    String ORDER_BY_DAILY_RATE = "daily";
    String ORDER_BY_WEEK_RATE = "week";
    String ORDER_BY_MONTH_RATE = "month";
    String ORDER_BY_YEAR_RATE = "year";
    String ORDER_BY_YIELD_RATE = "yield";
    String ORDER_BY_FAVOURITE = "favourite";
    String ORDER_BY_FOLLOW = "follow";
    String ORDER_BY_NOTHING = "nothing";
    String DONGWU_TOP = "dongwu";
    String EXPERT_TOP = "top";

    @GET("/expert")
    ExperDetailResult get_portfolioDetail(@Query("portfolioId") String portfolioId);

    @GET("/experts")
    List<ExpertResult> list(@Query("category") String category);

    /**
     * page is an int query parameter that goes out next to category and orderBy.
     */
    @GET("/experts")
    List<ExpertResult> listByType(@Query("category") String category, @Query("orderBy") String orderType, @Query("page") int page);

    /**
     * The title argument is sent as the name field, and the price goes out as a String.
     */
    @FormUrlEncoded
    @PUT("/expert")
    EmptyResult modifyPortfolioThemeAndPrice(@Field("portfolioId") String portfolioId, @Field("name") String title, @Field("price") String price);


}
