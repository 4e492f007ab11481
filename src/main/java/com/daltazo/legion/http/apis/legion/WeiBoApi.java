/*
 * Retrofit interface for an account's home page and its opinion posts: a profile GET, two paged
 * opinion GETs, and form-encoded writes that post or delete opinions. Methods return results
 * directly, so calls run synchronously.
 */
package com.daltazo.legion.http.apis.legion;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

/**
 * Paging is fixed in the paths: list always sends pageSize=20, and listByOpinionId page 0 with
 * pageSize 1000; delete uses PUT, not DELETE.
 */
public interface WeiBoApi {
	/** 微博主页信息 */
	@GET("/weibo")
	public WeiBoResult get(@Query("accountNo") String accountNo);

	/** 观点列表 */
	@GET("/weibo_opinions?pageSize=20")
	public List<WeiboOpinionResult> list(@Query("accountNo") String accountNo, @Query("page") int page);

	/** 发布观点 */
	@FormUrlEncoded
	@POST("/weibo_opinion")
	EmptyResult create(@Field("text") String text);

	/** 针对指定观点发布 */
	@FormUrlEncoded
	@POST("/weibo_opinion")
	EmptyResult create(@Field("opinionId") String opinionId, @Field("text") String text);

	/** 删除 */
	@FormUrlEncoded
	@PUT("/weibo_opinion")
	EmptyResult delete(@Field("opinionId") String opinionId);

	/** listById */
	@GET("/weibo_opinions?page=0&pageSize=1000")
	public List<WeiboOpinionResult> listByOpinionId(@Query("accountNo") String accountNo,
			@Query("opinionId") String opinionId);
}
