/*
 * Registers a fresh account on the stub server by posting a phone number to /legion/user, reading
 * the code it texts from /stub/sms, and posting the full form. The token JSON it returns is kept.
 * The user then acts through call for direct requests, signIn to write the account into the app's
 * default preferences, or logIn to go through the login screen. Every request goes through http,
 * which adds the token header and form body when given and turns any status of 400 or above into
 * an IOException.
 */
package com.daltazo.legion.support;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionEncryptor;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.user.ActualLoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user registered on the server stand-in by plain HTTP (as the register screens would: the
 * code it texts, then the form), with a fresh phone number and name; {@link #call} sends that
 * user's requests, for the steps of a test that are not the screen under test.
 */
public final class NewUser {

    /**
     * Seeded from the clock, so separate runs against the same server are unlikely to reuse a
     * phone number or name. It only advances inside the synchronized register.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    public final String phoneNo;
    public final String password = "secret1";
    public final String userName;
    public final String accountNo;
    public final String userToken;
    /**
     * Kept as JSON so that signIn can turn it into the TokenResult the app stores.
     */
    private final JsonObject token;

    private NewUser(String phoneNo, String userName, JsonObject token) {
        this.token = token;
        this.phoneNo = phoneNo;
        this.userName = userName;
        // Gson returns null for a missing field, so an answer without accountNo or userToken fails
        // here with a NullPointerException.
        this.accountNo = token.get("accountNo").getAsString();
        this.userToken = token.get("userToken").getAsString();
    }

    public static synchronized NewUser register(String namePrefix) throws IOException {
        int n = next++;
        // n is zero-padded to eight digits after "137": n = 42 gives "13700000042", and the same n
        // ends the user name.
        String phoneNo = String.format("137%08d", n);
        String userName = namePrefix + n;
        // This first POST carries only the phone number, and its answer is ignored; what matters
        // is that it produces the code read next.
        http("POST", "/legion/user", null, "phoneNo=" + phoneNo);
        JsonArray sms = JsonParser.parseString(http("GET", "/stub/sms?phoneNo=" + phoneNo, null, null))
                .getAsJsonArray();
        // Only the first texted message is read, and its authCode is sent back with the form.
        String code = sms.get(0).getAsJsonObject().get("authCode").getAsString();
        // The form sends the password through LegionEncryptor.md5, matching the password field
        // used by logIn, and URL-encodes the user name. The phone number is digits only and is
        // sent as is.
        String token = http("POST", "/legion/user", null, "phoneNo=" + phoneNo
                + "&password=" + LegionEncryptor.md5("secret1") + "&authCode=" + code
                + "&userName=" + URLEncoder.encode(userName, "UTF-8"));
        return new NewUser(phoneNo, userName, JsonParser.parseString(token).getAsJsonObject());
    }

    /** Signs this user in on the app (as a login would), before any screen reads the account. */
    public void signIn() {
        // Writes the login directly into the default shared preferences, so it must run before
        // launching any screen that reads the account.
        new AccountDataProvider(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .loginSuccess(new Gson().fromJson(token, TokenResult.class));
    }

    /** Logs in on the login screen; the intent it starts the home screen with. */
    public Intent logIn() {
        Activity login = Robolectric.buildActivity(ActualLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phoneNo)).setText(phoneNo);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Re-enables ButterKnife clicks first, so a debounce left by an earlier test cannot
        // swallow the login click.
        clicksEnabled();
        login.findViewById(R.id.btn_login).performClick();
        // Waits for the login call to answer and for the app to react before the started activity
        // is read.
        Background.settle();
        // The next started activity must be the home screen. If no activity was started, home is
        // null and the assertion throws.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /**
     * ButterKnife's @OnClick ignores clicks until a runnable it posts after each click has run; a
     * test that ends right after such a click leaves it unrun (the looper is reset), and every
     * later @OnClick in the JVM would be ignored.
     */
    public static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // enabled is static, so the target is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This user's request; the answer, or an IOException naming the status and body. */
    public String call(String method, String path, String form) throws IOException {
        // Same as http, but with this user's token sent in the header.
        return http(method, path, userToken, form);
    }

    /** A request to the stand-in (path from its root); the body, or an IOException on an error. */
    public static String http(String method, String path, String token, String form) throws IOException {
        // The legion.server system property can point requests at another base; otherwise the
        // built-in local base is used.
        String base = System.getProperty("legion.server", "http://127.0.0.1:18080");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("X-DXS-TOKEN", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(form.getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        int status = c.getResponseCode();
        // Error statuses are read from the error stream, which can be null; the in != null check
        // then leaves the body empty.
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream, which ends the loop.
        for (int read; in != null && (read = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, read);
        }
        String text = body.toString("UTF-8");
        if (status >= 400) {
            // The message is the status followed by the body, for example a 404 with body "x"
            // gives "404 x".
            throw new IOException(status + " " + text);
        }
        return text;
    }
}
