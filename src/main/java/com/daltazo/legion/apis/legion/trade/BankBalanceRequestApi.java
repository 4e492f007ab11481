/*
 * Sends the bank password as a form-encoded POST to /bank_balance_query_requests and returns the
 * response converted to a String.
 */
package com.daltazo.legion.apis.legion.trade;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface BankBalanceRequestApi {

	@FormUrlEncoded
	@POST("/bank_balance_query_requests")
	public String sendBalanceQueryRequest(@Field("bankPassword") String bankPassword);
	
	
}
