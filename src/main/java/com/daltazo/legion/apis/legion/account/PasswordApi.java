/*
 * Password reset through two PUTs to the same /modifyPassword path. The first, with only a phone
 * number, asks the server to send a check code. The second submits that code with the new
 * password, so the calls must come in that order.
 */
package com.daltazo.legion.apis.legion.account;

import com.daltazo.legion.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.PUT;

public interface PasswordApi {

    /**
     * 忘记密码，发送验证码
     */
    @PUT("/modifyPassword")
    @FormUrlEncoded
    public EmptyResult sendCheckCode(@Field("phoneNo") String phoneNo);

    /**
     * 输入验证码，密码，提交更新
     */
    @PUT("/modifyPassword")
    @FormUrlEncoded
    public EmptyResult modifyPassword(@Field("phoneNo") String phoneNo,
                                      @Field("authCode") String authCode,
                                      @Field("password") String password);
}
