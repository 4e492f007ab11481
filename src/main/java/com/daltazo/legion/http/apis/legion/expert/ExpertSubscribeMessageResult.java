package com.daltazo.legion.http.apis.legion.expert;

/**
 * One message to an expert's subscribers. No screen of this version reads a field of it, so it
 * declares none; fields the server sends are skipped when the reply is parsed.
 */
public class ExpertSubscribeMessageResult {
}
