/*
 * Cancels one placement by id with a form-encoded POST to /cancel_placement and returns the
 * response as a String.
 */
package com.daltazo.legion.http.apis.legion.trade;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface CancelPlacementApi {

    @FormUrlEncoded
    @POST("/cancel_placement")
    String cancel(@Field("placementId") String placementId);
}
