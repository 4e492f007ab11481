/*
 * Retrofit interface for the wallet endpoints. Each method returns the parsed body synchronously,
 * so each call blocks the calling thread.
 */
package com.daltazo.legion.apis.legion.wallet;

import com.daltazo.legion.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;

public interface WalletApi {

    @GET("/wallet")
    WalletBalanceResult query();

    @GET("/wallet_giftmoney_income")
    List<WalletGiftMoneyIncomeResult> queryGiftMoneyIncome();

    @GET("/wallet_giftmoney_outcome")
    List<WalletGiftMoneyOutcomeResult> queryGitMoneyOutcome();

    @GET("/wallet_gift_open")
    List<WalletGiftMoneyIncomeResult> getGift();

    /**
     * Uses the same path as getGift, and only the HTTP method tells listing from opening.
     */
    @POST("/wallet_gift_open")
    EmptyResult openGift();
}
