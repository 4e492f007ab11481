/*
 * Binds a securities account by posting the account number, trade password and broker as form
 * fields to /security_account, and returns an EmptyResult.
 */
package com.daltazo.legion.apis.legion.trade;

import com.daltazo.legion.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * <p>绑定交易账号</p>
 *
 */
public interface TradeBindApi {
	@FormUrlEncoded
	@POST("/security_account")
	EmptyResult bind(@Field("securityAccountNo") String securityAccountNo,
                     @Field("tradePassword") String tradePassword,
                     @Field("broker") String broker);
}
