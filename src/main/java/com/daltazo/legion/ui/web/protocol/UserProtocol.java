package com.daltazo.legion.ui.web.protocol;

import android.content.Context;
import android.content.Intent;

import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;

import java.net.URI;
import java.util.List;

public class UserProtocol {
    private static final String PROTOCOL = "legion://user";

    public String getProtocol() {
        return PROTOCOL;
    }
    public void process(Context context, String url) {
        List<NameValuePair> result = URLEncodedUtils.parse(URI.create(url), "UTF-8");
        NameValuePair nameValuePair = result.isEmpty() ? null : result.get(0);
        if (nameValuePair != null){
            Intent intent = new Intent(context, ExpertHomeActivity.class);
            intent.putExtra("dxs_accountno", nameValuePair.getValue());
            context.startActivity(intent);
        }
    }
}
