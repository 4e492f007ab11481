/*
 * Reads forum follows and adds or removes them by fid: adding is a form POST, and removing is a
 * DELETE with the id in the query string.
 */
package com.daltazo.legion.http.apis.legion.forum;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ForumFollowApi {

    @GET("/forum_follows")
    ForumFollowResult get();

    @FormUrlEncoded
    @POST("/forum_follow")
    EmptyResult collect(@Field("fid") int fid);

    /**
     * Takes fid as a String although collect takes an int, so callers convert between the two.
     */
    @DELETE("/forum_follow")
    EmptyResult delete(@Query("fid") String fid);

    @DELETE("/forum_follows")
    EmptyResult deleteFields(@Query("fids") String fids);
}
