package com.daltazo.legion.http.apis.legion.expert;

/**
 * One position change (调仓) in an expert's detail. The detail keeps the list but no screen of
 * this version reads a field of it, so it declares none; fields the server sends are skipped when
 * the reply is parsed.
 */
public class ExpertPlacementResult {
}
