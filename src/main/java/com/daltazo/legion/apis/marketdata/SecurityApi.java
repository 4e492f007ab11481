/*
 * Lists securities from /securities, narrowed by limit, filter and type, and defines the filter
 * and type strings callers pass in; interface fields are implicitly public static final.
 */
package com.daltazo.legion.apis.marketdata;

import com.daltazo.legion.ui.trade.real.Stock;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface SecurityApi {
	String TRADEABLE = "tradeable";
	// 一级市场分类
	static final String TYPE_STOCK = "STOCK";
	static final String TYPE_INDEX = "INDEX";
	// 大类——》二级市场分类
	static final String ETF = "ETF";
	static final String CLOSE_END_FUND = "CLOSE_END_FUND";
	static final String LOF = "LOF";
	static final String MONETARY_FUND = "MONETARY_FUND";
	static final String TYPE_STRUCTURED_FUND = "STRUCTURED_FUND";

	/**
	 * Retrofit leaves out query parameters whose value is null, so any of the three may be
	 * omitted.
	 */
	@GET("/securities")
	List<Stock> stockList(@Query("limit") Integer limit, @Query("filter") String filter, @Query("type") String type);
}
