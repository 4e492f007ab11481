/*
 * Two static helpers with no shared state. md5 forwards to Strings.md5. encrypt derives an AES key
 * from the key string, encrypts under a fresh random IV, and packs IV and ciphertext into one
 * Base64 string.
 */
package com.daltazo.legion.core;

import android.util.Base64;

import com.daltazo.legion.util.Strings;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashes login passwords and encrypts trade and bank passwords before they are sent.
 * <p>
 * {@link #md5(String)}: lower-case hex MD5 of the UTF-8 bytes (one-way; the server stores and
 * compares the hash).
 * <p>
 * {@link #encrypt(String, String)}: reversible by the server, which knows the key (the session
 * token the request carries):
 * <ul>
 * <li>cipher: AES/CBC/PKCS5Padding (AES-128);</li>
 * <li>key: the 16 bytes of MD5(key as UTF-8);</li>
 * <li>IV: 16 random bytes;</li>
 * <li>output: Base64 (standard alphabet, padded, no line breaks) of IV followed by the
 * ciphertext.</li>
 * </ul>
 * To decrypt: Base64-decode, take the first 16 bytes as the IV, AES/CBC/PKCS5Padding-decrypt the
 * rest with MD5(key), read the plain text as UTF-8.
 */
public final class LegionEncryptor {

    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * The AES block size; it is both the IV length and the length of the prefix a decrypter must
     * strip.
     */
    private static final int IV_LENGTH = 16;
    private static final String UTF_8 = "UTF-8";

    private LegionEncryptor() {
    }

    public static String md5(String text) {
        return Strings.md5(text);
    }

    /**
     * Encrypts text with the given key, e.g. a trade password with the user token; a null key
     * counts as empty. Null text gives null.
     */
    public static String encrypt(String text, String key) {
        if (text == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV on each call means encrypting the same text with the same key twice gives
            // different strings.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            // PKCS5 padding rounds up to whole 16-byte blocks. A 6-byte password becomes 16 bytes,
            // out becomes 32 bytes, and the Base64 result is 44 characters.
            byte[] encrypted = cipher.doFinal(text.getBytes(UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec secretKey(String key)
            throws GeneralSecurityException, UnsupportedEncodingException {
        // A null key hashes like the empty string; the 16-byte digest is what makes the cipher
        // AES-128.
        byte[] digest = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes(UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
