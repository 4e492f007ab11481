/*
 * Reads the evaluation stored for a forum field and posts a new point value for it.
 */
package com.daltazo.legion.http.apis.legion.forum;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ForumFieldEvaluateApi {

    @GET("/forum_field_evaluate")
    ForumFieldEvaluateResult query(@Query("forumFieldId") int forumFieldId);

    /**
     * Sends forumFieldId and point as form-encoded fields; the reply body is mapped to
     * EmptyResult.
     */
    @FormUrlEncoded
    @POST("/forum_field_evaluate")
    EmptyResult evaluate(@Field("forumFieldId") int forumFieldId, @Field("point") int point);
}
