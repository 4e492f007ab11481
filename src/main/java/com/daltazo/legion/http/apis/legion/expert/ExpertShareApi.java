/*
 * Posts an account number as a form field to /expert_subscribe_share and expects an EmptyResult in
 * reply.
 */
package com.daltazo.legion.http.apis.legion.expert;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ExpertShareApi {
    @FormUrlEncoded
    @POST("/expert_subscribe_share")
    EmptyResult postShareSuccess(@Field("accountNo") String accountNo);

}
