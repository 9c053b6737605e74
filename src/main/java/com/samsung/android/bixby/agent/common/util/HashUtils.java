/*
 * Three string hash helpers built on MessageDigest, each returning null for null or empty input
 * and when the algorithm is unavailable.
 */
package com.samsung.android.bixby.agent.common.util;

import android.text.TextUtils;
import android.util.Base64;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * A utility class to perform a crypto related function
 */
public class HashUtils {

    /**
     * Hashes the UTF-8 bytes with SHA-256 seven times in a row and returns the last digest as
     * lowercase hex.
     */
    public static String hashSha256Iterated(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            for(int i = 0; i < 7; i++) {
                // digest() resets the MessageDigest, so each pass hashes only the previous 32-byte
                // result.
                bytes = digest.digest(bytes);
            }
            // Signum 1 reads the bytes as unsigned, and %064x zero-pads, so a digest starting with
            // bytes 00 1f still prints as "001f..." in 64 characters.
            return String.format(Locale.US, "%064x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            LogModule.Common.error("HashUtils", "Failed to encrypt, " + e);
            return null;
        }
    }

    /**
     * Uses ISO-8859-1, so characters above U+00FF become the charset's replacement byte before
     * hashing; flags go straight to android.util.Base64.
     */
    public static String md5Base64(String value, int flags) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(value.getBytes(StandardCharsets.ISO_8859_1));
            return Base64.encodeToString(digest.digest(), flags);
        } catch (NoSuchAlgorithmException e) {
            LogModule.Common.error("HashUtils", "Failed to encrypt, " + e);
            return null;
        }
    }

    /**
     * Single SHA-256 pass over the UTF-8 bytes, formatted the same way as hashSha256Iterated.
     */
    public static String sha256Hex(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(value.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.US, "%064x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            LogModule.Common.error("HashUtils", "Failed to encrypt, " + e);
            return null;
        }
    }
}
