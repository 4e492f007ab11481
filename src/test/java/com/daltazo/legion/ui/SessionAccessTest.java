/*
 * Registers or visits through raw HTTP calls to the server named by the legion.server system
 * property, then signs the resulting token in on the app through AccountDataProvider before any
 * screen is opened. One test ends the session on the server and expects MyHomeFragment's next call
 * to start LoginActivity. The other signs in a visitor, opens the simulated buy screen and expects
 * AccessDeniedActivity, whose register button and dialog form are then checked. Screens started
 * from the application context are read with nextStarted, which settles the looper until one
 * appears.
 */
package com.daltazo.legion.ui;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.mine.MyHomeFragment;
import com.daltazo.legion.ui.trade.simulator.action.SimulatorBuyActivity;
import com.daltazo.legion.ui.user.ActualLoginActivity;
import com.daltazo.legion.ui.user.LoginActivity;
import com.daltazo.legion.ui.user.RegisterActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in checks the token the app sends: an ended session sends the user back to login
 * (401), a visitor on a user-only call gets the access-denied screen (403).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionAccessTest {

    /**
     * Added to the microsecond clock in register so that two registrations made within the same
     * microsecond still get different phone numbers.
     */
    private static int phones;

    @Before
    public void setUp() throws Exception {
        // Runs before each test because every test sends HTTP requests to this server before it
        // opens any screen.
        StubServer.ensureStarted();
    }

    @Test
    public void sessionEndedOnTheServerSendsTheUserToLogin() throws Exception {
        TokenResult user = signIn(register());
        // Ends the session on the server while the app still holds the token, so the fragment's
        // next call carries a token the server refuses.
        http("DELETE", "/legion/token", null, user.getUserToken());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The commit is not run at once; the fragment's load and the start of the login screen
        // happen while nextStarted settles the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyHomeFragment()).commit();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void visitorOnAUserOnlyCallIsOfferedToRegister() throws Exception {
        // An empty serialNo and no token header give a visitor's TokenResult, which is then stored
        // as the signed-in account.
        signIn(new Gson().fromJson(http("POST", "/legion/visitUser", "serialNo=", null), TokenResult.class));
        // The buy screen makes a call that only registered users may make, so a visitor's token is
        // refused.
        Robolectric.buildActivity(SimulatorBuyActivity.class).setup();
        Intent denied = nextStarted();
        assertEquals(AccessDeniedActivity.class.getName(), denied.getComponent().getClassName());
        // The denied intent is passed on so the screen is built with the same extras it was
        // started with.
        AccessDeniedActivity screen = Robolectric.buildActivity(AccessDeniedActivity.class, denied).setup().get();
        screen.findViewById(R.id.btn_register).performClick();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The prompt's fragment form offers the same and closes.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccessDeniedDialog dialog = new AccessDeniedDialog();
        dialog.show(host.getSupportFragmentManager(), "denied");
        // Runs the show transaction now so that dialog.getView() is not null on the next line.
        host.getSupportFragmentManager().executePendingTransactions();
        dialog.getView().findViewById(R.id.tv_login).performClick();
        // Runs the dismiss transaction the click queued, which isAdded checks below.
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals(ActualLoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isAdded());
    }

    /** The next screen started from the application context, once the app's calls are done. */
    private static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the intent in place, so the loop only waits; it stops
        // after 40 settle rounds, and if nothing was started by then the method returns null.
        for (int i = 0; i < 40 && app.peekNextStartedActivity() == null; i++) {
            Screens.settle();
        }
        return app.getNextStartedActivity();
    }

    private static TokenResult signIn(TokenResult user) {
        // Hands the token result to AccountDataProvider over the app's default shared preferences,
        // so screens opened afterwards act as this account.
        new AccountDataProvider(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .loginSuccess(user);
        return user;
    }

    private static TokenResult register() throws Exception {
        // Gives "134" plus eight zero-padded digits: a clock value of 123456789012 with phones at
        // 0 gives 56789012, so the number is 13456789012; a remainder of 42 would be padded to
        // 00000042.
        String phone = "134" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        // A POST with only the phone number asks for a code, which the server records for the
        // phone.
        http("POST", "/legion/user", "phoneNo=" + phone, null);
        // The first entry of the phone's messages holds the code that the full registration below
        // must send.
        String code = JsonParser.parseString(http("GET", "/stub/sms?phoneNo=" + phone, null, null))
                .getAsJsonArray().get(0).getAsJsonObject().get("authCode").getAsString();
        return new Gson().fromJson(http("POST", "/legion/user", "phoneNo=" + phone + "&password=pw&authCode="
                + code + "&userName=u" + phone, null), TokenResult.class);
    }

    /**
     * Sends form as a UTF-8 body only when it is not null and the token in the X-DXS-TOKEN header
     * only when it is not null, then returns the whole response body as a string.
     */
    private static String http(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("legion.server") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("X-DXS-TOKEN", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            OutputStream out = c.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        // For status 400 and above HttpURLConnection.getInputStream throws, so the error stream is
        // read instead and the body of a refusal is still returned.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        return body.toString("UTF-8");
    }
}
