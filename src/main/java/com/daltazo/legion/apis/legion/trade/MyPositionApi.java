/*
 * Issues GET /position with a category query parameter, normally DEFAULT or OTHER, and returns the
 * holdings as MyPositionModel rows.
 */
package com.daltazo.legion.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * <p>当前持仓</p>
 *
 */
public interface MyPositionApi {
	String DEFAULT = "DEFAULT";
	String OTHER = "OTHER";
	
	@GET("/position")
	List<MyPositionModel> getPosition(@Query("category") String category);
}
