/*
 * Declares the order calls to the trading server, each keyed by tradingId: submit a placement,
 * cancel one, and list today's and historical placements. It also holds the string values sent for
 * trade type, placement type and price type.
 */
package com.daltazo.legion.http.apis.legion.trade;

import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.expert.PortfolioPositionHistoryResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Interface constants are implicitly public static final, so every user of Placement shares these
 * values. No method takes a Callback, so Retrofit 1 runs each call synchronously on the calling
 * thread.
 */
public interface Placement {

    /*trade type*/
    String BUY = "BUY"; //买入
    String SELL = "SELL";
    String REPO = "SELL";

    /*placement type*/
    String PLACEMENT_TYPE_SINGLE = "SINGLE"; //普通委托
    String PLACEMENT_TYPE_MULTI = "MULTI"; //批量委托

    /*price type*/
    String PLACEMENT_OUR_BEST = "PLACEMENT_OUR_BEST"; //本方最优
    /**
     * Pass one of these price types as the priceType argument of placement(); it is sent as that
     * form field.
     */
    String PLACEMENT_COUNTERPARTY_BEST = "PLACEMENT_COUNTERPARTY_BEST"; //对方最优
    String PLACEMENT_OTHER_CANCEL = "PLACEMENT_OTHER_CANCEL"; //即时成交剩余转限价
    String PLACEMENT_5LEVEL_OTHER_CHANGE = "PLACEMENT_5LEVEL_OTHER_CHANGE"; //五档转限价
    String PLACEMENT_5LEVEL_OTHER_CANCEL = "PLACEMENT_5LEVEL_OTHER_CANCEL"; //五档即时成交剩余转撤单
    String PLACEMENT_ALLFILL_OR_CANCEL = "PLACEMENT_ALLFILL_OR_CANCEL"; //全部成交或者撤单
    /**
     * Unlike the other price types, the value sent carries a PRICE_TYPE_ prefix that the constant
     * name lacks, so refer to the constant rather than retyping the string.
     */
    String PLACEMENT_LIMIT = "PRICE_TYPE_PLACEMENT_LIMIT"; //限价委托


    // 委托下单
    @FormUrlEncoded
    @POST("/placement")
    EmptyResult placement(@Field("securityId") String securityId, @Field("tradeType") String tradeType, @Field("priceType") String priceType, @Field("price") double price, @Field("quantity") String quantity, @Field("tradingId") int tradingId,
                          @Field("tradePassword") String tradePassword, @Field("requestId") String requestId);

    // 取消委托
    @FormUrlEncoded
    @POST("/placement_cancel")
    EmptyResult cancelPlacement(@Field("securityId") String securityId, @Field("placementId") String placementId, @Field("tradingId") int tradingId);

    // 当日委托查询
    @GET("/placement")
    List<PortfolioPositionHistoryResult.Item> todayQuery(@Query("tradingId") int tradingId);

    // 历史委托查询
    @GET("/placement_history")
    List<PortfolioPositionHistoryResult> listHistory(@Query("tradingId") int tradingId);

}
