/*
 * Sends messages to Logcat under the fixed tag. d builds its text through format, and e logs a
 * throwable together with its stack trace.
 */
package com.daltazo.legion.util;

import android.util.Log;

/**
 * Short logging helpers under one tag. A message with arguments is formatted with
 * String.format when it holds a format specifier, otherwise the arguments are appended,
 * e.g. d("push", "onReceive() x") logs "push onReceive() x".
 */
public final class Ln {

    public static final String TAG = "legion";

    private Ln() {
    }

    public static void d(Object message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void e(Throwable t) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.e.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    private static String format(Object message, Object... args) {
        String text = String.valueOf(message);
        if (args == null || args.length == 0) {
            return text;
        }
        // A stray %, e.g. "rate 5%" with one argument, makes String.format throw, and the
        // arguments are then appended instead.
        if (text.indexOf('%') >= 0) {
            try {
                return String.format(text, args);
            } catch (RuntimeException e) {
                // not a usable format: the arguments are appended below
            }
        }
        StringBuilder builder = new StringBuilder(text);
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }
}
