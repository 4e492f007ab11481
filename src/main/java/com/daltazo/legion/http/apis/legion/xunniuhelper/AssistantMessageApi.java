/*
 * Declares two Retrofit calls: a paged GET of helper messages that sends the page number and page
 * size as queries, and a form POST that sends feedback text and returns EmptyResult.
 */
package com.daltazo.legion.http.apis.legion.xunniuhelper;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface AssistantMessageApi {
    @GET("/assistant_message")
    HelperMessage query(@Query("page")int currentPage, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/feedback")
    EmptyResult reply(@Field("content") String content);
}
