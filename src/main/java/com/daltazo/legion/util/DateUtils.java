/*
 * Turns epoch milliseconds into display strings. A new SimpleDateFormat is built on every call, so
 * no formatter instance is ever shared between threads.
 */
package com.daltazo.legion.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond timestamps in the default time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Clock time, e.g. "09:30".
     */
    public static String formatTime(long time) {
        // HH is the 24-hour clock, so 2 pm shows as "14:00".
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * Date and time, e.g. "2016-03-18 14:05:09".
     */
    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
