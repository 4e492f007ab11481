/*
 * Rewrites one address string from a JVM system property. The property is read on every call, so a
 * change takes effect on the next call.
 */
package com.daltazo.legion.http;

/**
 * Makes the servers the app calls a setting: when the system property {@code legion.server} is
 * set (e.g. {@code http://127.0.0.1:18080}), the scheme and host of a given address are replaced
 * by it and the path is kept, so "http://api.service.example/legion" becomes
 * "http://127.0.0.1:18080/legion". Unset, the given address stays as it is.
 */
public final class ServerAddress {

    public static final String PROPERTY = "legion.server";

    private ServerAddress() {
    }

    public static String of(String given) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().length() == 0 || given == null) {
            return given;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int schemeEnd = given.indexOf("://");
        // Without "://", the host is taken to start at index 0, so "api.service.example/legion"
        // keeps "/legion".
        int hostStart = schemeEnd < 0 ? 0 : schemeEnd + 3;
        int pathStart = given.indexOf('/', hostStart);
        String path = pathStart < 0 ? "" : given.substring(pathStart);
        return server + path;
    }
}
