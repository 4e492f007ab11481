/*
 * Stand-in for Baidu Kirin update checking (com.baidu.kirin), which Maven Central does not serve
 * and whose service cannot be reached here. It answers from system properties of this machine:
 * legion.update.version (a newer version name, or unset for none), legion.update.note,
 * legion.update.url.
 */
package com.baidu.kirin;

/**
 * The user's answers to an update offer.
 */
public final class KirinConfig {

    public static final int CONFIRM_UPDATE = 1;
    public static final int LATER_UPDATE = 2;

    private KirinConfig() {
    }
}
