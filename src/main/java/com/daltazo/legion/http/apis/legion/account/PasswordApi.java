/*
 * Declares two form-encoded PUT calls to the same /modifyPassword path. The first sends only the
 * phone number. The second also sends the auth code and the new password, so the two calls differ
 * only in which form fields they carry.
 */
package com.daltazo.legion.http.apis.legion.account;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.PUT;

public interface PasswordApi {

    /**
     * 点击忘记密码发送验证码
     */
    @FormUrlEncoded
    @PUT("/modifyPassword")
    EmptyResult sendCheckCode(@Field("phoneNo") String phoneNo);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @PUT("/modifyPassword")
    EmptyResult modifyPassword(@Field("phoneNo") String phoneNo,
                               @Field("authCode") String authCode,
                               @Field("password") String newPassword);

}
