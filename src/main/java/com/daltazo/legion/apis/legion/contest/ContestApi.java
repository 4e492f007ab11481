/*
 * Declares a Retrofit endpoint that fetches the contest resource by GET as a ContestResult.
 */
package com.daltazo.legion.apis.legion.contest;

import retrofit.http.GET;

public interface  ContestApi {

    @GET("/contest")
    ContestResult contestQuery();

}
