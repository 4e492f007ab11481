/*
 * Turns on Baidu statistics debug output and reports the fixed channel name LEGION for channel
 * analysis.
 */
package com.daltazo.legion.thirdparty.statistics;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class BaiduStatisticsComponent {
	public static void init(Context context){
		//打开调试开关
		StatService.setDebugOn(true);

		//上报渠道号，渠道分析使用
		StatService.setAppChannel(context, "LEGION",true);

	}
}
