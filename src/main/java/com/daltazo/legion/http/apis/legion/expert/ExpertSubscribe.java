/*
 * Retrofit interface declaring the expert-subscription endpoints, each keyed by an expert account
 * number. Reads use GET with query parameters, and writes use form-encoded POST bodies. The
 * /expert_subscribe path serves both following and querying, told apart only by HTTP method.
 * Payment goes either straight from balance or through a WeChat order, after which the notify call
 * reports the resulting order id.
 */
package com.daltazo.legion.http.apis.legion.expert;

import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.wechat.WxOrderResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 关注专家
 */

public interface ExpertSubscribe {

    /**
     * 订阅专家投资组合
     */

    @FormUrlEncoded
    @POST("/expert_subscribe")
    EmptyResult post_follow(@Field("accountNo") String accountNo);

    /**
     * 查询订阅专家列表
     */

    @GET("/expert_subscribes")
    List<ExpertSubscribeListResult> list(@Query("accountNo") String accountNo,
                                         @Query("page") int page,
                                         @Query("pageSize") int pageSize);

    /**
     * 查询专家订阅
     */

    @GET("/expert_subscribe")
    ExpertSubscribeResult get(@Query("accountNo") String accountNo);

    /**
     * 余额订阅专家
     */

    @FormUrlEncoded
    @POST("/expert_subscribe_balance")
    ShareResult balancePay(@Field("accountNo") String accountNo);

    /**
     * 微信订阅专家
     */

    @FormUrlEncoded
    @POST("/expert_subscribe_wechat")
    WxOrderResult wxSubscribe(@Field("accountNo") String accountNo,
                            @Field("useBalance") boolean useBalance);



    /**
     * 微信支付后调用
     */
    @FormUrlEncoded
    @POST("/expert_subscribe_wechat_notify")
    ShareResult wxSubscribeNotify(@Field("orderId") String orderId);

    /**
     * Reads a subscription preview for the given account number; like the other reads it sends the
     * number as a URL query parameter rather than a form field.
     */
    @GET("/expert_subscribe_preview")
    ExpertSubscribePreViewResult getSubscribePreview(@Query("accountNo") String accountNo);
}
