/*
 * Reads the user's nickname, profile name and given name from the private "SAProfilePreference"
 * file and decrypts them with AesKeyStore. Each value is cached in a static field on first read.
 * getName falls back from nickname to profile name to given name, skipping blank values.
 * getUserLoginId derives a display login id from the account id.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.keystore.AesKeyStore;

import java.util.Optional;

public class SaProfilePreferenceManager {
    public static String mProfileName;
    public static String mAccountGivenName;
    public static String mNickName;

    /**
     * Returns null when CommonContextHolder holds no application context.
     */
    public static SharedPreferences getProfilePreferences() {
        return Optional.ofNullable(CommonContextHolder.getApplicationContext())
                .map(context -> context.getSharedPreferences(
                                "SAProfilePreference",
                                Context.MODE_PRIVATE
                        )
                )
                .orElse(null);
    }

    public static String getNickName() {
        Log.Common.i("SaProfilePreferenceManager", "getNickName()");
        // The preferences are read only while the cached field is null. A missing key is read as
        // "" and passed to decrypt.
        if (mNickName == null) {
            SharedPreferences preferences = getProfilePreferences();
            mNickName = AesKeyStore.decrypt(preferences.getString("nickname", ""));
        }
        return mNickName;
    }

    public static String getAccountGivenName() {
        Log.Common.i("SaProfilePreferenceManager", "getAccountGivenName()");
        if (mAccountGivenName == null) {
            SharedPreferences prefs = getProfilePreferences();
            mAccountGivenName = AesKeyStore.decrypt(prefs.getString("givenName", ""));
        }
        return mAccountGivenName;
    }

    public static String getProfileName() {
        Log.Common.i("SaProfilePreferenceManager", "getProfileName()");
        if (mProfileName == null) {
            SharedPreferences prefs = getProfilePreferences();
            mProfileName = AesKeyStore.decrypt(prefs.getString("name", ""));
        }
        return mProfileName;
    }

    public static String getName() {
        Log.Common.i("SaProfilePreferenceManager", "getName()");
        String name = getNickName();

        // For example, a nickname of "  " is blank, so the result comes from getMyProfileName.
        return isTrimmedTextEmpty(name) ? getMyProfileName() : name;
    }

    public static String getMyProfileName() {
        Log.Common.i("SaProfilePreferenceManager", "getMyProfileName()");
        String name = getProfileName();

        return isTrimmedTextEmpty(name) ? getAccountGivenName() : name;
    }

    public static String getUserLoginId() {
        Log.Common.i("SaProfilePreferenceManager", "getUserLoginId()");
        String loginId = SaHelper.getAccountId();

        // The account id is returned unchanged if it is null, blank, contains "@" or already
        // starts with "+". Otherwise "+" is prepended, so "1012345678" becomes "+1012345678".
        return (isTrimmedTextEmpty(loginId) ||
        loginId.contains("@") || loginId.startsWith("+")) ?
                loginId : "+" + loginId;
    }

    public static boolean isTrimmedTextEmpty(CharSequence text) {
        // Null and "" are caught by TextUtils.isEmpty. Whitespace-only text such as " \t" is empty
        // after trim.
        return TextUtils.isEmpty(text) || ((String) text).trim().length() == 0;
    }
}
