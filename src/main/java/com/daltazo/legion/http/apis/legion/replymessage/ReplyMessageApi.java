/*
 * Fetches one page of reply messages from /weibo_reply_opinions, sized by pageSize.
 */
package com.daltazo.legion.http.apis.legion.replymessage;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ReplyMessageApi{

    @GET("/weibo_reply_opinions")
    List<ReplyMessage> query(@Query("page") int page,@Query("pageSize") int pageSize);
}
