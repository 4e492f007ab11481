/*
 * Fetches the whole list of follow entries from /social_follows in one call.
 */
package com.daltazo.legion.http.apis.legion.social;

import java.util.List;

import retrofit.http.GET;

/**
 * /social_follows
 */
public interface SocialApi {

    @GET("/social_follows")
    List<SocialFollowsResult> get();
}
