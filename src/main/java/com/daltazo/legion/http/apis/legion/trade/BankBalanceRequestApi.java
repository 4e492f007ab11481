package com.daltazo.legion.http.apis.legion.trade;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * /bank_balance_query_requests
 */
public interface BankBalanceRequestApi {

    // /bank_balance_query_requests
    @FormUrlEncoded
    @POST("/bank_balance_query_requests")
    String sendBalanceQueryRequest(@Field("bankPassword") String pwd);
}
