package com.daltazo.legion.http.apis.legion.expert;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 获取投资组合变动消息
 */

public interface ExpertSubscribeMessage {

    /**
     * 获取投组消息
     */
    @GET("/expert_subscribe_message")
    List<ExpertSubscribeMessageResult> getFollowMessage(@Query("portfolioId") String portfolioId);

}
