/*
 * Keeps the signed-in user's account data in one private SharedPreferences store opened from the
 * device-protected storage context. Identity fields, URLs, the auth token, birthday and country
 * pass through AesKeyStore.encrypt before being written and through AesKeyStore.decrypt when read.
 * The token issued and valid times and the token-error flag are stored as plain values. Each
 * accessor reopens the store by name and writes with apply, so new values are visible in memory at
 * once and persisted later.
 */
package com.samsung.android.bixby.agent.common.util.datamanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.util.keystore.AesKeyStore;

import java.util.Optional;

public class SaPreferenceManager {

    /**
     * Store file name; changing it leaves all previously saved account values behind under the old
     * name.
     */
    private static final String PREFERENCE_NAME_SAMSUNG_ACCOUNT
            = "preference_bixby_common_samsung_account";

    /**
     * Keys for the store; values under the info, login id, user id, token, URL, birthday and
     * country keys hold ciphertext, not plain text.
     */
    private static final String KEY_SAMSUNG_ACCOUNT_INFO = "samsung_account_info";
    private static final String KEY_SAMSUNG_ACCOUNT_LOGIN_ID =
            "samsung_account_login_id";
    private static final String KEY_SAMSUNG_ACCOUNT_USER_ID =
            "samsung_account_user_id";
    private static final String KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN =
            "samsung_account_auth_token";
    private static final String KEY_SAMSUNG_ACCOUNT_AUTH_URL
            = "samsung_account_auth_url";
    private static final String KEY_SAMSUNG_ACCOUNT_API_URL = "samsung_account_api_url";
    /**
     * These two timestamps are stored unencrypted as longs, with 0 as the default when unset.
     */
    private static final String KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_VALID_TIME =
            "samsung_account_auth_token_valid_time";
    private static final String KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_ISSUED_TIME =
            "samsung_account_auth_token_issued_time";
    private static final String KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_ERROR =
            "samsung_account_token_error";
    private static final String KEY_SAMSUNG_ACCOUNT_BIRTHDAY =
            "samsung_account_birthday";
    private static final String KEY_SAMSUNG_ACCOUNT_COUNTRY =
            "samsung_account_iso_country";

    /**
     * Opens the store once so later accessors find it already loading or loaded; the result is
     * discarded and nothing is written.
     */
    public static void init() {
        getSharedPreferences();
    }

    /**
     * Get SharedPreferences instance of preference samsung account
     *
     * @return SharedPreferences instance
     */
    @CheckResult
    public static SharedPreferences getSharedPreferences() {
        // Returns null when no device-protected context is available. All accessors except the
        // token-error getter use the result without checking, so they require that context to
        // exist.
        return Optional.ofNullable(CommonContextHolder.getDeviceProtectedStorageContext())
                .map(context -> context.getSharedPreferences(
                        PREFERENCE_NAME_SAMSUNG_ACCOUNT,
                        Context.MODE_PRIVATE
                ))
                .orElse(null);
    }

    /**
     * @return Samsung account information
     */
    @NonNull
    @CheckResult
    public static String getSamsungAccountInfo() {
        SharedPreferences preferences = getSharedPreferences();
        // When nothing was stored, the empty default is what gets passed to AesKeyStore.decrypt.
        String encryptedAccountInfo = preferences.getString(
                KEY_SAMSUNG_ACCOUNT_INFO,
                ""
        );

        return AesKeyStore.decrypt(encryptedAccountInfo);
    }

    /**
     * @param accountInfo Samsung account information
     */
    public static void setSamsungAccountInfo(@NonNull String accountInfo) {
        // Encrypts first and writes only the ciphertext; the matching getter decrypts it back.
        String encryptedAccountInfo = AesKeyStore.encrypt(accountInfo);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_SAMSUNG_ACCOUNT_INFO, encryptedAccountInfo);
        editor.apply();
    }

    /**
     * @return Samsung login Id
     */
    @NonNull
    @CheckResult
    public static String getSamsungAccountLoginId() {
        SharedPreferences preferences = getSharedPreferences();
        // Same pattern as the account info: read ciphertext with an empty default, then decrypt.
        String encryptedAccountLoginId = preferences.getString(
                KEY_SAMSUNG_ACCOUNT_LOGIN_ID,
                ""
        );

        return AesKeyStore.decrypt(encryptedAccountLoginId);
    }

    /**
     * @param accountLoginId Samsung login Id
     */
    public static void setSamsungAccountLoginId(@NonNull String accountLoginId) {
        String encryptedAccountLoginId = AesKeyStore.encrypt(accountLoginId);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_SAMSUNG_ACCOUNT_LOGIN_ID, encryptedAccountLoginId);
        editor.apply();
    }

    /**
     * @return Samsung user Id
     */
    @NonNull
    @CheckResult
    public static String getSamsungAccountUserId() {
        SharedPreferences preferences = getSharedPreferences();
        // Decrypts the stored user id; the empty default is decrypted when none was stored.
        String encryptedAccountUserId = preferences.getString(
                KEY_SAMSUNG_ACCOUNT_USER_ID,
                ""
        );

        return AesKeyStore.decrypt(encryptedAccountUserId);
    }

    /**
     * @param accountUserId Samsung User Id
     */
    public static void setSamsungAccountUserId(@NonNull String accountUserId) {
        String encryptedAccounUserId = AesKeyStore.encrypt(accountUserId);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_SAMSUNG_ACCOUNT_USER_ID, encryptedAccounUserId);
        editor.apply();
    }

    /**
     * @return Samsung account encrypted auth token
     */
    @NonNull
    @CheckResult
    public static String getEncryptedSamsungAccountAuthToken() {
        SharedPreferences preferences = getSharedPreferences();
        // Returns the stored ciphertext without decrypting; empty when no token was stored.
        return preferences.getString(KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN, "");
    }

    /**
     * @return Samsung account auth token
     */
    @NonNull
    @CheckResult
    public static String getSamsungAccountAuthToken() {
        // Reuses the encrypted getter, so both methods read the same key with the same default.
        String encryptedAuthToken = getEncryptedSamsungAccountAuthToken();

        return AesKeyStore.decrypt(encryptedAuthToken);
    }

    /**
     * @param authToken Samsung account auth token
     */
    public static void setSamsungAccountAuthToken(@NonNull String authToken) {
        String encryptedAuthToken = AesKeyStore.encrypt(authToken);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN, encryptedAuthToken);
        editor.apply();
    }

    /**
     * @return Samsung account auth url
     */
    @NonNull
    @CheckResult
    public static String getSamsungAccountAuthUrl() {
        SharedPreferences preferences = getSharedPreferences();
        String encryptedAuthUrl = preferences.getString(
                KEY_SAMSUNG_ACCOUNT_AUTH_URL,
                ""
        );

        return AesKeyStore.decrypt(encryptedAuthUrl);
    }

    /**
     * @param authUrl Samsung account auth url
     */
    public static void setSamsungAccountAuthUrl(@NonNull String authUrl) {
        // Encrypts the auth URL and stores it under the auth URL key.
        String encryptedAccountUserId = AesKeyStore.encrypt(authUrl);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_SAMSUNG_ACCOUNT_AUTH_URL, encryptedAccountUserId);
        editor.apply();
    }

    /**
     * @return Samsung account api url
     */
    @NonNull
    @CheckResult
    public static String getSamsungAccountApiUrl() {
        SharedPreferences preferences = getSharedPreferences();
        // Ciphertext read with an empty default, then decrypted, like the other URL.
        String encryptedApiUrl = preferences.getString(KEY_SAMSUNG_ACCOUNT_API_URL, "");

        return AesKeyStore.decrypt(encryptedApiUrl);
    }

    /**
     * @param apiUrl Samsung account api url
     */
    public static void setSamsungAccountApiUrl(@NonNull String apiUrl) {
        String encryptedAccountUserId = AesKeyStore.encrypt(apiUrl);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_SAMSUNG_ACCOUNT_API_URL, encryptedAccountUserId);
        editor.apply();
    }

    /**
     * @return Samsung account auth token issued time
     */
    @CheckResult
    public static long getSamsungAccountAuthTokenIssuedTime() {
        SharedPreferences preferences = getSharedPreferences();
        // 0 when no issued time was stored; timestamps are not encrypted.
        return preferences.getLong(KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_ISSUED_TIME, 0L);
    }

    /**
     * @param authTokenIssuedTime Samsung account auth token issued time
     */
    public static void setSamsungAccountAuthTokenIssuedTime(long authTokenIssuedTime) {
        // Stored as given, with no range check, unlike the service id issued time in the
        // provisioning store.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_ISSUED_TIME, authTokenIssuedTime);
        editor.apply();
    }

    /**
     * @return Samsung account auth token valid time
     */
    @CheckResult
    public static long getSamsungAccountAuthTokenValidTime() {
        SharedPreferences preferences = getSharedPreferences();
        // 0 when unset; how it combines with the issued time is left to callers.
        return preferences.getLong(KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_VALID_TIME, 0L);
    }

    /**
     * @param validTime Samsung account auth token valid time
     */
    public static void setSamsungAccountAuthTokenValidTime(long validTime) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_VALID_TIME, validTime);
        editor.apply();
    }

    /**
     * @return whether Samsung account token is error or not
     */
    @CheckResult
    public static boolean getSamsungAccountTokenError() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Reports true when the store cannot be opened, so a missing context counts as a token
        // error; otherwise it returns the stored flag, which defaults to false.
        return sharedPreferences == null || sharedPreferences.getBoolean(
                KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_ERROR,
                false
        );
    }

    /**
     * @param isError whether Samsung account token is error or not
     */
    public static void setSamsungAccountTokenError(boolean isError) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(KEY_SAMSUNG_ACCOUNT_AUTH_TOKEN_ERROR, isError);
        editor.apply();
    }

    /**
     * @return Samsung account birthday
     */
    @NonNull
    @CheckResult
    public static String getSamsungAccountBirthday() {
        SharedPreferences preferences = getSharedPreferences();
        String encryptedBirthday = preferences.getString(
                KEY_SAMSUNG_ACCOUNT_BIRTHDAY,
                ""
        );
        // Returns the decrypted value, which is at most 8 characters long because the setter
        // truncates before encrypting.
        return AesKeyStore.decrypt(encryptedBirthday);
    }

    /**
     * @param birthday Samsung account birthday
     */
    public static void setSamsungAccountBirthday(String birthday) {
        // Null or empty input writes nothing, so any previously stored birthday stays in place
        // rather than being cleared.
        if (!TextUtils.isEmpty(birthday)) {
            // For example, "abcdefghij" is stored as "abcdefgh"; values of 8 characters or fewer
            // are stored unchanged.
            if (birthday.length() > 8) {
                birthday = birthday.substring(0, 8); // keep only the first 8 characters
            }
            String encryptedBirthday = AesKeyStore.encrypt(birthday);

            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(KEY_SAMSUNG_ACCOUNT_BIRTHDAY, encryptedBirthday);
            editor.apply();
        }
    }

    /**
     * @return Samsung account country
     */
    @NonNull
    @CheckResult
    public static String getSamsungAccountCountry() {
        SharedPreferences preferences = getSharedPreferences();
        String encryptedCountry = preferences.getString(
                KEY_SAMSUNG_ACCOUNT_COUNTRY,
                ""
        );
        return AesKeyStore.decrypt(encryptedCountry);
    }

    /**
     * @param country Samsung account country code
     */
    public static void setSamsungAccountCountry(@NonNull String country) {
        // Encrypts the country code like the other account fields; the getter returns the
        // decrypted value.
        String encryptedCountry = AesKeyStore.encrypt(country);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_SAMSUNG_ACCOUNT_COUNTRY, encryptedCountry);
        editor.apply();
    }
}
