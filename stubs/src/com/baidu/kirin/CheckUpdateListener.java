/*
 * Stand-in for Baidu Kirin update checking (com.baidu.kirin), which Maven Central does not serve
 * and whose service cannot be reached here. It answers from system properties of this machine:
 * legion.update.version (a newer version name, or unset for none), legion.update.note,
 * legion.update.url.
 */
package com.baidu.kirin;

import com.baidu.kirin.objects.KirinCheckState;

import java.util.HashMap;

/**
 * Receives the answer of an update check.
 */
public interface CheckUpdateListener {

    void checkUpdateResponse(KirinCheckState state, HashMap<String, String> dataContainer);
}
