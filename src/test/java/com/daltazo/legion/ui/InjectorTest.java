/*
 * Builds SplashActivity only through onCreate and checks that its eventBus field has already been
 * filled by injection.
 */
package com.daltazo.legion.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class InjectorTest {

    @Test
    public void activityFieldsAreFilledFromTheGraph() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNotNull(activity.eventBus);
    }
}
