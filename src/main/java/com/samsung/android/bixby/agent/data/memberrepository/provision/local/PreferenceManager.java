/*
 * Stores provisioning bookkeeping in one private SharedPreferences file. For the Tncs flow it
 * keeps a last-updated time and a next request period. For the companion flow it keeps the same
 * two values plus a country string and a mobile country code string. Each getter reads its key
 * with a fallback, and each setter writes that one key and calls apply.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.local;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    /**
     * File name shared by every key below; SharedPreferences instances opened with the same name
     * in one process share the same in-memory data.
     */
    private static final String PREFERENCE_NAME_PROVISION = "preference_bixby_onboarding_provision";

    /*
     * Tncs
     */
    private static final String KEY_PROVISION_TNCS_LAST_UPDATED_TIME = "provision_tncs_last_updated_time";
    /**
     * Returned until a time is stored; the key is always read and written as a long, since reading
     * a key stored under another type throws ClassCastException.
     */
    private static final long DEFAULT_VALUE_PROVISION_TNCS_TIME = 1;

    private static final String KEY_PROVISION_TNCS_NEXT_REQUEST_PERIOD =
            "provision_tncs_next_request_period";
    /**
     * Int, not long, so the getter and setter for this key must stay on getInt/putInt.
     */
    private static final int DEFAULT_VALUE_PROVISION_TNCS_NEXT_PERIOD = 1;

    /*
     * Companion
     */
    private static final String KEY_PROVISION_COMPANION_LAST_UPDATED_TIME =
            "provision_companion_last_updated_time";

    private static final String KEY_PROVISION_COMPANION_NEXT_REQUEST_PERIOD =
            "provision_companion_next_request_period";

    private static final String KEY_PROVISION_COMPANION_COUNTRY =
            "provision_companion_country";

    private static final String KEY_PROVISION_COMPANION_MOBILE_COUNTRY_CODE =
            "provision_companion_mobile_country_code";

    /*
    default value for "period" or "last updated time" is 1
     */
    private static final long DEFAULT_VALUE_PROVISION_COMPANION_TIME = 1;
    private static final int DEFAULT_VALUE_PROVISION_COMPANION_NEXT_PERIOD = 1;
    /**
     * An empty default means callers cannot tell an unset country from one stored as an empty
     * string.
     */
    private static final String DEFAULT_VALUE_PROVISION_COMPANION_COUNTRY = "";
    private static final String DEFAULT_VALUE_PROVISION_COMPANION_MOBILE_COUNTRY_CODE = "";

    /**
     * Public, so other code can read or edit this same file directly, outside the typed accessors.
     */
    public SharedPreferences mSharedPreferences;

    public PreferenceManager(Context context) {
        // MODE_PRIVATE limits the file to this app's user id; the file is created on the first
        // write if absent.
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME_PROVISION, Context.MODE_PRIVATE);
    }

    public long getTncsLastUpdatedTime() {
        return mSharedPreferences.getLong(KEY_PROVISION_TNCS_LAST_UPDATED_TIME, DEFAULT_VALUE_PROVISION_TNCS_TIME);
    }

    public void setTncsLastUpdatedTime(long time) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(KEY_PROVISION_TNCS_LAST_UPDATED_TIME, time);
        // apply updates the in-memory values at once, so a following get sees the new time, while
        // the disk write happens in the background without reporting failure.
        editor.apply();
    }

    public int getTncsNextRequestPeriod() {
        return mSharedPreferences.getInt(
                KEY_PROVISION_TNCS_NEXT_REQUEST_PERIOD, DEFAULT_VALUE_PROVISION_TNCS_NEXT_PERIOD);
    }

    /**
     * Stores any int as given, including zero or negative values; no range is enforced here.
     */
    public void setTncsNextRequestPeriod(int period) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(KEY_PROVISION_TNCS_NEXT_REQUEST_PERIOD, period);
        editor.apply();
    }

    public long getCompanionLastUpdatedTime() {
        return mSharedPreferences.getLong(
                KEY_PROVISION_COMPANION_LAST_UPDATED_TIME, DEFAULT_VALUE_PROVISION_COMPANION_TIME);
    }

    public void setCompanionLastUpdatedTime(long time) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(KEY_PROVISION_COMPANION_LAST_UPDATED_TIME, time);
        editor.apply();
    }

    public int getCompanionNextRequestPeriod() {
        return mSharedPreferences.getInt(KEY_PROVISION_COMPANION_NEXT_REQUEST_PERIOD,
                DEFAULT_VALUE_PROVISION_COMPANION_NEXT_PERIOD);
    }

    public void setCompanionNextRequestPeriod(int period) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(KEY_PROVISION_COMPANION_NEXT_REQUEST_PERIOD, period);
        editor.apply();
    }

    public String getCompanionCountry() {
        return mSharedPreferences.getString(
                KEY_PROVISION_COMPANION_COUNTRY, DEFAULT_VALUE_PROVISION_COMPANION_COUNTRY);
    }

    /**
     * Passing null to putString removes the key, after which getCompanionCountry returns the empty
     * default.
     */
    public void setCompanionCountry(String country) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(KEY_PROVISION_COMPANION_COUNTRY, country);
        editor.apply();
    }

    public String getCompanionMobileCountryCode() {
        return mSharedPreferences.getString(KEY_PROVISION_COMPANION_MOBILE_COUNTRY_CODE,
                DEFAULT_VALUE_PROVISION_COMPANION_MOBILE_COUNTRY_CODE);
    }

    /**
     * Same null rule as the country: a null code clears the key and later reads return the empty
     * string.
     */
    public void setCompanionMobileCountryCode(String mobileCountryCode) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(KEY_PROVISION_COMPANION_MOBILE_COUNTRY_CODE, mobileCountryCode);
        editor.apply();
    }
}
