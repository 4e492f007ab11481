/*
 * Fetches the advertisement banner list with a parameterless GET.
 */
package com.daltazo.legion.apis.legion.ad;

import java.util.List;

import retrofit.http.GET;

public interface AdBannerApi {

    /**
     * 获取广告横幅列表，没有参数
     */
    @GET("/ad_banners")
    List<BannerResult> banners();
}
