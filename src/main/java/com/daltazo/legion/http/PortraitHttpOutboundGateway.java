/*
 * Uploads a user portrait image as a file through a Retrofit RestAdapter and returns the server's
 * upload result.
 */
package com.daltazo.legion.http;

import android.content.Context;

import com.daltazo.legion.http.apis.legion.account.UserPortraitApi;
import com.daltazo.legion.http.apis.legion.account.UserPortraitResult;

import retrofit.RestAdapter;
import retrofit.mime.TypedFile;

public class PortraitHttpOutboundGateway {

    public final static String PORTRAIT_SERVER = ServerAddress.of("http://img.brokerage.example/upload");

    Context context;

    protected RestAdapter restAdapter;

    public PortraitHttpOutboundGateway(RestAdapter restAdapter, Context context) {
        this.context = context;
        this.restAdapter = restAdapter;
    }

    /**
     * The call is synchronous and sends the given TypedFile as-is, without any resizing.
     */
    public UserPortraitResult uploadPhoto(TypedFile typedFile) {
        return restAdapter.create(UserPortraitApi.class).upload(typedFile);
    }


}
