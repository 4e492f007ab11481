/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), which Maven Central does not serve and whose
 * service can't be reached here: initialize is accepted and no message ever comes from it. Push
 * broadcasts can still be sent to the app's receiver by hand.
 */
package com.igexin.sdk;

import android.content.Context;

/**
 * Entry point of the push service.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push service for this app; the stand-in has nothing to start.
     */
    public void initialize(Context context) {
    }
}
