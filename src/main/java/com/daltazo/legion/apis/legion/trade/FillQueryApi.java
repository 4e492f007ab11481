package com.daltazo.legion.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * <p>成交查询</p>
 *
 */
public interface FillQueryApi {
	/**
	 * <p>查询当日成交</p>
	 *
	 * @return 成交结果
	 */
	@GET("/fill")
	List<FillQueryResult> queryToday();
	
	/**
	 * <p>查询历史成交</p>
	 *
	 * @param startDate 开始日期
	 * @param endDate 结束日期
	 * @return 成交结果
	 */
	@GET("/fill")
	List<FillHistoryQueryResult> queryHistory(@Query("startDate") String startDate,
                                              @Query("endDate") String endDate);
}
