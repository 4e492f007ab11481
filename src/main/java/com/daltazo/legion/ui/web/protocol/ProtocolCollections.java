/*
 * Static dispatcher for app links opened from web content. contain reports whether a URL holds
 * either custom scheme string, and override passes the URL to each handler that matches.
 */
package com.daltazo.legion.ui.web.protocol;

import android.content.Context;

public class ProtocolCollections {
    private static final SecurityProtocol securityProtocol = new SecurityProtocol();
    private static final UserProtocol userProtocol = new UserProtocol();

    public static boolean contain(String url){
        return url.contains(securityProtocol.getProtocol()) ||url.contains(userProtocol.getProtocol());
    }

    public static void override(Context context, String url){
        // The two checks are independent, so a URL that contains both strings runs both handlers.
        if (url.contains(securityProtocol.getProtocol())) securityProtocol.process(context,url);
        if (url.contains(userProtocol.getProtocol())) userProtocol.process(context,url);
    }
}
