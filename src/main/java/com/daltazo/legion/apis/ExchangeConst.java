/*
 * Two lowercase exchange code strings kept as interface constants.
 */
package com.daltazo.legion.apis;

public interface ExchangeConst {
    public final static String SH = "sh";
    public final static String SZ = "sz";
}
