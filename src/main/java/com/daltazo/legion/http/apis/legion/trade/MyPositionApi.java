/*
 * Queries /position in two ways. Four calls are keyed by an int tradingId and return a
 * SimulatorPosition or a SimulatorResult. One call is keyed by a category string and returns a
 * list of MyPositionModel.
 */
package com.daltazo.legion.http.apis.legion.trade;

import com.daltazo.legion.http.apis.legion.SimulatorPosition;
import com.daltazo.legion.http.apis.legion.SimulatorResult;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Three methods fix a fields value in the path (sec,plc, plc and sec) next to the tradingId query.
 * getPosition is overloaded: an int argument selects the SimulatorResult form and a String
 * argument selects the list form.
 */
public interface MyPositionApi {

    // /position?tradingId=...
    @GET("/position")
    SimulatorPosition simulatorAsset(@Query("tradingId") int tradingId);

    // /position?fields=sec,plc&tradingId=...
    @GET("/position?fields=sec,plc")
    SimulatorResult getPosition(@Query("tradingId") int tradingId);

    // /position?fields=plc&tradingId=...
    @GET("/position?fields=plc")
    SimulatorResult getCancelablePlacements(@Query("tradingId") int tradingId);

    // /position?fields=sec&tradingId=...
    @GET("/position?fields=sec")
    SimulatorResult positionSecurity(@Query("tradingId") int tradingId);

    // /position?category=DEFAULT: the portfolios of the session's real account, with their positions
    @GET("/position")
    List<MyPositionModel> getPosition(@Query("category") String category);

}
