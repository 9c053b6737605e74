/*
 * Stores Samsung account profile fields in a private SharedPreferences file. Every field except
 * the photo bytes is encrypted with KeyStoreCipher on write and decrypted on read. Four name
 * fields also have static in-memory caches: a getter fills its cache on first use, and the
 * matching setter writes the plain value to the cache before saving the encrypted one. getName and
 * getMyProfileName chain these fields into fallbacks, from nickname to profile name to given name.
 * Every setter throws IllegalStateException when no context is available.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.f1.KeyStoreCipher;

import java.util.Optional;

/**
 * Profile preferences for Samsung Account
 */
public class SaProfilePreferences {

    private static final String TAG = "SaProfilePreferenceManager";
    private static final String PREFERENCE_NAME = "SAProfilePreference";
    private static final String PREF_PHOTO_BYTE = "photobyte";
    private static final String PREF_ACCOUNT_FAMILY_NAME = "familyName";
    private static final String PREF_ACCOUNT_GIVEN_NAME = "givenName";
    private static final String PREF_ADDRESS = "address";
    private static final String PREF_USER_LOGIN_ID = "userLoginId";
    private static final String PREF_NICKNAME = "nickname";
    private static final String PREF_NAME = "name";
    private static final String PREF_BIRTHDAY = "birthday";

    /**
     * Null means not loaded yet. Once loaded, even an empty string stays cached, so later reads
     * skip the preferences until a setter changes it.
     */
    private static String profileNameCache;
    private static String familyNameCache;
    private static String givenNameCache;
    private static String nickNameCache;

    /**
     * True for null, empty or whitespace-only text.
     */
    private static boolean isBlank(CharSequence cs) {
        return TextUtils.isEmpty(cs) || cs.toString().trim().length() == 0;
    }

    /**
     * Writes only when a value is present, so an entry that is already empty causes no write. This
     * key is stored without encryption.
     */
    public static void clearPhotoBytes() {
        SharedPreferences preferences = getProfilePreferences();
        if (preferences == null) {
            throw new IllegalStateException("Null ProfilePreferences");
        }
        String photoBytes = preferences.getString(PREF_PHOTO_BYTE, "");
        if (!TextUtils.isEmpty(photoBytes)) {
            preferences.edit().putString(PREF_PHOTO_BYTE, "").apply();
        }
    }

    public static String getAccountFamilyName() {
        LogModule.Common.info(TAG, "getAccountFamilyName()");
        if (familyNameCache == null) {
            // With no context, the cache is set to "" and stays that way. A null result from
            // decrypt also becomes "".
            familyNameCache = Optional.ofNullable(getProfilePreferences())
                    .map(preferences -> preferences.getString(PREF_ACCOUNT_FAMILY_NAME, ""))
                    .map(KeyStoreCipher::decrypt)
                    .orElse("");
        }
        return familyNameCache;
    }

    public static String getAccountGivenName() {
        LogModule.Common.info(TAG, "getAccountGivenName()");
        if (givenNameCache == null) {
            givenNameCache = Optional.ofNullable(getProfilePreferences())
                    .map(preferences -> preferences.getString(PREF_ACCOUNT_GIVEN_NAME, ""))
                    .map(KeyStoreCipher::decrypt)
                    .orElse("");
        }
        return givenNameCache;
    }

    public static Pair<String, String> getAddress() {
        LogModule.Common.info(TAG, "getAddress()");
        // The variable holds decrypted text. A missing context gives null, which isBlank treats as
        // blank.
        String encryptedAddress = Optional.ofNullable(getProfilePreferences())
                .map(preferences -> preferences.getString(PREF_ADDRESS, ""))
                .map(KeyStoreCipher::decrypt)
                .orElse(null);

        if (isBlank(encryptedAddress)) {
            return new Pair<>("", "");
        }

        // The first character holds the address type
        switch (encryptedAddress.substring(0, 1)) {
            case "1":
            case "2":
            case "4":
                // Example: "4abc" yields ("4", "abc"); any other first character yields two empty
                // strings.
                return Pair.create(encryptedAddress.substring(0, 1), encryptedAddress.substring(1));
            default:
                return new Pair<>("", "");
        }
    }

    public static String getLoginId() {
        LogModule.Common.info(TAG, "getLoginId()");
        // Not cached, so each call reads and decrypts the preference again.
        return Optional.ofNullable(getProfilePreferences())
                .map(preferences -> preferences.getString(PREF_USER_LOGIN_ID, ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    public static String getMyProfileName() {
        LogModule.Common.info(TAG, "getMyProfileName()");
        String accountProfileName = getProfileName();
        // Falls back to the given name when the profile name is blank.
        return isBlank(accountProfileName) ? getAccountGivenName() : accountProfileName;
    }

    public static String getName() {
        LogModule.Common.info(TAG, "getName()");
        String nickName = getNickName();
        // Fallback chain: nickname, then profile name, then given name.
        return isBlank(nickName) ? getMyProfileName() : nickName;
    }

    public static String getNickName() {
        LogModule.Common.info(TAG, "getNickName()");
        if (nickNameCache == null) {
            nickNameCache = Optional.ofNullable(getProfilePreferences())
                    .map(preferences -> preferences.getString(PREF_NICKNAME, ""))
                    .map(KeyStoreCipher::decrypt)
                    .orElse("");
        }
        return nickNameCache;
    }

    public static String getProfileName() {
        LogModule.Common.info(TAG, "getProfileName()");
        if (profileNameCache == null) {
            profileNameCache = Optional.ofNullable(getProfilePreferences())
                    .map(preferences -> preferences.getString(PREF_NAME, ""))
                    .map(KeyStoreCipher::decrypt)
                    .orElse("");
        }
        return profileNameCache;
    }

    public static SharedPreferences getProfilePreferences() {
        // Returns null when ContextHolder has no context. Getters turn that into defaults and
        // setters into an exception.
        return Optional.ofNullable(ContextHolder.getContext())
                .map(context -> context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE))
                .orElse(null);
    }

    public static String getUserLoginId() {
        LogModule.Common.info(TAG, "getUserLoginId()");
        // The value comes from the account provider through SaHelper, not from these preferences.
        String loginId = SaHelper.getAccountId();
        // Blank, email-like or already prefixed values pass through unchanged, and null stays
        // null. Others get a plus sign: "12345" becomes "+12345".
        if (isBlank(loginId) || loginId.contains("@") || loginId.startsWith("+")) {
            return loginId;
        }
        return "+" + loginId;
    }

    /**
     * Uses the same key and cache as setFamilyName.
     */
    public static void setAccountFamilyName(String accountFamilyName) {
        LogModule.Common.info(TAG, "setAccountFamilyName()");
        // The cache is updated before the context check, so it holds the new value even when the
        // method throws.
        familyNameCache = accountFamilyName;
        SharedPreferences preferences = getProfilePreferences();
        if (preferences == null) {
            throw new IllegalStateException("Null ProfilePreferences");
        }
        preferences.edit().putString(PREF_ACCOUNT_FAMILY_NAME, KeyStoreCipher.encrypt(accountFamilyName)).apply();
    }

    public static void setAccountGivenName(String accountName) {
        LogModule.Common.info(TAG, "setAccountGivenName() : accountName is empty - " + isBlank(accountName));
        givenNameCache = accountName;
        SharedPreferences preferences = getProfilePreferences();
        if (preferences == null) {
            throw new IllegalStateException("Null ProfilePreferences");
        }
        preferences.edit().putString(PREF_ACCOUNT_GIVEN_NAME, KeyStoreCipher.encrypt(accountName)).apply();
    }

    /**
     * Saved encrypted without touching any in-memory cache.
     */
    public static void setBirthDay(String birthDay) {
        LogModule.Common.info(TAG, "setBirthDay() : birthday is empty - " + isBlank(birthDay));
        SharedPreferences preferences = getProfilePreferences();
        if (preferences == null) {
            throw new IllegalStateException("Null ProfilePreferences");
        }
        preferences.edit().putString(PREF_BIRTHDAY, KeyStoreCipher.encrypt(birthDay)).apply();
    }

    public static void setFamilyName(String familyName) {
        LogModule.Common.info(TAG, "setFamilyName()");
        familyNameCache = familyName;
        SharedPreferences preferences = getProfilePreferences();
        if (preferences == null) {
            throw new IllegalStateException("Null ProfilePreferences");
        }
        preferences.edit().putString(PREF_ACCOUNT_FAMILY_NAME, KeyStoreCipher.encrypt(familyName)).apply();
    }

    /**
     * getLoginId has no cache, so its next read returns this value.
     */
    public static void setLoginId(String loginId) {
        LogModule.Common.info(TAG, "setLoginId() : loginId is empty - " + isBlank(loginId));
        SharedPreferences preferences = getProfilePreferences();
        if (preferences == null) {
            throw new IllegalStateException("Null ProfilePreferences");
        }
        preferences.edit().putString(PREF_USER_LOGIN_ID, KeyStoreCipher.encrypt(loginId)).apply();
    }

    public static void setNickName(String nickName) {
        LogModule.Common.info(TAG, "setNickName() : nickName is empty - " + isBlank(nickName));
        nickNameCache = nickName;
        SharedPreferences preferences = getProfilePreferences();
        if (preferences == null) {
            throw new IllegalStateException("Null ProfilePreferences");
        }
        preferences.edit().putString(PREF_NICKNAME, KeyStoreCipher.encrypt(nickName)).apply();
    }

    /**
     * getMyProfileName and getName see this value on their next call through the cache.
     */
    public static void setProfileName(String profileName) {
        LogModule.Common.info(TAG, "setProfileName() : name is empty - " + isBlank(profileName));
        profileNameCache = profileName;
        SharedPreferences preferences = getProfilePreferences();
        if (preferences == null) {
            throw new IllegalStateException("Null ProfilePreferences");
        }
        preferences.edit().putString(PREF_NAME, KeyStoreCipher.encrypt(profileName)).apply();
    }
}
