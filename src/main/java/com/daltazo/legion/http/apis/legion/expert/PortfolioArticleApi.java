/*
 * Declares the endpoints for expert talk messages and portfolio articles: posting, listing and
 * deleting talk messages, and listing and creating articles for a portfolio. List calls page
 * through page and pageSize query parameters, and writes are form-encoded POSTs. The
 * /portfolio_article path serves both listing and creating, told apart only by HTTP method.
 */
package com.daltazo.legion.http.apis.legion.expert;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 投顾观点/聊天
 */

public interface PortfolioArticleApi {

    @POST("/expert_talk_delete")
    @FormUrlEncoded
    EmptyResult deleteTalk(@Field("talkId")String talkId);
    /**
     * 添加聊天or回复
     *
     * @param replyId  回复的消息id
     * @param expertId 专家ID
     * @param content  内容
     */

    @FormUrlEncoded
    @POST("/expert_talk")
    ArticleReplyResult expertTalk(
            @Field("expertId")
            String expertId,
            @Field("replyId")
            String replyId,
            @Field("content")
            String content,
            @Field("requestId")
            String requestId
    );


    /**
     * 聊天列表
     */
    @GET("/expert_talks")
    List<ArticleReplyResult> talks(
            @Query("expertId")
            String expertId,
            @Query("talkId")
            String talkId,
            @Query("page")
            int page,
            @Query("pageSize")
            int pageSize
    );


    /**
     * 投顾文章列表
     */

    @GET("/portfolio_article")
    List<PortfolioArticleResult> list(
            @Query("portfolioId")
            String portfolioId,
            @Query("page")
            int page,
            @Query("pageSize")
            int pageSize
    );


    /**
     * 添加投顾文章
     */

    @FormUrlEncoded
    @POST("/portfolio_article")
    PortfolioArticleResult create(@Field("portfolioId") String portfolioId, @Field("content") String content);

}
