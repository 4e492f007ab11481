package com.daltazo.legion.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * <p>获取历史委托订单</p>
 *
 */
public interface PositionPlacementApi {
	/**
	 * <p>获取委托队列</p>
	 *
	 * @param portfolioId 投资组合ID
	 * @param symbol 股票代码
	 * @param exchange 交易所
	 * @return 委托结果
	 */
	@GET("/position_placement")
	List<PlacementQueryResult> getPositionPlacement(@Query("portfolioId") String portfolioId,
                                                    @Query("symbol") String symbol,
                                                    @Query("exchange") String exchange);
	
	/**
	 * <p>获取历史委托订单</p>
	 *
	 * @param startDate 开始日期
	 * @param endDate 结束日期
	 * @return 委托结果
	 */
	@GET("/position_placement")
	List<PlacementQueryResult> getPositionPlacementHistory(@Query("startDate") String startDate,
                                                           @Query("endDate") String endDate);
}
