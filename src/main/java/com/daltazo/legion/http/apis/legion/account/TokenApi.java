package com.daltazo.legion.http.apis.legion.account;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

/**
 * Login and logout share the /token path and differ only in HTTP method.
 */
public interface TokenApi {
    /**
     * 使用用户账号和密码登录，返回访问token
     * <ul>
     *     <li>成功:返回 {@link TokenResult} 对象:</li>
     *     <li>失败:返回 ErrorResult 对象:</li>
     * </ul>
     *
     * @param clientKey        登录名
     * @param password         用户密码
     * @param appName          应用名称
     * @param appVersion       当前应用版本
     * @param deviceId         设备id
     * @param deviceType       设备类型
     * @param deviceScreen     设备屏幕宽高
     * @param osType           操作系统类型
     * @param osVersion        操作系统版本
     * @param pushToken        推送唯一标识
     * @param pushChannel      推送渠道类型
     * @param imei             设备imei号
     * @param sim              设备sim信息
     * @param installChannel   应用安装渠道
     * @param installIp        渠道安装Ip
     * @return 登录用户的认证结果
     */
    @FormUrlEncoded
    @POST("/token")
    TokenResult login(
            @Field("name") String clientKey,
            @Field("password") String password,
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
            @Header("X-DXS-INSTALLIP") String installIp
    );

    /**
     * 注销登录
     * <ul>
     *     <li>成功:返回 {@link EmptyResult} 对象:</li>
     *     <li>失败:返回 ErrorResult 对象:</li>
     * </ul>
     *
     * @return 注销的结果信息
     */
    @DELETE("/token")
    EmptyResult loginOut();
}
