package com.daltazo.legion.http.apis.legion.account;

import retrofit.http.GET;

/**
 * Retrofit interface for the wallet balance endpoint; the caller must hold a logged-in session.
 */
public interface AccountBalanceApi {
    /**
     * 查询用户的钱包余额
     * <ul>
     *     <li>成功:返回 {@link AccountBalanceResult} 对象:</li>
     *     <li>失败:返回 ErrorResult 对象:</li>
     * </ul>
     *
     * @return 获取用户钱包余额的结果
     */
    @GET("/wallet_balance")
    AccountBalanceResult get();

}
