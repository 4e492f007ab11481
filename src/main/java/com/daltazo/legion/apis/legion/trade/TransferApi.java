/*
 * Posts a transfer to /transfer_requests as form fields carrying the direction, the amount as text
 * and both passwords, and returns the reply String.
 */
package com.daltazo.legion.apis.legion.trade;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * <p>出入金</p>
 *
 */
public interface TransferApi {
	/**
	 * Direction values defined for the type field.
	 */
	String TRANSFER_TO_BROKER = "TRANSFER_TO_BROKER";
	String TRANSFER_TO_BANK = "TRANSFER_TO_BANK";
	
	@FormUrlEncoded
	@POST("/transfer_requests")
	String transfer(@Field("type") String type, @Field("amount") String amount, 
			@Field("cashPassword") String cashPassword, @Field("bankPassword") String bankPassword);
}
