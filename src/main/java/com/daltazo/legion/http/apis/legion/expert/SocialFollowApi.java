package com.daltazo.legion.http.apis.legion.expert;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.PUT;

/**
 * 社交关注
 */

public interface SocialFollowApi {
    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("/social_follow")
    EmptyResult add(@Field("accountNo") String accountNo);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @PUT("/social_follow")
    EmptyResult delete(@Field("accountNo") String accountNo);

}
