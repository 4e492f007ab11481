/*
 * Declares one blocking GET to /expert_valid, sending the int tradingId as query parameter.
 */
package com.daltazo.legion.http.apis.legion.expert;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ExpertValidApi {

    @GET("/expert_valid")
    ApplyExpertResult get(
            @Query("tradingId")
            int tradingId);
}
