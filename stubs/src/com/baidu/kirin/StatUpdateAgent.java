/*
 * Stand-in for Baidu Kirin update checking (com.baidu.kirin), which Maven Central does not serve
 * and whose service cannot be reached here. It answers from system properties of this machine:
 * legion.update.version (a newer version name, or unset for none), legion.update.note,
 * legion.update.url.
 */
package com.baidu.kirin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.kirin.objects.KirinCheckState;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Update check: a version in legion.update.version newer than the app's versionName is offered
 * (with legion.update.note and legion.update.url); otherwise the app is up to date. The listener
 * is called at once, on the calling thread.
 */
public final class StatUpdateAgent {

    public static final String PROPERTY_VERSION = "legion.update.version";
    public static final String PROPERTY_NOTE = "legion.update.note";
    public static final String PROPERTY_URL = "legion.update.url";

    private StatUpdateAgent() {
    }

    /**
     * The real service's test server; the stand-in answers the same either way.
     */
    public static void setTestMode() {
    }

    public static void checkUpdate(Context context, boolean isSilence, CheckUpdateListener listener) {
        HashMap<String, String> data = new HashMap<String, String>();
        String offered = System.getProperty(PROPERTY_VERSION);
        String current = currentVersion(context);
        if (offered == null || offered.trim().length() == 0
                || (current != null && compareVersions(offered.trim(), current) <= 0)) {
            listener.checkUpdateResponse(KirinCheckState.ALREADY_UP_TO_DATE, data);
            return;
        }
        data.put("updatetype", "1");
        data.put("note", System.getProperty(PROPERTY_NOTE, ""));
        data.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        data.put("appurl", System.getProperty(PROPERTY_URL, ""));
        data.put("appname", appName(context));
        data.put("version", offered.trim());
        data.put("buildid", offered.trim());
        data.put("attach", "");
        listener.checkUpdateResponse(KirinCheckState.NEWER_VERSION_FOUND, data);
    }

    /**
     * Reports the user's answer (KirinConfig.CONFIRM_UPDATE or LATER_UPDATE); the listener gets
     * it back as a JSON object.
     */
    public static void postUserChoice(Context context, int choice, PostChoiceListener listener) {
        // In this stub the choice is not sent anywhere. The listener only gets back the choice and
        // the offered version, built locally, whereas the real agent reports the choice to Baidu's
        // update service.
        JSONObject json = new JSONObject();
        try {
            json.put("choice", choice);
            json.put("version", System.getProperty(PROPERTY_VERSION, ""));
        } catch (JSONException e) {
            // put with a non-null name and an int or String value does not throw.
        }
        if (listener != null) {
            listener.PostUpdateChoiceResponse(json);
        }
    }

    private static String currentVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String appName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null || label.length() == 0 ? context.getPackageName() : label.toString();
    }

    /**
     * Compares dotted version names number by number ("1.10" is newer than "1.9").
     */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? parse(pa[i]) : 0;
            int vb = i < pb.length ? parse(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        StringBuilder digits = new StringBuilder();
        for (char c : part.toCharArray()) {
            if (c < '0' || c > '9') {
                break;
            }
            digits.append(c);
        }
        try {
            return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
