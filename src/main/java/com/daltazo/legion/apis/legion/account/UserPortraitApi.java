/*
 * Uploads a portrait image file as a multipart POST part named portrait.
 */
package com.daltazo.legion.apis.legion.account;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface UserPortraitApi {

    @POST("/portrait")
    @Multipart
    UserPortraitResult upload(@Part("portrait") TypedFile portrait);

}
