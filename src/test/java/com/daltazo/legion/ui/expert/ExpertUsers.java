/*
 * Creates and signs in users on the stub server over HTTP for the expert-screen tests, and wraps
 * the Robolectric steps those tests repeat. signUp registers a user in two POSTs to /legion/user,
 * reading the SMS code from a stub hook in between. It then calls signIn, which writes the
 * TokenResult JSON and the trade accounts into the default SharedPreferences, where the app finds
 * its login. A user must therefore be signed up before any screen is built. The screen helpers
 * build the next started intent and settle it, or poll a Done condition with settleUntil; toast
 * and switchTo read private fields by reflection.
 */
package com.daltazo.legion.ui.expert;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.LegionActivity;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the expert screens' tests: users registered on the server stand-in over HTTP and signed in
 * as the login screen stores them, the stand-in's test hooks, the next screen the app starts.
 */
public final class ExpertUsers {

    /**
     * Counter behind the phone numbers. It is seeded from nanoTime modulo one million and
     * incremented by each signUp, so numbers never repeat within a run and rarely repeat between
     * runs.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private ExpertUsers() {
    }

    /** Registers a new user (name plus a number) and signs the app in as them; the TokenResult JSON. */
    public static JsonObject signUp(String name) throws Exception {
        // Called on every sign-up because the server must be up before the first HTTP call.
        StubServer.ensureStarted();
        // Eight zero-padded digits follow the prefix: a counter of 1234 gives 18500001234.
        String phone = String.format("185%08d", NEXT.incrementAndGet());
        // The first POST carries only the phone number; the auth code is read back from the SMS
        // hook rather than from this response.
        call("POST", "/legion/user", null, "phoneNo=" + phone);
        // Takes authCode from the first element of the array the SMS hook returns for this phone.
        String code = JsonParser.parseString(call("GET", "/stub/sms?phoneNo=" + phone, null, null))
                .getAsJsonArray().get(0).getAsJsonObject().get("authCode").getAsString();
        // The second POST completes the registration. The user name gets the phone's digits from
        // index 5 on, e.g. 001234 for 18500001234, so names differ per user. The parsed response
        // is returned to the caller.
        JsonObject user = JsonParser.parseString(call("POST", "/legion/user", null, "phoneNo=" + phone
                + "&password=pw&authCode=" + code + "&userName="
                + URLEncoder.encode(name + phone.substring(5), "UTF-8"))).getAsJsonObject();
        signIn(user);
        return user;
    }

    /** Stores the user's login and trade accounts as the login screen does. */
    public static void signIn(JsonObject user) throws Exception {
        // Trade accounts are fetched with the user's token and stored as the raw response body.
        String accounts = call("GET", "/legion/trade_accounts", token(user), null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes before returning, so a screen built right after this reads the new
        // account_data and trade_accounts values.
        prefs.edit().putString("account_data", user.toString()).putString("trade_accounts", accounts).commit();
    }

    /** Signs the running app over to another user (the screen gives the app's AccountDataProvider). */
    public static void switchTo(Activity screen, JsonObject user) throws Exception {
        // getDeclaredField only looks at the screen's own class, so the screen class itself must
        // declare accountDataProvider or NoSuchFieldException is thrown.
        Field field = screen.getClass().getDeclaredField("accountDataProvider");
        field.setAccessible(true);
        ((AccountDataProvider) field.get(screen)).clear();
        signIn(user);
    }

    /**
     * These readers take fields of the JSON from signUp; a missing field makes get return null and
     * getAsString throw NullPointerException.
     */
    public static String token(JsonObject user) {
        return user.get("userToken").getAsString();
    }

    public static String accountNo(JsonObject user) {
        return user.get("accountNo").getAsString();
    }

    public static String userName(JsonObject user) {
        return user.get("userName").getAsString();
    }

    /** The user becomes an expert (POST /expert, as ApplyExpertActivity sends it). */
    public static void becomeExpert(JsonObject user) throws Exception {
        // tradingId is read as an int from the sign-up JSON and sent as the form body with the
        // user's token.
        call("POST", "/legion/expert", token(user), "tradingId=" + user.get("tradingId").getAsInt());
    }

    /** Puts cash in the user's wallet through the stand-in's test hook. */
    public static void giveCash(JsonObject user, int amount) throws Exception {
        // Account and amount go in the query string, with no body and no token.
        call("POST", "/stub/wallet_cash?accountNo=" + accountNo(user) + "&amount=" + amount, null, null);
    }

    /** A request to the stand-in: the body, or an IOException naming status and body. */
    public static String call(String method, String path, String token, String form) throws Exception {
        return NewUser.http(method, path, token, form);
    }

    /** Builds the screen the app started last (after a click) and lets it load. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity takes the intent off the queue, so each call returns the next one
        // not yet read; null means nothing was started and fails the assertion.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            // The class comes from the intent's explicit component. The same intent is passed to
            // buildActivity so the screen sees its extras.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup takes the screen through create, start and resume; settle then lets its first
            // loads finish.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Screens.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the fragment in a bare screen, as its tab would. */
    public static <F extends Fragment> F host(F fragment) {
        // A plain FragmentActivity hosts the fragment, so no app screen code runs around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit now, so the fragment's views exist when this returns.
        host.getSupportFragmentManager().executePendingTransactions();
        Screens.settle();
        return fragment;
    }

    /** Lets the app's background calls finish: settles until done() holds or 10 seconds pass. */
    public static void settleUntil(Done done) throws Exception {
        // Ten-second deadline. On timeout the loop just returns without failing, and the caller's
        // assertions report what is missing.
        long end = System.currentTimeMillis() + 10000;
        // One settle before the first check, so a condition that already holds costs no sleep.
        Screens.settle();
        while (!done.done() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            Screens.settle();
        }
    }

    /**
     * Condition polled by settleUntil; an exception thrown here ends the wait and propagates.
     */
    public interface Done {
        boolean done() throws Exception;
    }

    /** The screen has closed itself (a saved form, a paid order). */
    public static Done finished(final Activity screen) {
        // Becomes true once the screen has called finish.
        return new Done() {
            @Override
            public boolean done() {
                return screen.isFinishing();
            }
        };
    }

    /** The screen has shown a toast. */
    public static Done toasted(final LegionActivity screen) {
        // True as soon as the screen's toast field is set, which includes a toast shown before the
        // wait began.
        return new Done() {
            @Override
            public boolean done() throws Exception {
                return toast(screen) != null;
            }
        };
    }

    /** The text of the last toast the screen showed (LegionActivity's SuperToast), or null. */
    public static String toast(LegionActivity screen) throws Exception {
        // The field is looked up on LegionActivity itself, so this works for every subclass; a
        // null SuperToast means no toast has been shown.
        Field field = LegionActivity.class.getDeclaredField("toast");
        field.setAccessible(true);
        SuperToast toast = (SuperToast) field.get(screen);
        return toast == null ? null : toast.getText().toString();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
