/*
 * Runs the main looper in rounds of six frames, advancing Robolectric's clock 16 ms after each
 * frame's tasks. The loop stops once 25 rounds in a row ran no task while SafeAsyncTask's pool was
 * idle, or after a minute.
 */
package com.daltazo.legion.support;

import android.os.Looper;

import com.daltazo.legion.util.SafeAsyncTask;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Screens.settle for screens that animate by posting a runnable again until a Scroller is done
 * (ultra-ptr's pull-to-refresh frame): idling runs such a runnable forever, as the clock stands
 * still while the looper idles. Here the clock moves one 16 ms frame after each batch of tasks, as
 * on a device, and the app's background calls (SafeAsyncTask's pool) are waited for however slow
 * the server is.
 */
public final class Frames {

    private static final Duration FRAME = Duration.ofMillis(16);

    private Frames() {
    }

    /** Runs the main looper frame by frame until the app's background work has been quiet a while. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(SafeAsyncTask.class, "EXECUTOR");
        // Counts consecutive rounds without work. Any busy round resets it, so at least 25 quiet
        // rounds, each with a 20 ms real sleep, must pass in a row.
        int quiet = 0;
        long end = System.currentTimeMillis() + 60000;
        while (quiet < 25 && System.currentTimeMillis() < end) {
            // A busy pool counts as work even when the looper has nothing to run.
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            for (int frame = 0; frame < 6; frame++) {
                // At most 200 tasks per frame, so a runnable that re-posts itself cannot hold one
                // frame forever. The clock moves afterwards, letting a Scroller reach its end.
                for (int task = 0; task < 200 && !looper.isIdle(); task++) {
                    looper.runOneTask();
                    busy = true;
                }
                ShadowSystemClock.advanceBy(FRAME);
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                // The sleep gives the pool's threads real time to finish a call and post its
                // answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops settling.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
