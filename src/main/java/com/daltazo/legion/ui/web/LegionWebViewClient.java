/*
 * Routes each link a LegionWebView follows: app protocol links go to ProtocolCollections, http and
 * https links load in the same view, and anything else becomes an ACTION_VIEW intent. Only a null
 * URL is left to the WebView itself.
 */
package com.daltazo.legion.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltazo.legion.ui.web.protocol.ProtocolCollections;

/**
 * Decides where a link tapped in a LegionWebView goes: the app's own link protocols (legion://user
 * opens an expert, legion://security a security) open the app's screens, http and https pages load
 * in the same view (through LegionWebView.loadUrl, so they carry the user's token), and any other
 * scheme (tel:, mailto:, ...) is handed to the system.
 */
class LegionWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            // Returning false lets the WebView perform the load itself.
            return false;
        }
        if (ProtocolCollections.contain(url)) {
            ProtocolCollections.override(view.getContext(), url);
            return true;
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The view's context need not be an activity, and starting an activity from a
            // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing on the phone handles the scheme: the link is ignored, the page stays.
        }
        return true;
    }
}
