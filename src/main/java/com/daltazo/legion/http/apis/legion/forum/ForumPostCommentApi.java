/*
 * Sends comments as form bodies: comments on a post go through POST, and comments on a forum case
 * go through PUT.
 */
package com.daltazo.legion.http.apis.legion.forum;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.PUT;

public interface ForumPostCommentApi {

    @FormUrlEncoded
    @POST("/forum_talk")
    EmptyResult postComment(@Field("postId") String postId, @Field("content") String content, @Field("replyId") String replyId);

    @FormUrlEncoded
    @PUT("/forum_case_talk")
    EmptyResult addCaseComment(@Field("caseId") int caseId, @Field("content") String content);
}
