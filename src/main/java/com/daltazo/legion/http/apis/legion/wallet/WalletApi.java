/*
 * Collects the wallet's synchronous Retrofit calls: wallet and balance queries, gift money income,
 * usage and tasks, listing and opening red packets, withdrawal, the bound withdrawal card, and one
 * ledger entry's details. The GET and the POST for red packets share the /wallet_gift_open path,
 * and the GET reuses the income result type. A withdrawal sends an authCode, and
 * walletSendAuthCode asks the server to send a code to the given phone number.
 */
package com.daltazo.legion.http.apis.legion.wallet;

import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.account.TokenResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface WalletApi {
    //查询钱包
    @GET("/wallet")
    WalletResult query();

    //查询钱包余额
    @GET("/wallet_balance")
    WalletBalanceResult getWalletBalance();

    //查询礼金的收入
    @GET("/wallet_giftmoney_income")
    List<WalletGiftMoneyIncomeResult> queryGiftMoneyIncome();

    //查询礼金的使用记录
    @GET("/wallet_giftmoney_outcome")
    List<WalletGiftMoneyOutcomeResult> queryGitMoneyOutcome();

    //查询礼金的任务
    @GET("/giftmoney_tasks")
    List<GitftmoneyTaskResult> getGiftTasks();

    //查询红包列表
    @GET("/wallet_gift_open")
    List<WalletGiftMoneyIncomeResult> getGift();

    //打开红包
    @FormUrlEncoded
    @POST("/wallet_gift_open")
    EmptyResult openGift(@Field("accountNo") String accountNo);

    //钱包提现
    @FormUrlEncoded
    @POST("/wallet_encash")
    WalletEnCache walletEncache(@Field("cardHolderName") String cardHolderName, @Field("cardNumber")
            String cardNumber, @Field("amount") double amount, @Field("authCode") String authCode);


    //提现绑定卡
    @GET("/wallet_bankcard")
    WalletBankCard walletBankCard();

    /**
     * Looks up one ledger entry by transaction id and type string; the result holds separate
     * recharge, pay, encash and refund sections.
     */
    @GET("/wallet_book_detail")
    WalletPayResult walletPayResult(@Query("transactionId") String transactionId, @Query("transactionType") String transactionType);

    //提现钱包-发送验证码
    @FormUrlEncoded
    @POST("/wallet_encash_authcode")
    TokenResult walletSendAuthCode(@Field("phoneNo") String recipient);

}
