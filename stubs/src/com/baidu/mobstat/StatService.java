/*
 * Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), which Maven Central does not serve and
 * whose service can't be reached here: every call is accepted and nothing is recorded or sent.
 */
package com.baidu.mobstat;

import android.content.Context;

/**
 * Page statistics: onResume/onPause around each shown page.
 */
public class StatService {

    private StatService() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppChannel(Context context, String appChannel, boolean saveChannelWithCode) {
    }
}
