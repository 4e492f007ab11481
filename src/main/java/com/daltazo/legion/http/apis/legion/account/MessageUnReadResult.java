package com.daltazo.legion.http.apis.legion.account;

/**
 * Reply of the unread community message query. No screen of this version reads a field of it,
 * so it declares none; fields the server sends are skipped when the reply is parsed.
 */
public class MessageUnReadResult {
}
