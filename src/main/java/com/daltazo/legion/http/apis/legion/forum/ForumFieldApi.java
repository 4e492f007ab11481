/*
 * Retrofit GETs for forum fields: lists that are unfiltered, filtered by type, paged, sorted by a
 * rule, or special, plus a single field by numeric fid.
 */
package com.daltazo.legion.http.apis.legion.forum;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ForumFieldApi {

    @GET("/forum_fields")
    List<ForumFieldResult> queryFields();

    /**
     * Shares the path of the no-argument queryFields and differs only by adding type as a query
     * parameter.
     */
    @GET("/forum_fields")
    List<ForumFieldResult> queryFields(@Query("type") String type);

    @GET("/forum_pager_fields")
    List<ForumFieldResult> queryPagerFields();

    @GET("/forum_type_fields")
    List<ForumFieldResult> queryTypeFields(@Query("type") String type, @Query("sortRule") String sortRule);

    @GET("/forum_field")
    ForumFieldResult queryField(@Query("fid") int fid);

    @GET("/forum_special_fields")
    List<ForumFieldResult> querySpecialFields();
}
