/*
 * Declares one Retrofit form POST that sends a securities account number, a trade password and a
 * broker, and returns the bound account as a TradeAccountResult.
 */
package com.daltazo.legion.http.apis.legion.trade;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface TradeBindApi {
    //绑定证券账户
    @FormUrlEncoded
    @POST("/security_account")
    TradeAccountResult bind(@Field("securityAccountNo") String securityAccountNo,@Field("tradePassword") String tradePassword
            ,@Field("broker") String broker);
}
