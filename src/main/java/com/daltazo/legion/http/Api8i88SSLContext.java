/*
 * Lazily creates one TLS SSLContext and returns that same instance to every caller. getInstance is
 * synchronized, so concurrent first calls build only one context.
 */
package com.daltazo.legion.http;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * TLS context of the api client: the platform's default TLS context, trusting the system's
 * certificate authorities. One instance per process.
 */
public final class Api8i88SSLContext {

    private static SSLContext sslContext;

    private Api8i88SSLContext() {
    }

    public static synchronized SSLContext getInstance(Context context) {
        if (sslContext == null) {
            try {
                SSLContext tls = SSLContext.getInstance("TLS");
                // Null key managers, trust managers and random source make the provider use its
                // defaults.
                tls.init(null, null, null);
                sslContext = tls;
            } catch (NoSuchAlgorithmException e) {
                // Both checked exceptions are rethrown unchecked, and sslContext stays null, so
                // the next call tries again.
                throw new IllegalStateException(e);
            } catch (KeyManagementException e) {
                throw new IllegalStateException(e);
            }
        }
        return sslContext;
    }
}
