package com.daltazo.legion.http.apis.legion.wallet;

/**
 * Reply of a wallet encashment (提现) request. Callers only need the call to succeed; no field of
 * the reply is read, so it declares none.
 */
public class WalletEnCache {
}
