/*
 * Retrofit GET returning one page of forum talk news; page and pageSize go in the query string.
 */
package com.daltazo.legion.http.apis.legion.forum;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ForumDynamicApi {

    @GET("/forum_talk_news")
    List<ForumDynamicResult> query(@Query("page") int page, @Query("pageSize") int pageSize);
}
