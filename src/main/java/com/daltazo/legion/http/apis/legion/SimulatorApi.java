/*
 * Retrofit interface for the simulated trading account: form-encoded POSTs place and cancel
 * orders, and GETs read positions, pending orders and asset totals. Each method returns its result
 * directly, so every call runs synchronously on the caller's thread.
 */
package com.daltazo.legion.http.apis.legion;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface SimulatorApi {
	/** 下单 */
	@FormUrlEncoded
	@POST("/simulator_placement")
	EmptyResult placement(@Field("tradingId") int tradingId, @Field("requestId") String requestId,
			@Field("securityId") String securityId, @Field("tradeType") String tradeType,
			@Field("priceType") String priceType, @Field("price") double price, @Field("quantity") String quantity);

	/** 可撤销的委托 */
	@GET("/simulator_position?fields=plc")
	public SimulatorResult getCancelablePlacements();

	@GET("/simulator_position_security")
	public SimulatorResult.Security simulatorPositionSecurity(@Query("securityId") String securityId);
	
	/**
	 * Same path with no fields filter, read into SimulatorPosition, which keeps only the four
	 * asset totals.
	 */
	@GET("/simulator_position")
	public SimulatorPosition simulatorAsset();
	
	@GET("/simulator_position?fields=sec,plc")
	public SimulatorResult simulatorPosition();
	
	@GET("/simulator_position?fields=sec")
	public SimulatorResult simulatorPositionSecurity();
	
	/**
	 * Takes the id held in SimulatorResult.Placement.placementId.
	 */
	@FormUrlEncoded
	@POST("/simulator_placement_cancel")
	public EmptyResult cancelPlacement(@Field("placementId") String placementId);
}
