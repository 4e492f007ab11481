package com.daltazo.legion.http.apis.legion.ad;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Two overloads of the same endpoint; the no-argument form sends no size query.
 */
public interface AdBannerApi {
    /**
     * 加载广告横幅
     *
     * @return 当前的广告数据列表
     */
    @GET("/ad_banners")
    List<BannerResult> banners();

    /**
     * 加载指定尺寸的广告横幅
     *
     * @param width  广告图片宽度
     * @param height 广告图片高度
     * @return 当前的广告数据列表
     */
    @GET("/ad_banners")
    List<BannerResult> banners(@Query("width") int width, @Query("height") int height);

}
