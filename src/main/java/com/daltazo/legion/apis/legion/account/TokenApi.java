/*
 * Session endpoints: a form POST to /token signs in with name and password and returns a
 * TokenResult, and a DELETE on the same path ends the session. Login also sends device, OS, push
 * and install details, each as its own X-DXS header.
 */
package com.daltazo.legion.apis.legion.account;

import com.daltazo.legion.apis.legion.EmptyResult;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

/**
 * loginOut takes no token argument; the session to end is identified by the X-DXS-TOKEN header
 * that the request interceptor adds to every call.
 */
public interface TokenApi {

    /**
     * 登录
     */
    @POST("/token")
    @FormUrlEncoded
    TokenResult login(@Field("name") String userName,
                      @Field("password") String password,
                      @Header("X-DXS-APPNAME") String appName,
                      @Header("X-DXS-APPVER") String appVer,
                      @Header("X-DXS-DEVICEID") String deviceId,
                      @Header("X-DXS-DEVICETYPE") String deviceType,
                      @Header("X-DXS-DEVICESCREEN") String deviceScreen,
                      @Header("X-DXS-OSTYPE") String osType,
                      @Header("X-DXS-OSVER") String osVer,
                      @Header("X-DXS-PUSHTOKEN") String pushToken,
                      @Header("X-DXS-PUSHCHANNEL") String pushChannel,
                      @Header("X-DXS-IMEI") String imei,
                      @Header("X-DXS-SIM") String sim,
                      @Header("X-DXS-INSTALLCHANNEL") String installChannel,
                      @Header("X-DXS-INSTALLIP") String installIp);


    /**
     * 退出登录
     */
    @DELETE("/token")
    EmptyResult loginOut();
}
