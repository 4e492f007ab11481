package com.daltazo.legion.http.apis.legion.dynamic;

import com.daltazo.legion.http.apis.legion.EmptyResult;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface SocialUserApi {


    /**
     * 修改用户名称
     * <ul>
     * <li>成功:返回 EmptyResult 对象</li>
     * <li>失败:返回 ErrorResult 对象</li>
     * </ul>
     */
    @FormUrlEncoded
    @PUT("/user")
    EmptyResult modifyUserName(@Field("userName") String userName);

    /**
     * 修改用户简介
     * <ul>
     * <li>成功:返回 EmptyResult 对象</li>
     * <li>失败:返回 ErrorResult 对象</li>
     * </ul>
     */
    @FormUrlEncoded
    @PUT("/user")
    EmptyResult modifyUserDesc(@Field("description") String userDesc);


    /**
     * 修改投资理念
     * <ul>
     * <li>成功:返回 EmptyResult 对象</li>
     * <li>失败:返回 ErrorResult 对象</li>
     * </ul>
     */
    @FormUrlEncoded
    @PUT("/user")
    EmptyResult modifyUserInvestIdea(@Field("investIdea") String invest);

    /**
     * 修改用户头像
     * <ul>
     * <li>成功:返回 EmptyResult 对象</li>
     * <li>失败:返回 ErrorResult 对象</li>
     * </ul>
     */
    @FormUrlEncoded
    @PUT("/user")
    EmptyResult modifyUserPortrait(@Field("portrait") String portrait);

    /**
     * 加载用户关注的用户
     *
     * @param accountNo 账号id
     * @param page      页数
     * @param pageSize  每页数据个数
     * @return 关注的用户列表
     */
    @GET("/social_user_follows")
    List<FansAndFollowsResult> getFollows(@Query("accountNo") String accountNo,
                                          @Query("page") int page,
                                          @Query("pageSize") int pageSize);

    /**
     * 加载用户的粉丝
     *
     * @param accountNo 账号id
     * @param page      页数
     * @param pageSize  每页数据个数
     * @return 粉丝列表
     */
    @GET("/social_user_fans")
    List<FansAndFollowsResult> getFans(@Query("accountNo") String accountNo,
                                       @Query("page") int page,
                                       @Query("pageSize") int pageSize);
}
