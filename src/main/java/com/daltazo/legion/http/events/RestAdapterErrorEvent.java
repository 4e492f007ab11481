package com.daltazo.legion.http.events;

import retrofit.RetrofitError;

/**
 * Any other failed api call (not a network error, 401 or 403).
 * Posted on the event bus by RestErrorHandler.
 */
public class RestAdapterErrorEvent {

    private final RetrofitError cause;

    public RestAdapterErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }

    public RetrofitError getCause() {
        return cause;
    }
}
