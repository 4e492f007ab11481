/*
 * Moves money between a trading account and a bank through Retrofit, using two form POSTs to the
 * same /transfer path and a GET that lists banks for a trading account. Both POSTs send the
 * trading id, a request id, a type string, the amount as text and a bank code.
 */
package com.daltazo.legion.http.apis.legion.trade;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface TransferApi {
    //返回EmptyResult
    @FormUrlEncoded
    @POST("/transfer")
    EmptyResult transferToBank(@Field("tradingId") int tradingId, @Field("requestId") String requestId,
                               @Field("type") String type, @Field("amount") String amount,
                               @Field("bankCode") String bankCode, @Field("cashPassword") String cashPassword);

    /**
     * Has the same path and fields as transferToBank, except that the last password goes under the
     * bankPassword key instead of cashPassword.
     */
    @FormUrlEncoded
    @POST("/transfer")
    EmptyResult transferToBroker(@Field("tradingId") int tradingId, @Field("requestId") String requestId,
                                 @Field("type") String type, @Field("amount") String amount,
                                 @Field("bankCode") String bankCode, @Field("bankPassword") String bankPassword);

    /**
     * These constants match the two method names, but nothing here links them to the type
     * parameter, so the caller chooses which string to send.
     */
    String TRANSFER_TO_BANK = "TRANSFER_TO_BANK";
    String TRANSFER_TO_BROKER = "TRANSFER_TO_BROKER";

    /**
     * The Java argument is named trading, but the query key is tradingId, because Retrofit uses
     * the annotation name.
     */
    @GET("/transfer_bank")
    List<TransferBankResult> listBanks(@Query("tradingId") int trading);

}
