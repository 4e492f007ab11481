/*
 * Retrofit GET returning one page of posts by the given accountNo, as ForumFieldPostResult
 * entries.
 */
package com.daltazo.legion.http.apis.legion.forum;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ForumMyPostApi {

    @GET("/forum_posts")
    List<ForumFieldPostResult> query(@Query("accountNo") String accountNo, @Query("page") int page, @Query("pageSize") int pageSize);
}
