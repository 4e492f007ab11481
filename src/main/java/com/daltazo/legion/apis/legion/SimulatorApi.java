/*
 * Retrofit declaration of the simulated-trading endpoints: GETs read holdings, pending orders and
 * asset totals, and POSTs place, cancel or batch orders as form fields. The fields query string is
 * built from the FIELD_NAME constants at compile time. As a result, the same /simulator_position
 * path returns holdings only, holdings plus placements, or, with no fields parameter, the
 * SimulatorPosition asset summary. Two methods share the name simulatorPositionSecurity: with a
 * securityId it reads one holding, and without arguments it reads all holdings.
 */
package com.daltazo.legion.apis.legion;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 模拟盘接口，POST提交，GET取值
 */
public interface SimulatorApi {

    /**
     * Values expected in the tradeType field of placement and batchPay.
     */
    public final static String BUY = "BUY";
    public final static String SELL = "SELL";
    /**
     * Joined with a comma in the query string, giving fields=sec,plc for simulatorPosition.
     */
    public final static String FIELD_NAME_SECURITY = "sec";
    public final static String FIELD_NAME_PLACEMENT = "plc";

    /**
     * 单只证券的持仓
     */
    @GET("/simulator_position_security")
    SimulatorResult.Security simulatorPositionSecurity(@Query("securityId") String securityId);

    /**
     * 仅返回持仓
     */
    @GET("/simulator_position?fields=" + FIELD_NAME_SECURITY)
    SimulatorResult simulatorPositionSecurity();

    /**
     * 返回持仓和委托
     */
    @GET("/simulator_position?fields=" + FIELD_NAME_SECURITY + "," + FIELD_NAME_PLACEMENT)
    SimulatorResult simulatorPosition();

    /**
     * 资产概况
     */
    @GET("/simulator_position")
    SimulatorPosition simulatorAsset();

    /**
     * 委托，tradeType=BUY|SELL
     */
    @POST("/simulator_placement")
    @FormUrlEncoded
    EmptyResult placement(@Field("securityId") String securityId,
                          @Field("tradeType") String tradeType,
                          @Field("priceType") String priceType,
                          @Field("price") double price,
                          @Field("quantity") String quantity);

    /**
     * 撤销委托
     */
    @POST("/simulator_placement_cancel")
    @FormUrlEncoded
    EmptyResult cancelPlacement(@Field("placementId") String placementId);

    /**
     * Sends several orders in one request. params travels as a single form field, so the caller
     * must encode all orders into that one string, and tradeType is BUY or SELL.
     */
    @POST("/simulator_placement_batch")
    @FormUrlEncoded
    EmptyResult batchPay(@Field("params") String params,
                         @Field("tradeType") String tradeType);


}
