/*
 * Issues GET /cancelable_placement and maps the response body to a list of PlacementQueryResult
 * rows.
 */
package com.daltazo.legion.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;

public interface CancelablePlacementApi  {
	
	@GET("/cancelable_placement")
	public List<PlacementQueryResult> getCancelablePlacement();

 
}
