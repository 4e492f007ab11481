package com.daltazo.legion.http.apis.legion.trade;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 *
 * /trade_repo
 */
public interface RepoApi {

    // /trade_repo
    @GET("/trade_repo")
    RepoResult getRepoData(@Query("securityId") String securityId);
}
