/*
 * Runs the app's screens one after another under Robolectric. Each entry point first prepares
 * server-side state through the stub server, then launch walks the chain of started activities,
 * settling frames and saving a picture after each new screen.
 */
package com.daltazo.legion;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.RadioGroup;

import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric hosts the app. It creates LegionApplication from the
 * manifest, launches the manifest's LAUNCHER activity, follows the activities that are started and
 * writes a PNG of each screen under target/screens. Not a test: surefire runs it only by name.
 * start() is a new user's first launch; startSignedIn() is a later launch of a user who signed up
 * on the server stand-in, followed a knowledge field and keeps two favourite securities: it also
 * shows each of the home screen's four tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegionStart {

    /**
     * Caps the number of new activities built, so screens that keep starting one another still
     * end. Deliveries to onNewIntent do not count toward it.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        // The stub server must be up before any HTTP request or screen load.
        StubServer.ensureStarted();
        // An empty prefix names the pictures by count and class only, for example "1-" followed by
        // the class's simple name.
        launch("");
    }

    @Test
    public void startSignedIn() throws Exception {
        StubServer.ensureStarted();
        // Server-side state is built first, and signIn writes the account to preferences before
        // launch, so the first screen already finds a signed-in user.
        NewUser user = NewUser.register("start");
        user.call("POST", "/legion/forum_follow", "fid=3");
        user.call("POST", "/legion/securities_favourite", "securityId=sh600519");
        user.call("POST", "/legion/securities_favourite", "securityId=sz000002");
        user.signIn();
        Activity last = launch("signed-in-");
        assertTrue("a signed-in user ends on the home screen", last instanceof MainActivity);
        RadioGroup tabs = (RadioGroup) last.findViewById(R.id.rg_tab_parent);
        // Each child of the tab group is clicked and settled in turn, then shot as
        // "signed-in-tab0", "signed-in-tab1" and so on.
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            tabs.getChildAt(tab).performClick();
            Frames.settle();
            Screens.shoot(last, "signed-in-tab" + tab);
        }
    }

    /**
     * Launches the LAUNCHER activity and then each activity started, in the order they were
     * started; an intent with SINGLE_TOP for the activity on top reaches that one's onNewIntent,
     * as on a phone. Returns the last activity shown.
     */
    private Activity launch(String prefix) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager and is null when no activity declares
        // the LAUNCHER category.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no LAUNCHER activity", launcher);
        Deque<Intent> pending = new ArrayDeque<Intent>();
        pending.add(launcher);
        ActivityController<? extends Activity> top = null;
        // shown grows only when a new activity is built, so the loop ends when the queue empties
        // or eight screens have been shown.
        for (int shown = 0; !pending.isEmpty() && shown < MAX_SCREENS; ) {
            Intent intent = pending.poll();
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (top != null && screen.isInstance(top.get())
                    && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                top.newIntent(intent);
                Frames.settle();
            } else {
                // setup drives the new activity through create, start, resume and visible, and it
                // becomes the top that later SINGLE_TOP intents are matched against.
                top = Robolectric.buildActivity(screen, intent).setup();
                Frames.settle();
                shown++;
                Screens.shoot(top.get(), prefix + shown + "-" + screen.getSimpleName());
            }
            // Robolectric hands out the latest start first.
            Deque<Intent> started = new ArrayDeque<Intent>();
            // Pushing each intent onto a stack turns the latest-first order back into start order.
            // addAll then appends them behind intents already pending, so the queue stays first
            // in, first out.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.push(next);
            }
            pending.addAll(started);
        }
        return top == null ? null : top.get();
    }
}
