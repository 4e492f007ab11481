package com.daltazo.legion.thirdparty.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Event bus of the app. Subscribers run on the main thread: a post from the main thread is
 * delivered at once, a post from any other thread (e.g. the http error handler on a background
 * thread) is handed to the main thread first.
 */
public class PostFromAnyThreadBus extends Bus {

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public PostFromAnyThreadBus() {
        super(ThreadEnforcer.MAIN);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    PostFromAnyThreadBus.super.post(event);
                }
            });
        }
    }
}
