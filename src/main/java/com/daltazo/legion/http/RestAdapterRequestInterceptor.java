/*
 * Adds the same headers to every Retrofit request: a fixed app version, the current account's
 * token and the user agent.
 */
package com.daltazo.legion.http;

import com.daltazo.legion.dataprovider.AccountDataProvider;

import retrofit.RequestInterceptor;

public class RestAdapterRequestInterceptor implements RequestInterceptor {
    private UserAgentProvider userAgentProvider;
    private AccountDataProvider accountDataProvider;

    public RestAdapterRequestInterceptor(UserAgentProvider userAgentProvider,
        AccountDataProvider accountDataProvider) {
        this.userAgentProvider = userAgentProvider;
        this.accountDataProvider = accountDataProvider;
    }

    /**
     * The token is fetched from accountDataProvider on each request, so a new login takes effect
     * at once. The appVer header is always the fixed "2.2.2", whatever APP_VERSION holds.
     */
    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("appVer", "2.2.2");
        request.addHeader("X-DXS-TOKEN",
            accountDataProvider.current().getUserToken());
        request.addHeader("User-Agent", userAgentProvider.get());
    }
}
