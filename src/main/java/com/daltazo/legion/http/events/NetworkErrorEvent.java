package com.daltazo.legion.http.events;

import retrofit.RetrofitError;

/**
 * 网络错误: the request never reached the server or the connection dropped.
 * Posted on the event bus by RestErrorHandler.
 */
public class NetworkErrorEvent {

    private final RetrofitError cause;

    public NetworkErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }

    public RetrofitError getCause() {
        return cause;
    }
}
