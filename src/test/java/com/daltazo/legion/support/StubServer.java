/*
 * Starts LegionStubServer at most once per JVM and records that in a system property, so every
 * test class can call ensureStarted in its setup without binding the port twice.
 */
package com.daltazo.legion.support;

import java.net.URI;

import stubserver.LegionStubServer;

/**
 * Starts the server stand-in (stubs/server) once per test JVM, on the port of the legion.server
 * setting that the build points the app at.
 */
public final class StubServer {

    private static final String STARTED = "legion.stub.started";

    private StubServer() {
    }

    public static synchronized void ensureStarted() throws java.io.IOException {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        // Only the port is taken from the address; with no legion.server property the default
        // gives port 18080.
        String address = System.getProperty("legion.server", "http://127.0.0.1:18080");
        new LegionStubServer().start(URI.create(address).getPort());
        System.setProperty(STARTED, address);
    }
}
