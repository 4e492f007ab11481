/*
 * Test helpers with two jobs. settle pumps Robolectric's main looper until it has stayed idle long
 * enough for the app's background work to come back. shoot lays the activity's window out at a
 * fixed phone size and writes it as a PNG. shoot draws whatever the views hold when it is called,
 * so pending work has to be settled first for loaded data to show.
 */
package com.daltazo.legion.support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the app's background calls finish and draws screens to PNG files under target/screens.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the app's background work has been quiet for a while. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Counts consecutive 100 ms steps in which the looper had nothing queued. Twenty-five such
        // steps, 2.5 s of looper time, end the wait, and any busy step resets the count to 0.
        int quiet = 0;
        // Wall-clock limit of 8 s, so a screen that keeps posting work cannot hold the test
        // forever; the method then just returns.
        long end = System.currentTimeMillis() + 8000;
        while (quiet < 25 && System.currentTimeMillis() < end) {
            boolean busy = !looper.isIdle();
            looper.idleFor(Duration.ofMillis(100));
            quiet = busy ? 0 : quiet + 1;
            try {
                // The short real sleep lets threads outside the looper run and post their results
                // before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops settling early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Draws the activity's window into target/screens/name.png and returns the file. */
    public static File shoot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        // The decor view is measured and laid out by hand at 720x1280 before drawing, so the PNG
        // always has these dimensions whatever size the window had.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The legion.screens system property overrides the output directory; mkdirs leaves an
        // existing directory as it is.
        File dir = new File(System.getProperty("legion.screens", "target/screens"));
        dir.mkdirs();
        // A file of the same name is overwritten.
        File file = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        // finally closes the stream even when compress throws.
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
