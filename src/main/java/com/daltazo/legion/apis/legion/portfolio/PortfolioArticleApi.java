/*
 * Retrofit endpoints for portfolio articles on one path: a form-encoded POST creates one from a
 * portfolioId and content, and a GET lists them.
 */
package com.daltazo.legion.apis.legion.portfolio;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface PortfolioArticleApi {

    @FormUrlEncoded
    @POST("/portfolio_article")
    PortfolioArticleResult create(@Field("portfolioId") String portfolioId, @Field("content") String content);

    /**
     * Paging is done by the server, which receives page and pageSize as query values.
     */
    @GET("/portfolio_article")
    List<PortfolioArticleResult> list(@Query("portfolioId") String portfolioId, @Query("page") int page, @Query("pageSize") int pageSize);

}
