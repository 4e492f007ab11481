/*
 * Small string helpers: an MD5 hex digest, and a case-insensitive comparison that accepts nulls.
 */
package com.daltazo.legion.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, e.g. "123456" gives
     * "e10adc3949ba59abbe56e057f20f883e". Null gives null.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Both catches rethrow as IllegalStateException, so callers never handle a checked
            // exception.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte yields two hex digits, high nibble first. Masking with 0xf drops the
                // sign bits that >> carries for negative bytes, e.g. byte -1 gives "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null-safe: two nulls are equal, a null and a text are not.
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        // For example, "ABC" and "abc" are equal, while a non-null a with a null b gives false
        // because String.equalsIgnoreCase returns false for null.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
