/*
 * Feeds RestErrorHandler Retrofit errors built in memory and checks two things: the throwable it
 * returns and the events it posts. The test registers itself on the handler's Otto bus, so its two
 * subscribers collect every UnAuthorizedErrorEvent and NetworkErrorEvent into events. No request
 * is sent; URL only labels the errors.
 */
package com.daltazo.legion.http;

import com.daltazo.legion.exception.SessionInvalidateException;
import com.daltazo.legion.http.events.NetworkErrorEvent;
import com.daltazo.legion.http.events.UnAuthorizedErrorEvent;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RestErrorHandlerTest {

    private static final String URL = "http://127.0.0.1/legion/token";
    private final List<Object> events = new ArrayList<>();
    private RestErrorHandler handler;

    @Before
    public void setUp() {
        // ThreadEnforcer.ANY lets posts through from whatever thread the handler runs on.
        Bus bus = new Bus(ThreadEnforcer.ANY);
        bus.register(this);
        handler = new RestErrorHandler(bus);
    }

    /**
     * Otto chooses a subscriber by its parameter type, so both methods can be named on.
     */
    @Subscribe
    public void on(UnAuthorizedErrorEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(NetworkErrorEvent event) {
        events.add(event);
    }

    /**
     * A null body leaves the response with no body at all. Otherwise the text is offered as JSON
     * for the converter to read into ApiError.
     */
    private static RetrofitError httpError(int status, String body) {
        Response response = new Response(URL, status, "status", Collections.<Header>emptyList(),
                body == null ? null : new TypedByteArray("application/json", body.getBytes()));
        return RetrofitError.httpError(URL, response, new GsonConverter(new Gson()), ApiError.class);
    }

    @Test
    public void unauthorizedEndsTheSession() {
        // A 401 is turned into a SessionInvalidateException and announced once on the bus.
        Throwable converted = handler.handleError(httpError(401, null));
        assertTrue(converted instanceof SessionInvalidateException);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof UnAuthorizedErrorEvent);
    }

    @Test
    public void droppedConnectionIsANetworkError() {
        RetrofitError cause = RetrofitError.networkError(URL, new IOException("connection reset"));
        // A network failure is returned as the same object, not wrapped, after one
        // NetworkErrorEvent.
        assertTrue(handler.handleError(cause) == cause);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof NetworkErrorEvent);
    }

    @Test
    public void badRequestCarriesTheServerText() {
        // The message of the resulting exception is the body's text field, and a 400 posts no
        // event.
        Throwable converted = handler.handleError(
                httpError(400, "{\"code\":\"LOGIN_FAILED\",\"text\":\"wrong password\"}"));
        assertTrue(converted instanceof IllegalArgumentException);
        assertEquals("wrong password", converted.getMessage());
        assertTrue(events.isEmpty());
    }

    @Test
    public void notFoundWithoutAnErrorBodyIsStillAnIllegalArgument() {
        // "Not Found" cannot be read as JSON and null has no body, yet both still come back as
        // IllegalArgumentException.
        assertTrue(handler.handleError(httpError(404, "Not Found")) instanceof IllegalArgumentException);
        assertTrue(handler.handleError(httpError(404, null)) instanceof IllegalArgumentException);
    }
}
