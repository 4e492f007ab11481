/*
 * Stand-in for Baidu Kirin update checking (com.baidu.kirin), which Maven Central does not serve
 * and whose service cannot be reached here. It answers from system properties of this machine:
 * legion.update.version (a newer version name, or unset for none), legion.update.note,
 * legion.update.url.
 */
package com.baidu.kirin.objects;

/**
 * Outcome of an update check.
 */
public enum KirinCheckState {
    ALREADY_UP_TO_DATE,
    NEWER_VERSION_FOUND,
    ERROR_CHECK_VERSION
}
