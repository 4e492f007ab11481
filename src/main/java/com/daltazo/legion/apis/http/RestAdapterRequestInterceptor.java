/*
 * Adds three headers to each request Retrofit sends: a fixed app version string, the session token
 * and the user agent from the injected provider.
 */
package com.daltazo.legion.apis.http;

import android.content.SharedPreferences;

import retrofit.RequestInterceptor;

public class RestAdapterRequestInterceptor implements RequestInterceptor {

    private UserAgentProvider userAgentProvider;
    private SharedPreferences sharedPreferences;

    public RestAdapterRequestInterceptor(UserAgentProvider userAgentProvider,
                                         SharedPreferences sharedPreferences) {
        this.userAgentProvider = userAgentProvider;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("appVer", "1.2.1");
        // Read from shared preferences on every request, so a token saved under dxs_token applies
        // to the next call; with none saved the header goes out as an empty string.
        request.addHeader("X-DXS-TOKEN", sharedPreferences.getString("dxs_token", ""));
        request.addHeader("User-Agent", userAgentProvider.get());
    }
}
