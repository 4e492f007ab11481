package com.daltazo.legion.http.apis.legion.account;

import retrofit.http.GET;

/**
 * 用户未读消息
 */
public interface UserMessageApi {
    /**
     * 查询用户的社区消息
     *
     * @return 获取用户的社区消息的结果
     */
    @GET("/social_unread")
    MessageUnReadResult query();

}
