package com.daltazo.legion.http.apis.legion.account;

import java.util.List;

import retrofit.http.GET;

/**
 * Retrofit interface for the wallet transaction list, which comes back as a plain JSON array.
 */
public interface AccountBookApi {
    /**
     * 查询用户的钱包流水
     * <ul>
     *     <li>成功:返回 {@link AccountBookResult} 对象的 List</li>
     *     <li>失败:返回 ErrorResult 对象:</li>
     * </ul>
     *
     * @return 获取用户钱包流水的结果
     */
    @GET("/wallet_book")
    List<AccountBookResult> list();

}
