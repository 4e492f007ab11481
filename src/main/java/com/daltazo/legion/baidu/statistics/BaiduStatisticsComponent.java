/*
 * Sets up Baidu mobile statistics: it turns on its debug mode and registers the "LEGION" app
 * channel with the given context.
 */
package com.daltazo.legion.baidu.statistics;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class BaiduStatisticsComponent {
    public static void init(Context context) {
        // 百度的debug
        StatService.setDebugOn(true);
        StatService.setAppChannel(context, "LEGION", true);
    }
}
