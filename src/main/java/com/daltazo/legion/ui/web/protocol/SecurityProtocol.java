package com.daltazo.legion.ui.web.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.daltazo.legion.http.apis.marketdata.SecurityResult;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;

import java.net.URI;
import java.util.List;

public class SecurityProtocol {
    private static final String PROTOCOL = "legion://security";
    private static final String SECURITY_ID = "securityId";
    private static final String SECURITY_TYPE = "type";


    public void process(Context context, String query) {
        // URI.create throws IllegalArgumentException on a malformed URL. URLEncodedUtils splits
        // the query into name/value pairs and decodes them as UTF-8.
        List<NameValuePair> results = URLEncodedUtils.parse(URI.create(query),"UTF-8");
        SecurityResult security = new SecurityResult();
        for (NameValuePair result : results) {
            if (TextUtils.equals(SECURITY_ID, result.getName()))security.setSecurityId(result.getValue());
            if (TextUtils.equals(SECURITY_TYPE, result.getName()))security.setType(result.getValue());
        }
        // The screen is launched even when no parameter matched.
        MarketdataLauncher.launch(context,security);
    }

    public String getProtocol() {
        return PROTOCOL;
    }
}
