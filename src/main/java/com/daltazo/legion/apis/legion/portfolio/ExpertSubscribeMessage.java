/*
 * Retrofit endpoint that fetches the subscription messages for one portfolio, passed as the
 * portfolioId query.
 */
package com.daltazo.legion.apis.legion.portfolio;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ExpertSubscribeMessage {

    @GET("/expert_subscribe_message")
    List<ExpertSubscribeMessageResult> getFollowMessage(@Query("portfolioId") String portfolioId);
}
