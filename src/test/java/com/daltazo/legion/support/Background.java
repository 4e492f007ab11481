package com.daltazo.legion.support;

import android.os.Looper;

import com.daltazo.legion.util.SafeAsyncTask;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Screens.settle until the app's background calls (SafeAsyncTask's pool, which LegionAsyncTask
 * uses) are done and their answers shown, however long a busy machine makes the server take:
 * Screens.settle alone stops after half a second of an idle looper, which a slow call outlasts.
 */
public final class Background {

    private Background() {
    }

    public static void settle() {
        ThreadPoolExecutor pool = pool();
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            Screens.settle();
            if (System.currentTimeMillis() > end) {
                return;
            }
            if (!busy(pool)) {
                // an answer posted just as the pool went idle is shown by one more round
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    return;
                }
                Screens.settle();
                if (!busy(pool)) {
                    return;
                }
            }
        }
    }

    /**
     * Keeps every worker of that pool busy until the latch opens, so the app's calls wait in its
     * queue.
     */
    public static void hold(final CountDownLatch latch) {
        ThreadPoolExecutor pool = pool();
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            });
        }
    }

    private static boolean busy(ThreadPoolExecutor pool) {
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    private static ThreadPoolExecutor pool() {
        try {
            Field field = SafeAsyncTask.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
