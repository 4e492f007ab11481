/*
 * Issues GET /transfer_history and maps the body to a list of TransferHistory records.
 */
package com.daltazo.legion.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;

/**
 * <p>出入金记录</p>
 *
 */
public interface TransferQueryApi {
	@GET("/transfer_history")
	List<TransferHistory> query();
}
