/*
 * Posts one placementId as a form field to /cancel_placement and returns the reply as a String.
 */
package com.daltazo.legion.apis.legion.trade;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface CancelPlacementApi {

	@FormUrlEncoded
	@POST("/cancel_placement")
	public String cancel(@Field("placementId") String placementId);
	
	}
