/*
 * Event object for denied authorization; the constructor keeps nothing of the RetrofitError it
 * receives.
 */
package com.daltazo.legion.http.events;

import retrofit.RetrofitError;

/**
 * 授权失效
 */
public class AccessDeniedEvent {

    public AccessDeniedEvent(RetrofitError cause) {
    }
}
