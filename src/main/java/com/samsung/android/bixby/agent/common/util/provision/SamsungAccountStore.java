/*
 * Stores account data in one private SharedPreferences file, which getAccountPreferences fetches
 * anew on every call from the localized context that ContextHolder holds. Most string values go
 * through KeyStoreCipher.encrypt before they are written and KeyStoreCipher.decrypt after they are
 * read, so each getter must match its setter's choice; the code verifier and every long and
 * boolean value are kept as given. Setters throw IllegalStateException when no context is
 * available, whereas getters then quietly return "", 0 or false. Every write goes through apply(),
 * which updates the in-memory map at once and saves to disk in the background.
 */
package com.samsung.android.bixby.agent.common.util.provision;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.f1.KeyStoreCipher;

import java.util.Optional;

public class SamsungAccountStore {

    /**
     * Loads the preference file ahead of use; the returned instance is discarded, and when no
     * context is set yet nothing happens and nothing is thrown.
     */
    public static void initPreferences() {
        getAccountPreferences();
    }

    /**
     * Each string setter follows the same steps: fetch the preferences, fail fast with
     * IllegalStateException if there is no context, encrypt the value, and queue the write; a null
     * result from encrypt removes the key, since SharedPreferences treats putString with null as
     * remove.
     */
    public static void setAuthUrl(String authUrl) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_auth_url", KeyStoreCipher.encrypt(authUrl)).apply();
    }

    public static void setApiUrl(String apiUrl) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_api_url", KeyStoreCipher.encrypt(apiUrl)).apply();
    }

    public static void setUserId(String userId) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_user_id", KeyStoreCipher.encrypt(userId)).apply();
    }

    public static void setLoginId(String loginId) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_login_id", KeyStoreCipher.encrypt(loginId)).apply();
    }

    public static void setAccountInfo(String accountInfo) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_info", KeyStoreCipher.encrypt(accountInfo)).apply();
    }

    public static void setAuthToken(String authToken) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        // getEncryptedAuthToken reads this same key back without decrypting, so this key must keep
        // holding the cipher text.
        sharedPreferences.edit().putString("samsung_account_auth_token", KeyStoreCipher.encrypt(authToken)).apply();
    }

    public static void setIsoCountry(String iso) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_iso_country", KeyStoreCipher.encrypt(iso)).apply();
    }

    public static void setBirthday(String birthday) {
        // Null or empty input returns early without touching the stored value, so this setter can
        // never clear a birthday.
        if (TextUtils.isEmpty(birthday)) {
            return;
        }
        // Keep only the first eight characters.
        String eightDigitDate = (birthday.length() > 8) ? birthday.substring(0, 8) : birthday;
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        // For example "1990010112" is stored as the encryption of "19900101", while a
        // seven-character input is stored whole, not padded.
        sharedPreferences.edit().putString("samsung_account_birthday", KeyStoreCipher.encrypt(eightDigitDate)).apply();
    }

    public static void setRefreshToken(String refreshToken) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_refresh_token", KeyStoreCipher.encrypt(refreshToken)).apply();
    }

    public static void setAuthCode(String authCode) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_auth_code", KeyStoreCipher.encrypt(authCode)).apply();
    }

    /**
     * The long and boolean setters store values without encryption, and their getters fall back to
     * 0 or false when the key is missing; the unit of the times is whatever the caller passes.
     */
    public static void setAuthTokenValidTime(long authTokenValidTime) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putLong("samsung_account_auth_token_valid_time", authTokenValidTime).apply();
    }

    public static void setAuthTokenIssuedTime(long authTokenIssuedTime) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putLong("samsung_account_auth_token_issued_time", authTokenIssuedTime).apply();
    }

    public static void setRefreshTokenValidTime(long refreshTokenValidTime) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putLong("samsung_account_refresh_token_valid_time", refreshTokenValidTime).apply();
    }

    public static void setAuthCodeValidTime(long authCodeValidTime) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putLong("samsung_account_auth_code_valid_time", authCodeValidTime).apply();
    }

    /**
     * Plain boolean, stored unencrypted; it is reset only by calling this with false, since
     * nothing in this class removes the key.
     */
    public static void setTokenError(boolean tokenError) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putBoolean("samsung_account_token_error", tokenError).apply();
    }

    /**
     * Each decrypting getter reads with "" as the default for a missing key and passes the stored
     * text to KeyStoreCipher.decrypt; if there is no context, or if decrypt returns null, the
     * Optional chain ends empty and "" is returned, so callers never receive null.
     */
    public static String getAuthUrl() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_auth_url", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    public static String getApiUrl() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_api_url", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    public static String getUserId() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_user_id", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    public static String getLoginId() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_login_id", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    public static String getAccountInfo() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_info", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    /**
     * Decrypts the same key that getEncryptedAuthToken returns raw.
     */
    public static String getAuthToken() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_auth_token", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    /**
     * Returns the stored cipher text of the auth token without the decrypt step; "" when the key
     * is absent or no context exists.
     */
    public static String getEncryptedAuthToken() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_auth_token", ""))
                .orElse("");
    }

    /**
     * Returns the decrypted form of what setBirthday stored, which that setter cut to at most
     * eight characters.
     */
    public static String getBirthday() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_birthday", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    public static String getRefreshToken() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_refresh_token", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    public static String getAuthCode() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_auth_code", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    /**
     * Returns 0 both when the time was never set and when no context exists, so a result of 0
     * cannot be told apart from a stored 0.
     */
    public static long getAuthTokenValidTime() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getLong("samsung_account_auth_token_valid_time", 0))
                .orElse(0L);
    }

    public static long getAuthTokenIssuedTime() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getLong("samsung_account_auth_token_issued_time", 0))
                .orElse(0L);
    }

    public static long getRefreshTokenValidTime() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getLong("samsung_account_refresh_token_valid_time", 0))
                .orElse(0L);
    }

    public static long getAuthCodeValidTime() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getLong("samsung_account_auth_code_valid_time", 0))
                .orElse(0L);
    }

    public static String getIsoCountry() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_iso_country", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    /**
     * false when the flag was never set or no context is available.
     */
    public static boolean isTokenError() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getBoolean("samsung_account_token_error", false))
                .orElse(false);
    }

    /**
     * Reads the code verifier as plain text: setCodeVerifier writes it unencrypted, so no decrypt
     * step is applied here, and the two must change together.
     */
    public static String getCodeVerifier() {
        return Optional.ofNullable(getAccountPreferences())
                .map(preferences -> preferences.getString("samsung_account_code_verifier", ""))
                .orElse("");
    }

    /**
     * Stored as given, without KeyStoreCipher, unlike the other string setters; a null value
     * removes the key.
     */
    public static void setCodeVerifier(String codeVerifier) {
        SharedPreferences sharedPreferences = getAccountPreferences();
        if (sharedPreferences == null) {
            throw new IllegalStateException("Null SharedPreferences");
        }
        sharedPreferences.edit().putString("samsung_account_code_verifier", codeVerifier).apply();
    }

    /**
     * Package-private source of the preference file for all the methods above; returns null
     * instead of throwing when ContextHolder has no localized context, and each caller decides
     * whether that means an exception or a default.
     */
    static SharedPreferences getAccountPreferences() {
        Context localizedContext = ContextHolder.getLocalizedContext();
        // MODE_PRIVATE keeps the file readable only by this app; Android caches the instance per
        // file name, so the repeated calls here are cheap.
        return Optional.ofNullable(localizedContext).map(context ->
                context.getSharedPreferences("preference_bixby_common_samsung_account", Context.MODE_PRIVATE))
                .orElse(null);
    }
}
