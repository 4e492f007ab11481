/*
 * Issues GET /security_account and maps the body to a single SecurityAccountInfoModel snapshot.
 */
package com.daltazo.legion.apis.legion.trade;

import retrofit.http.GET;

/**
 * <p>账户信息</p>
 *
 */
public interface SecurityAccountInfoApi {
	@GET("/security_account")
	SecurityAccountInfoModel securityAccountInfo();
}
