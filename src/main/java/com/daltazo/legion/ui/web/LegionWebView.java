/*
 * A WebView that injects its own dependencies and applies shared settings and a client when it is
 * constructed. It also adds the user's token header to every plain loadUrl call. All three
 * constructors run init, so the provider is set before any page can load.
 */
package com.daltazo.legion.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.ServerAddress;
import com.daltazo.legion.thirdparty.dagger.Injector;

import java.util.HashMap;

import javax.inject.Inject;

public class LegionWebView extends WebView {


    public static final String URL = "URl";

    @Inject
    AccountDataProvider accountDataProvider;

    public LegionWebView(Context context) {
        super(context);
        init();
    }

    public LegionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LegionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {

        // Injection comes first because loadUrl reads accountDataProvider.
        Injector.inject(this);

        LegionWebSetting.init(this);

        // Colour value 0 is fully transparent, so whatever lies behind the view shows until the
        // page paints.
        setBackgroundColor(0);

        setWebViewClient(new LegionWebViewClient());

    }

    @Override
    public void loadUrl(String url) {

        HashMap<String, String> header = new HashMap<String, String>();
        // The provider is asked on every call, so each load fetches the token anew rather than
        // reusing one captured at construction.
        header.put("X-DXS-TOKEN", accountDataProvider.current().getUserToken());
        // The page's server is a setting like the API servers (system property legion.server).
        loadUrl(ServerAddress.of(url), header);
    }

}
