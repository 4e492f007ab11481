/*
 * Uploads a user portrait photo as a Retrofit TypedFile through the RestAdapter passed to the
 * constructor and returns the server's UserPortraitResult.
 */
package com.daltazo.legion;

import android.content.Context;

import com.daltazo.legion.apis.legion.account.UserPortraitApi;
import com.daltazo.legion.apis.legion.account.UserPortraitResult;

import retrofit.RestAdapter;
import retrofit.mime.TypedFile;

public class PortraitHttpOutboundGateway {

    public static final String PORTRAIT_SERVER = "http://img.stockapp.example/upload";

    Context context;

    protected RestAdapter restAdapter;

    public PortraitHttpOutboundGateway(RestAdapter restAdapter,Context context) {
        this.context = context;
        this.restAdapter = restAdapter;
    }

    public UserPortraitResult uploadPhoto(TypedFile photo){
        return restAdapter.create(UserPortraitApi.class).upload(photo);
    }
}
