package com.daltazo.legion.http.apis.legion.expert;

/**
 * One reply (talk) under an expert's article. No screen of this version reads a field of it, so
 * it declares none; fields the server sends are skipped when the reply is parsed.
 */
public class ArticleReplyResult {
}
