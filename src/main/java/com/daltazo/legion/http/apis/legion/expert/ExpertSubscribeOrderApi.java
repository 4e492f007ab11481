package com.daltazo.legion.http.apis.legion.expert;

import java.util.List;

import retrofit.http.GET;

/**
 *
 * 获取专家订单
 *
 */
 
public interface ExpertSubscribeOrderApi {
    /**
     * 获取订阅订单列表
     */
    @GET("/expert_subscribe_orders")
    List<ExpertSubscribeOrderResult> get();
}
