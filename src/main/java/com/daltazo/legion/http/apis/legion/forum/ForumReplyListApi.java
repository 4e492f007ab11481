package com.daltazo.legion.http.apis.legion.forum;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ForumReplyListApi {

    /**
     * Returns the post itself with one page of its replies, unlike getCaseTalks which returns a
     * bare list of one page.
     */
    @GET("/forum_talks")
    ForumReplyListResult get(@Query("postId") String postId, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/forum_case_talks")
    List<ForumCaseReplyListResult> getCaseTalks(@Query("caseId") int caseId, @Query("page") int page, @Query("pageSize") int pageSize);
}
