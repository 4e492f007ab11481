/*
 * Drives the app under Robolectric as one freshly registered user of the stub server. The
 * constructor registers a phone number over HTTP, reads the auth code the server recorded,
 * completes registration and saves the returned token in the app's default shared preferences, so
 * every screen built afterwards runs signed in. open hosts a fragment in a bare FragmentActivity
 * and keeps its controller for comeBack, so open must come first. trade and order walk the buy or
 * sell flow through real clicks, calling Screens.settle after each step so that queued work and
 * server replies have run before the next step reads the screen.
 */
package com.daltazo.legion.ui.trade.simulator;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.marketdata.datasouce.MarketDataService;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user of the server stand-in, signed in to the app, going through the simulated account's
 * screens: the account home hosted in an activity, the buy and sell screens opened from it.
 */
public final class SimulatorUser {

    /**
     * Counter shared by every instance in the JVM, added to the time so that two users made within
     * the same microsecond still get different numbers.
     */
    private static int users;
    /**
     * Controller of the activity hosting the last opened fragment; it stays null until open runs,
     * so comeBack before open throws NullPointerException.
     */
    private ActivityController<FragmentActivity> host;

    /** Registers a new user at the stand-in and signs the app in as that user. */
    public SimulatorUser() throws Exception {
        // http builds every address from the legion.server system property, so the server is
        // started before the first request.
        StubServer.ensureStarted();
        // The number is "136" and eight digits: microseconds from System.nanoTime plus the
        // counter, modulo 100000000 and zero-padded. For example, 123456789012 µs with counter 3
        // gives 123456789015 % 100000000 = 56789015, so "13656789015".
        String phone = String.format("136%08d", (System.nanoTime() / 1000 + users++) % 100000000L);
        // The first POST carries only the phone number and asks the server to send an auth code;
        // its reply is ignored.
        http("/legion/user", "phoneNo=" + phone);
        // /stub/sms answers with a JSON array of the messages sent to the number, and the first
        // element's authCode is used; an empty array makes get(0) throw.
        String code = new JsonParser().parse(http("/stub/sms?phoneNo=" + phone, null)).getAsJsonArray()
                .get(0).getAsJsonObject().get("authCode").getAsString();
        // The second POST to the same path adds the code, a password and a user name built from
        // the phone number, which completes registration; its JSON body maps onto TokenResult.
        TokenResult token = new Gson().fromJson(http("/legion/user", "phoneNo=" + phone
                + "&password=pw&authCode=" + code + "&userName=sim" + phone), TokenResult.class);
        // loginSuccess stores the token in the application's default preferences, which are what
        // make the screens built later run as this user.
        new AccountDataProvider(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .loginSuccess(token);
    }

    /**
     * Sends a POST with the form as the body when form is non-null, otherwise a GET, and returns
     * the body as UTF-8 text whatever the status code.
     */
    private static String http(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("legion.server") + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST. The form is written as given, so
        // callers must URL-encode the values themselves.
        if (form != null) {
            c.setDoOutput(true);
            OutputStream out = c.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        // For status 400 and above the body is on the error stream; getInputStream would throw
        // IOException instead of handing back the server's error text.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies the whole body in 4096-byte chunks until read reports the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    /** Shows the fragment in an activity, as the trade tab would, and lets it load. */
    public <F extends Fragment> F open(F fragment) {
        // setup takes the activity through create, start and resume before the fragment is added
        // to its content container.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit now, so the fragment's view exists when this returns rather than after a
        // later pass of the looper.
        host.get().getSupportFragmentManager().executePendingTransactions();
        // Lets the requests the fragment sends while loading get their answers before the caller
        // reads its view.
        Screens.settle();
        return fragment;
    }

    /** Leaves the hosted screen and comes back to it (it reloads on resume). */
    public void comeBack() {
        // Replays onPause and onResume on the same activity and fragment without recreating them,
        // so state kept in fields survives.
        host.pause().resume();
        Screens.settle();
    }

    /**
     * Taps the home's buy or sell button, picks the security by its code in the picker the trade
     * screen opens, and lets the quote arrive through MarketDataService.
     */
    public <A extends Activity> A trade(SimulatorHomeFragment home, int button, Class<A> screenClass, String symbol) {
        // Empties the application's queue of started-activity intents, so the next() after the
        // click returns the trade screen and not one opened earlier.
        while (next() != null) {
            // forget the screens opened before
        }
        click(home.getView(), button);
        // The click only records the trade screen as an intent; the screen is built by hand from
        // that intent so that its extras reach it.
        Intent opened = next();
        // Fails here if the button opened a different screen from the one the caller expects.
        assertEquals(screenClass.getName(), opened.getComponent().getClassName());
        A screen = Robolectric.buildActivity(screenClass, opened).setup().get();
        Screens.settle();
        click(screen.getWindow().getDecorView(), R.id.tv_select_stock);
        // The picker is started for a result; its request intent is kept so the result can be
        // handed back under the same request.
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        // classOf turns the component name in the intent into the Class Robolectric needs to build
        // the picker.
        Activity picker = Robolectric.buildActivity(classOf(forResult.intent), forResult.intent).setup().get();
        Screens.settle();
        EditText box = (EditText) picker.findViewById(R.id.et_stock_symbol);
        // a touch brings up the screen's own keyboard, which then types into the box
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        box.setText(symbol);
        // Settling lets the filtered list update for the typed symbol before a row is picked.
        Screens.settle();
        ListView list = (ListView) picker.findViewById(R.id.list_filter_stocks);
        // Clicks the first filtered row, so the symbol must bring its own security to the top; an
        // empty list makes getView throw.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The result is not passed between hand-built activities on its own, so the picker's
        // result code and intent are delivered to the trade screen here.
        shadowOf(screen).receiveResult(forResult.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Picking the security started MarketDataService, which is not run by itself; it is built
        // from that intent and given one start command with start id 1 so the quote arrives.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MarketDataService.class, service).create().startCommand(0, 1);
        Screens.settle();
        return screen;
    }

    /** Types the quantity (and the price, unless null), taps the order button and confirms. */
    public void order(Activity screen, String price, String quantity) {
        // A null price leaves the price field as the screen filled it.
        if (price != null) {
            ((EditText) screen.findViewById(R.id.et_price)).setText(price);
        }
        ((EditText) screen.findViewById(R.id.et_quantity)).setText(quantity);
        click(screen.getWindow().getDecorView(), R.id.btn_trade_action);
        // The order button brings up a confirmation dialog under the tag "stockDialog"; confirm
        // taps its confirm button.
        confirm((FragmentActivity) screen, "stockDialog");
    }

    /** Taps the confirm button of the dialog shown under the tag, if it is shown. */
    public static void confirm(FragmentActivity activity, String tag) {
        // Settling first lets the dialog's fragment transaction commit, so findFragmentByTag can
        // find it.
        Screens.settle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Finding no dialog under the tag is not an error; the method only settles again and
        // returns.
        if (dialog != null) {
            dialog.getView().findViewById(R.id.bt_confirm).performClick();
        }
        Screens.settle();
    }

    /** The activity the last screen started, as an intent. */
    public static Intent next() {
        // getNextStartedActivity removes the intent it returns from the queue, so each started
        // screen is seen once; it returns null when the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked; a class that is not an activity fails only later, when
            // Robolectric tries to build it.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception, so a missing class fails the calling step at once.
            throw new IllegalStateException(e);
        }
    }

    public static void click(View root, int id) {
        // Settles after the click so any request the click sent has been answered before the
        // caller reads the screen.
        root.findViewById(id).performClick();
        Screens.settle();
    }

    public static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view with that id is under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the last toast the screen showed, or null. */
    public static String toast(LegionActivity screen) throws Exception {
        // Reads LegionActivity's private field "toast", the last SuperToast the screen built, by
        // reflection; renaming that field makes getDeclaredField throw NoSuchFieldException.
        Field field = LegionActivity.class.getDeclaredField("toast");
        field.setAccessible(true);
        SuperToast toast = (SuperToast) field.get(screen);
        return toast == null ? null : toast.getText().toString();
    }
}
