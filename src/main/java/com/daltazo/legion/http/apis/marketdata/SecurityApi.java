/*
 * Searches securities through one Retrofit GET with limit, filter and type queries, and declares
 * string constants for the type values.
 */
package com.daltazo.legion.http.apis.marketdata;

import com.daltazo.legion.ui.trade.Stock;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface SecurityApi {
    /**
     * 获取股票列表
     * @param size 数量
     * @param filter 模糊搜索
     * @param type 类型
     * @return 股票列表
     */
    @GET("/securities")
    List<Stock> stockList(@Query("limit") Integer size, @Query("filter") String filter,@Query("type") String type);
    /**
     * size is an Integer, so it can be null, and Retrofit leaves out a query whose value is null.
     */
    String TYPE_STOCK = "STOCK";
    String TYPE_INDEX = "INDEX";

    //申购、赎回-货币基金
     String MONETARY_FUND = "TRADING_MONETARY_FUND";
    // 结构化基金
     String TYPE_STRUCTURED_FUND = "STRUCTURED_FUND";
     String LOF ="LOF";
     String ETF ="ETF";
    // 封闭式基金
     String CLOSE_END_FUND = "CLOSE_END_FUND";

     String REPO="REPO";

     /**
      * TRADEABLE is lower case, unlike the upper-case type constants above.
      */
     String TRADEABLE = "tradeable";
}
