/*
 * Follows the launch intent the package manager resolves from the manifest. The splash screen must
 * start nothing and stay open right after it is built. After Frames.settle it must start
 * MainActivity and finish. Building the home screen with no signed-in user must then start
 * LoginActivity at once.
 */
package com.daltazo.legion.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.daltazo.legion.support.Frames;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user's first launch: the launcher's splash screen, then the home screen, then login.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherGoesThroughSplashAndHomeToLoginForANewUser() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Right after setup nothing is started yet, so the move to the home screen is delayed work
        // that only settling runs.
        assertNull("the splash stays a moment", shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        Frames.settle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(MainActivity.class, home).setup();
        // Read straight after setup without settling, so the login redirect must happen during the
        // home screen's own start-up.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
