/*
 * Account creation and profile updates. Registration is two form POSTs to the same /user path,
 * told apart only by their fields. First, the phone number alone requests an auth code. Then
 * phone, password, that code and a user name create the account, together with the same X-DXS
 * device headers that login sends. Both registration calls return TokenResult.
 */
package com.daltazo.legion.apis.legion.account;

import com.daltazo.legion.apis.legion.EmptyResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;

public interface UserApi {

    /**
     * 注册.step1，发送验证码
     */
    @POST("/user")
    @FormUrlEncoded
    TokenResult registerSendAuthCode(@Field("phoneNo") String phoneNo);

    /**
     * 注册.step2
     */
    @POST("/user")
    @FormUrlEncoded
    TokenResult register(@Field("phoneNo") String phoneNo,
                         @Field("password") String password,
                         @Field("authCode") String authCode,
                         @Field("userName") String userName,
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
     * Edits portrait, user name and description in one form PUT; Retrofit leaves a null argument
     * out of the form body, so only non-null values reach the server.
     */
    @PUT("/user")
    @FormUrlEncoded
    EmptyResult putUser(@Field("portrait") String portrait,
                        @Field("userName") String userName,
                        @Field("description") String description);


}
