/*
 * Reads contest data with GET queries: one contest by id, one player's rank in a contest by
 * account number, and one numbered page of player ranks.
 */
package com.daltazo.legion.http.apis.legion.contest;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ContestApi {
    @GET("/contest")
    ContestResult contestQuery(@Query("contestId") String contestId);

    @GET("/contest_player_rank")
    ContestPlayerRankResult get(@Query("contestId") String contestId, @Query("accountNo") String accountNo);

    @GET("/contest_player_ranks")
    List<ContestPlayerRankResult> list(@Query("contestId") String contestId, @Query("page") int page);
}
