package com.daltazo.legion;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.daltazo.legion.support.Screens;
import com.daltazo.legion.support.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric hosts the app. It creates LegionApplication from the
 * manifest, launches the manifest's LAUNCHER activity, follows the activities that are started and
 * writes a PNG of each screen under target/screens. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegionStart {

    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no LAUNCHER activity", intent);
        for (int i = 1; intent != null && i <= MAX_SCREENS; i++) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Screens.settle();
            Screens.shoot(activity, i + "-" + screen.getSimpleName());
            intent = shadowOf(app).getNextStartedActivity();
        }
    }
}
