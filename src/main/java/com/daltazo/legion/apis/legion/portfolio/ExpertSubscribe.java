/*
 * Retrofit endpoint that subscribes to an expert portfolio by a form-encoded POST of its
 * portfolioId.
 */
package com.daltazo.legion.apis.legion.portfolio;

import com.daltazo.legion.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ExpertSubscribe {

    @FormUrlEncoded
    @POST("/expert_subscribe")
    EmptyResult post_follow(@Field("portfolioId") String portfolioId);

}
