/*
 * Creates a forum post by sending title, content and the target fid as a form-encoded POST,
 * mapping the reply to EmptyResult.
 */
package com.daltazo.legion.http.apis.legion.forum;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ForumPostApi {

    @FormUrlEncoded
    @POST("/forum_field_post")
    EmptyResult postMessage(@Field("title") String title, @Field("content") String content, @Field("fid") String fid);
}
