/*
 * Single GET that fetches the user's unread message summary.
 */
package com.daltazo.legion.apis.legion.account;

import retrofit.http.GET;

public interface UserMessageApi {


    /**
     * 返回Unread数据
     */
    @GET("/user_message_unread")
    MessageUnReadResult query();

}
