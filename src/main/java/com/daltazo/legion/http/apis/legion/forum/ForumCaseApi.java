/*
 * Retrofit GET that loads one forum case by its numeric caseId.
 */
package com.daltazo.legion.http.apis.legion.forum;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ForumCaseApi  {

    @GET("/forum_case")
    ForumCaseResult query(@Query("caseId") int caseId);
}
