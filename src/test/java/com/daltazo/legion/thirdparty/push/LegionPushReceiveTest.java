/*
 * Each test signs in a freshly registered user against the stub server, sends the manifest's push
 * receiver a broadcast and checks what follows. push sends a pass-through payload and takes the
 * activity the receiver started. It builds that activity with an intent whose string-extra reads
 * wait until the app's pending background tasks finish, then settles it so assertions see loaded
 * data. The client-id case reads the stored preference, then the token the server received on the
 * next login.
 */
package com.daltazo.legion.thirdparty.push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Background;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.dynamic.XunniuHelperActivity;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.util.SafeAsyncTask;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Broadcasts as the Getui push service sends them to the manifest's receiver: pass-through data
 * (10001) opens the screen of its type, the client id (10002) is kept for the next login.
 */
@RunWith(RobolectricTestRunner.class)
public class LegionPushReceiveTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private NewUser user;

    @Before
    public void signedIn() throws Exception {
        // ensureStarted does nothing after the first call, so every test may run it.
        StubServer.ensureStarted();
        user = NewUser.register("push");
        user.signIn();
    }

    /**
     * Builds the receiver's intent from an action code and one extra: byte[] for payloads, String
     * otherwise. Any other value type fails the String cast. The main looper is idled so the
     * receiver has handled the broadcast before the method returns.
     */
    private void broadcast(int action, String key, Object value) {
        Intent intent = new Intent("com.igexin.sdk.action.com.daltazo.legion");
        intent.putExtra("action", action);
        if (value instanceof byte[]) {
            intent.putExtra(key, (byte[]) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pushes the payload; the screen it opens, shown, or null when none opens. */
    private Activity push(String payload) {
        // The payload goes out as UTF-8 bytes, taking the byte[] branch of broadcast.
        broadcast(10001, LegionPushReceive.PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        Intent next = shadowOf(app).getNextStartedActivity();
        // No started activity means the receiver opened nothing; callers assert null for that.
        if (next == null) {
            return null;
        }
        // The screen is built with the wrapped intent rather than the one the receiver sent, then
        // settled so its calls are answered before assertions.
        Activity screen = Robolectric.buildActivity(classOf(next), slowScreen(next)).setup().get();
        Background.settle();
        return screen;
    }

    /**
     * The intent, whose string extras the screen reads on the main thread only once the app's calls
     * begun before are answered, as on a busy phone: a call that goes out before the screen has
     * read what it needs goes out without it.
     */
    private static Intent slowScreen(Intent intent) {
        // EXECUTOR is read reflectively from SafeAsyncTask; comparing its completed and total task
        // counts tells whether any of its tasks are still queued or running.
        final ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(SafeAsyncTask.class, "EXECUTOR");
        // The anonymous subclass copies the receiver's intent, component and extras included; only
        // getStringExtra behaves differently.
        return new Intent(intent) {
            @Override
            public String getStringExtra(String name) {
                // Spins only on the main thread, and only while getCompletedTaskCount is below
                // getTaskCount. On other threads, or with nothing pending, it returns the extra at
                // once.
                while (Looper.getMainLooper().isCurrentThread() && pool.getCompletedTaskCount() < pool.getTaskCount()) {
                    Thread.yield();
                }
                return super.getStringExtra(name);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class name comes from the intent's explicit component; a name that does not load
            // fails the test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String title(Activity screen) {
        // Reads the title TextView inside nav_bar; a screen without nav_bar throws here.
        return ((TextView) screen.findViewById(R.id.nav_bar).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aChatPushOpensTheHelper() {
        Activity screen = push("{\"type\":\"chat\",\"id\":\"80001\"}");
        assertTrue(screen instanceof XunniuHelperActivity);
        assertEquals(app.getString(R.string.title_xunniu_helper), title(screen));
    }

    @Test
    public void aSocialPushOpensTheExpertsPage() throws Exception {
        // The user posts once so that the page could show the user's own post; the check below
        // expects the expert's post instead.
        user.call("POST", "/legion/forum_field_post", "fid=2&title=own&content=own");
        Activity screen = push("{\"type\":\"social\",\"id\":\"80001\"}");
        assertTrue(screen instanceof ExpertHomeActivity);
        // The opened screen's intent carries push=true.
        assertTrue(screen.getIntent().getBooleanExtra("push", false));
        assertEquals("价值老罗的资料", title(screen));
        // the expert's posts, not the user's own
        assertEquals("ROE高但增速放缓的公司还值得拿吗",
                ((TextView) screen.findViewById(R.id.forum_my_post_title)).getText().toString());
    }

    @Test
    public void aWebPushOpensItsPage() {
        Activity screen = push("{\"type\":\"web\",\"id\":\"42\"}");
        assertTrue(screen instanceof LegionWebViewActivity);
        WebView web = (WebView) screen.findViewById(R.id.wv_webView);
        // The URL is the legion.server address plus the dispatch path with the payload's type and
        // id, here type=web and id=42.
        assertEquals(System.getProperty("legion.server") + "/legion/html/push/dispatch?type=web&id=42",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aMessagePushOpensNothingAndAnUnknownTypeIsIgnored() {
        // msg opens nothing, type matching is case-sensitive (Chat is not chat), and a payload
        // that is not JSON starts no screen.
        assertNull(push("{\"type\":\"msg\",\"id\":\"7\"}"));
        assertNull(push("{\"type\":\"Chat\",\"id\":\"7\"}"));
        assertNull(push("not json"));
    }

    @Test
    public void theClientIdIsKeptAndSentOnTheNextLogin() throws Exception {
        // Action 10002 carries the client id as a String extra named clientid.
        broadcast(10002, "clientid", "cid-4711");
        assertEquals("cid-4711", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(LegionPushReceive.CHANNEL_ID, null));
        // After logging in again, the stub endpoint reports the pushToken stored for this phone
        // number.
        user.logIn();
        assertEquals("cid-4711", JsonParser.parseString(NewUser.http("GET", "/stub/push_token?phoneNo=" + user.phoneNo,
                null, null)).getAsJsonObject().get("pushToken").getAsString());
    }
}
