/*
 * Turns social push on or off for an account with one form-encoded PUT, sending accept as true or
 * false.
 */
package com.daltazo.legion.http.apis.legion.dynamic;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.PUT;

public interface SocialPsuhApi {

    @FormUrlEncoded
    @PUT("/social_push")
    EmptyResult turnOnOrOffPush(@Field("accountNo") String accountNo,
                                @Field("accept") boolean accept);

}
