package com.daltazo.legion.http.apis.legion.trade;

import java.util.List;

import retrofit.http.GET;

/**
 *
 * /trade_repos
 */
public interface RepoListApi {

    // /trade_repos
    @GET("/trade_repos")
    List<RepoListResult> get();
}
