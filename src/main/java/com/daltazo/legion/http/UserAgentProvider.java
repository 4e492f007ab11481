/*
 * Supplies the User-Agent through javax.inject's Provider. It builds the string on the first get()
 * and returns the cached one afterwards, so version or device changes during the process are not
 * picked up.
 */
package com.daltazo.legion.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import javax.inject.Provider;

/**
 * User-Agent sent with every api request, e.g. "legion/2.2.2 (Android 4.0.3; Nexus S)".
 * Built once, from the installed package's version name and the device.
 */
public class UserAgentProvider implements Provider<String> {

    private final Context context;
    /**
     * Null until the first get().
     */
    private String userAgent;

    public UserAgentProvider(Context context) {
        this.context = context;
    }

    @Override
    public String get() {
        if (userAgent == null) {
            // Example: version name 2.0, release 8.1 and model X give APP_NAME followed by "/2.0
            // (Android 8.1; X)".
            userAgent = new StringBuilder(LegionHttpOutboundGateway.APP_NAME)
                    .append('/').append(versionName())
                    .append(" (Android ").append(Build.VERSION.RELEASE)
                    .append("; ").append(Build.MODEL).append(')')
                    .toString();
        }
        return userAgent;
    }

    private String versionName() {
        try {
            // Flags 0 asks for no extra package data; only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls back to the gateway's version below
        }
        // Used when the package is not found or declares no versionName.
        return LegionHttpOutboundGateway.APP_VERSION;
    }
}
