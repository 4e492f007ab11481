/*
 * Stores one count under KEY_UNREAD_COUNT; reads give 0 when nothing was saved.
 */
package com.daltazo.legion.dataprovider;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The number of the user's unread community messages, kept in SharedPreferences so the tab bar
 * can mark them before the next query returns.
 */
@Singleton
public class UnReadMessageProvider {

    static final String KEY_UNREAD_COUNT = "unread_message_count";

    private final SharedPreferences sharedPreferences;

    @Inject
    public UnReadMessageProvider(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public int getUnReadCount() {
        return sharedPreferences.getInt(KEY_UNREAD_COUNT, 0);
    }

    public void saveUnReadCount(int count) {
        // Negative counts are stored as 0 (for example, -3 gives 0), so this class never writes a
        // value below zero.
        sharedPreferences.edit().putInt(KEY_UNREAD_COUNT, Math.max(0, count)).apply();
    }
}
