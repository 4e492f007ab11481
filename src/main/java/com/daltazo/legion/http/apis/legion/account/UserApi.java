/*
 * Declares the Retrofit calls for user accounts: self registration, sending and checking a
 * registration code, a profile update, device registration and reading the current user.
 * Registration and device registration send the same X-DXS device and install headers as
 * TokenApi.login, alongside their form fields. Both return a TokenResult. Sending the registration
 * code posts to /user just as register does, and the two differ only in the fields they carry.
 * Each method is synchronous, so the request runs on the calling thread and the decoded body is
 * returned.
 */
package com.daltazo.legion.http.apis.legion.account;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;

public interface UserApi {
    /**
     * 用户自行注册
     **/
    @FormUrlEncoded
    @POST("/user")
    TokenResult register(@Field("phoneNo") String phoneNo,
                         @Field("password") String passwordMd5,
                         @Field("authCode") String authCode,
                         @Field("userName") String userName,
                         @Field("inviteCode") String inviteCode,
                         @Field("portrait") String portrait,
                         @Header("X-DXS-APPNAME") String appName,
                         @Header("X-DXS-APPVER") String appVersion,
                         @Header("X-DXS-DEVICEID") String deviceId,
                         @Header("X-DXS-DEVICETYPE") String deviceType,
                         @Header("X-DXS-DEVICESCREEN") String deviceScreen,
                         @Header("X-DXS-OSTYPE") String osType,
                         @Header("X-DXS-OSVER") String osVersion,
                         @Header("X-DXS-PUSHTOKEN") String pushToken,
                         @Header("X-DXS-PUSHCHANNEL") String pushChannel,
                         @Header("X-DXS-IMEI") String imei,
                         @Header("X-DXS-SIM") String sim,
                         @Header("X-DXS-INSTALLCHANNEL") String installChannel,
                         @Header("X-DXS-INSTALLIP") String installIp);

    /**
     * 发送注册验证码
     **/
    @FormUrlEncoded
    @POST("/user")
    TokenResult registerSendAuthCode(@Field("phoneNo") String phoneNo);

    /**
     * 验证注册验证码是否有效
     **/
    @FormUrlEncoded
    @POST("/verify_register_authcode")
    TokenResult verifyAuthCode(@Field("phoneNo") String phoneNo, @Field("authCode") String authCode);

    /**
     * Updates portrait, user name and description together in one form-encoded PUT to /user.
     * SocialUserApi sends each of these fields on its own to the same path.
     */
    @FormUrlEncoded
    @PUT("/user")
    EmptyResult putUser(
            @Field("portrait") String portrait,
            @Field("userName") String userName,
            @Field("description") String userDescription
    );



    /**
     * 设备注册
     **/
    @FormUrlEncoded
    @POST("/visitUser")
    TokenResult deviceRegister(@Field("serialNo") String serialNo,
                               @Header("X-DXS-APPNAME") String appName,
                               @Header("X-DXS-APPVER") String appVersion,
                               @Header("X-DXS-DEVICEID") String deviceId,
                               @Header("X-DXS-DEVICETYPE") String deviceType,
                               @Header("X-DXS-DEVICESCREEN") String deviceScreen,
                               @Header("X-DXS-OSTYPE") String osType,
                               @Header("X-DXS-OSVER") String osVersion,
                               @Header("X-DXS-PUSHTOKEN") String pushToken,
                               @Header("X-DXS-PUSHCHANNEL") String pushChannel,
                               @Header("X-DXS-IMEI") String imei,
                               @Header("X-DXS-SIM") String sim,
                               @Header("X-DXS-INSTALLCHANNEL") String installChannel,
                               @Header("X-DXS-INSTALLIP") String installIp);

    /**
     * A plain GET to /user with no parameters. It decodes the reply as a TokenResult, the same
     * type that register and deviceRegister return.
     */
    @GET("/user")
    TokenResult get();
}
