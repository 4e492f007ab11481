package com.daltazo.legion.http.apis.legion.dynamic;

/**
 * One user in a follows or fans list. No screen of this version reads a field of it yet, so it
 * declares none; fields the server sends are skipped when the reply is parsed.
 */
public class FansAndFollowsResult {
}
