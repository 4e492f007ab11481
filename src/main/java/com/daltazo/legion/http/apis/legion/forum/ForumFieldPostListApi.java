/*
 * Retrofit GET returning one page of posts in the forum field named by fid.
 */
package com.daltazo.legion.http.apis.legion.forum;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ForumFieldPostListApi {

    @GET("/forum_field_post")
    List<ForumFieldPostResult> get(@Query("fid") String fid, @Query("page") int page, @Query("pageSize") int pageSize);
}
