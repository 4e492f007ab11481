/*
 * Applies one fixed set of WebSettings to a WebView. init changes only that view's settings
 * object, and calling it again on the same view just sets the same values.
 */
package com.daltazo.legion.ui.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every LegionWebView starts with: the app's pages use script, local storage and
 * file inputs, and are laid out for the phone's width.
 */
final class LegionWebSetting {

    /**
     * There are no instances; init is the only entry point.
     */
    private LegionWebSetting() {
    }

    static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        // A wide viewport together with overview mode fits a page laid out wider than the screen
        // to its width on first load.
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // No zoom controls: the pages are written for the phone's width.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
    }
}
