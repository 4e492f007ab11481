/*
 * Uploads one image file as the multipart part named portrait and returns the server's reply as a
 * UserPortraitResult.
 */
package com.daltazo.legion.http.apis.legion.account;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface UserPortraitApi {
    @Multipart
    @POST("/portrait")
    UserPortraitResult upload(@Part("portrait") TypedFile portrait);
}
