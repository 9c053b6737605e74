/*
 * Keeps one encrypted token per music service in a private preferences file. Each save goes
 * through writeToken, which encrypts the value with KeyStoreCipher before storing it under a fixed
 * key such as "flo". Each get goes through readToken, which decrypts what is stored.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.util.f1.KeyStoreCipher;

import java.util.Optional;

/**
 * AccessTokenManager
 */

public class AccessTokenStore {

    /**
     * Going through the application context means any Context passed in reaches the same file.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("AccessTokenManager", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor(Context context) {
        return preferences(context).edit();
    }

    private static void writeToken(Context context, String key, String value) {
        String encrypted = KeyStoreCipher.encrypt(value);
        // apply() queues the write to disk without blocking the caller.
        editor(context).putString(key, encrypted).apply();
    }

    private static String readToken(Context context, String key) {
        // A null at any step, from the preferences or from decrypt, falls through to the ""
        // default, so callers never get null.
        return Optional.ofNullable(preferences(context))
                .map(prefs -> prefs.getString(key, ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    public static void saveFloToken(Context context, String token) {
        writeToken(context, "flo", token);
    }

    public static String getFloToken(Context context) {
        return readToken(context, "flo");
    }

    public static void saveGenieToken(Context context, String token) {
        writeToken(context, "genie", token);
    }

    public static String getGenieToken(Context context) {
        return readToken(context, "genie");
    }

    public static void saveMelonToken(Context context, String token) {
        writeToken(context, "melon", token);
    }

    public static String getMelonToken(Context context) {
        return readToken(context, "melon");
    }

    public static void saveBugsToken(Context context, String token) {
        writeToken(context, "bugs", token);
    }

    public static String getBugsToken(Context context) {
        return readToken(context, "bugs");
    }
}
