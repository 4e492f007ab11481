package com.daltazo.legion.http.events;

import retrofit.RetrofitError;

/**
 * 登录失效: the server answered 401, the session token is no longer valid.
 * Posted on the event bus by RestErrorHandler.
 */
public class UnAuthorizedErrorEvent {

    private final RetrofitError cause;

    public UnAuthorizedErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }

    public RetrofitError getCause() {
        return cause;
    }
}
