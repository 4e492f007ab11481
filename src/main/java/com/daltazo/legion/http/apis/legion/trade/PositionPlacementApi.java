/*
 * Fetches placements from /position_placement, either for one portfolio and security (portfolioId,
 * symbol, exchange) or across a date range (startDate, endDate). Both calls return
 * PlacementQueryResult lists.
 */
package com.daltazo.legion.http.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 *  /position_placement?portfolioId=...&symbol=...&exchange=...
 *  /position_placement?startDate=...&endDate=...
 *
 */
public interface PositionPlacementApi {

    @GET("/position_placement")
    List<PlacementQueryResult> getPositionPlacement(@Query("portfolioId") String portfolioId, @Query("symbol") String symbol,
                                                    @Query("exchange") String exchange);


    @GET("/position_placement")
    List<PlacementQueryResult> getPositionPlacementHistory(@Query("startDate") String startDate, @Query("endDate") String endDate);

}
