/*
 * Retrofit error handler that posts one Otto bus event for each failure and then returns a clearer
 * exception in place of the raw error. Network failures, 401, 403 and all other errors each map to
 * their own event type. The returned exception turns 400 and 404 bodies into argument errors, 401
 * into a session error and 403 into a permission error.
 */
package com.daltazo.legion.http;

import android.text.TextUtils;

import com.daltazo.legion.exception.ClientVersionNotSupportException;
import com.daltazo.legion.exception.LackOfPermissionException;
import com.daltazo.legion.exception.SessionInvalidateException;
import com.daltazo.legion.http.events.AccessDeniedEvent;
import com.daltazo.legion.http.events.NetworkErrorEvent;
import com.daltazo.legion.http.events.RestAdapterErrorEvent;
import com.daltazo.legion.http.events.UnAuthorizedErrorEvent;
import com.squareup.otto.Bus;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RestErrorHandler implements ErrorHandler {

  public static final int ILLEGAL_ARGUMENT_ERROR = 400;

  public static final int HTTP_NOT_FOUND = 404;

  public static final int INVALID_ACCESS_DENIED = 403;

  public static final int INVALID_LOGIN_PARAMETERS = 401;

  private Bus bus;

  public RestErrorHandler(Bus bus) {
    this.bus = bus;
  }

  /**
   * The checks run in order, so a network error is never also reported as 401 or 403, and each
   * error posts exactly one event.
   */
  @Override public Throwable handleError(RetrofitError cause) {
    if (cause != null) {
      if (cause.isNetworkError()) {
        bus.post(new NetworkErrorEvent(cause));
      } else if(isUnAuthorized(cause)){
        bus.post(new UnAuthorizedErrorEvent(cause));
      } else if(isAccessDenied(cause)){
        bus.post(new AccessDeniedEvent(cause));
      }
      else {
        bus.post(new RestAdapterErrorEvent(cause));
      }
    }

    return convertCause(cause);
  }

  /**
   * Other status codes, including 5xx, return the original RetrofitError unchanged.
   */
  private RuntimeException convertCause(RetrofitError e) {
    RuntimeException converted = e;
    Response response = e.getResponse();
    if (response != null && (response.getStatus() == ILLEGAL_ARGUMENT_ERROR
        || response.getStatus() == HTTP_NOT_FOUND)) {
      ApiError err = null;
      // A body that can't be read as ApiError is ignored, so the error falls back to the
      // RetrofitError message.
      try {
        err = (ApiError) e.getBodyAs(ApiError.class);
      } catch (RuntimeException ignored) {
      }
      // A body code equal to "ClientVersionNotSupportException" gives that exception with the body
      // text. Any other code gives a plain IllegalArgumentException.
      converted = err != null && TextUtils.equals(err.getCode(), ClientVersionNotSupportException.class.getSimpleName())?
          new ClientVersionNotSupportException(err.getText()):
          new IllegalArgumentException(err != null ? err.getText() : e.getMessage());
    } else if(isUnAuthorized(e)){
      converted = new SessionInvalidateException();
    } else if(isAccessDenied(e)){
      converted = new LackOfPermissionException();
    }
    return converted;
  }

  /**
   * Network errors have no response, so this returns false for them.
   */
  private boolean isUnAuthorized(RetrofitError cause) {
    boolean retVal = false;
    Response response = cause.getResponse();
    if (response != null && response.getStatus() == INVALID_LOGIN_PARAMETERS) {
      retVal = true;
    }
    return retVal;
  }

  private boolean isAccessDenied(RetrofitError cause){
    boolean retVal = false;
    Response response = cause.getResponse();
    if (response != null && response.getStatus() == INVALID_ACCESS_DENIED) {
      retVal = true;
    }
    return retVal;
  }

}
