/*
 * Blocking GET for portfolio position history; SELL and BUY are implicitly public static final
 * constants.
 */
package com.daltazo.legion.http.apis.legion.expert;

import java.util.List;

import retrofit.http.GET;

/**
 *
 * 投顾调仓记录
 *
 */
public interface PortfolioPositionHistoryApi {

	String SELL  = "SELL";
	String BUY = "BUY";
	
	/**
	 * 获取投顾历史订单
	 */
	@GET("/portfolio_placement_history")
	List<PortfolioPositionHistoryResult> get_list();
	
}
