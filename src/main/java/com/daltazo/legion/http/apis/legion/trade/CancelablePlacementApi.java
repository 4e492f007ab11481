/*
 * Lists the placements that can still be cancelled, fetched from /cancelable_placement as
 * PlacementQueryResult entries.
 */
package com.daltazo.legion.http.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;

public interface CancelablePlacementApi {

    @GET("/cancelable_placement")
    List<PlacementQueryResult> getCancelablePlacement();
}
