/*
 * Turns Retrofit failures into events on an Otto bus and into the exception the caller receives.
 * handleError first posts exactly one event chosen by kind: a network failure, an HTTP 401, or any
 * other error. It then calls convertCause, which maps 400 and 404 to IllegalArgumentException
 * carrying the server's error text, and maps 401 to SessionInvalidateException. Every other error
 * is returned as the RetrofitError itself. isUnAuthorized is used by both steps, so the posted
 * event and the returned exception always agree on what counts as an auth failure.
 */
package com.daltazo.legion.apis.http;

import com.daltazo.legion.exception.SessionInvalidateException;
import com.squareup.otto.Bus;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 1.包装API错误事件，转发到bus上；
 * 2.转换外部错误RetrofitError，并返回对应的异常
 *
 */
public class RestErrorHandler implements ErrorHandler {

    public static final int INVALID_LOGIN_PARAMETERS = 401;
    public static final int ILLEGAL_ARGUMENT_ERROR = 400;
    public static final int HTTP_NOT_FOUND = 404;
    private Bus bus;

    public RestErrorHandler(Bus bus) {
        this.bus = bus;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        if (cause != null) {
            if (cause.isNetworkError()) {
                bus.post(new NetworkErrorEvent(cause));
            } else if (isUnAuthorized(cause)) {
                bus.post(new UnAuthorizedErrorEvent(cause));
            } else {
                bus.post(new RestAdapterErrorEvent(cause));
            }
        }
        return convertCause(cause);
    }

    private RuntimeException convertCause(RetrofitError e) {
        RuntimeException exMobile = e;
        Response response = e.getResponse();
        // The 400 and 404 statuses are checked before 401, and a status can match only one branch.
        // For example, a 404 whose body parses to an ApiError with text "no such id" becomes
        // IllegalArgumentException("no such id").
        if (response != null &&
                (response.getStatus() == ILLEGAL_ARGUMENT_ERROR || response.getStatus() == HTTP_NOT_FOUND)) {
            // An empty or different body falls back to the RetrofitError message.
            ApiError err = null;
            try {
                // A body that cannot be read as ApiError throws here and is swallowed, so the
                // result is still an IllegalArgumentException and never the parse failure.
                err = (ApiError) e.getBodyAs(ApiError.class);
            } catch (RuntimeException ignored) {
            }
            exMobile = new IllegalArgumentException(err != null ? err.getText() : e.getMessage());
        }else if (isUnAuthorized(e)){
            exMobile = new SessionInvalidateException();
        }
        return exMobile;
    }

    private boolean isUnAuthorized(RetrofitError cause) {
        boolean authFailed = false;
        Response response = cause.getResponse();
        // Only status 401 counts. A 403 or any other status falls through to the general error
        // event and is returned unchanged.
        if (response != null && response.getStatus() == INVALID_LOGIN_PARAMETERS) {
            authFailed = true;
        }
        return authFailed;
    }
}
