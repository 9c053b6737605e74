/*
 * Keeps the timing and country values of the last terms and companion retrieves in one private
 * SharedPreferences file, one key per value. Getters fall back to fixed defaults when a key was
 * never written. Every setter uses apply, so the new value is readable at once while the disk
 * write happens in the background without reporting failure.
 */
package com.samsung.android.bixby.agent.data.provision.handler.store;

import android.content.Context;
import android.content.SharedPreferences;

public class ProvisionPreferences {
    private static final String KEY_PROVISION_TNCS_LAST_UPDATED_TIME = "provision_tncs_last_updated_time";
    private static final String KEY_PROVISION_TNCS_NEXT_REQUEST_PERIOD = "provision_tncs_next_request_period";

    private static final String KEY_PROVISION_COMPANION_LAST_UPDATED_TIME = "provision_companion_last_updated_time";
    private static final String KEY_PROVISION_COMPANION_NEXT_REQUEST_PERIOD = "provision_companion_next_request_period";
    private static final String KEY_PROVISION_COMPANION_COUNTRY = "provision_companion_country";
    private static final String KEY_PROVISION_COMPANION_MOBILE_COUNTRY_CODE = "provision_companion_mobile_country_code";

    /**
     * Returned before any write. A stored time or period of 1 cannot be told apart from the
     * default.
     */
    private static final long DEFAULT_LAST_UPDATED_TIME = 1L;
    private static final int DEFAULT_NEXT_REQUEST_PERIOD = 1;
    /**
     * An empty country string means nothing was stored, or that an empty or null value was stored.
     */
    private static final String DEFAULT_COMPANION_COUNTRY = "";
    private static final String DEFAULT_COMPANION_MOBILE_COUNTRY_CODE = "";

    private SharedPreferences preferences;

    public ProvisionPreferences(Context context) {
        // Within one process, every instance opened with this name shares the same underlying
        // preferences, so separate ProvisionPreferences objects see each other's writes.
        this.preferences = context.getSharedPreferences("preference_bixby_onboarding_provision", Context.MODE_PRIVATE);
    }

    public String getCompanionCountry() {
        return preferences.getString(KEY_PROVISION_COMPANION_COUNTRY, DEFAULT_COMPANION_COUNTRY);
    }

    public long getCompanionLastUpdatedTime() {
        return preferences.getLong(KEY_PROVISION_COMPANION_LAST_UPDATED_TIME, DEFAULT_LAST_UPDATED_TIME);
    }

    public String getCompanionMobileCountryCode() {
        return preferences.getString(KEY_PROVISION_COMPANION_MOBILE_COUNTRY_CODE, DEFAULT_COMPANION_MOBILE_COUNTRY_CODE);
    }

    public int getCompanionNextRequestPeriod() {
        return preferences.getInt(KEY_PROVISION_COMPANION_NEXT_REQUEST_PERIOD, DEFAULT_NEXT_REQUEST_PERIOD);
    }

    public long getTncsLastUpdatedTime() {
        return preferences.getLong(KEY_PROVISION_TNCS_LAST_UPDATED_TIME, DEFAULT_LAST_UPDATED_TIME);
    }

    public int getTncsNextRequestPeriod() {
        return preferences.getInt(KEY_PROVISION_TNCS_NEXT_REQUEST_PERIOD, DEFAULT_NEXT_REQUEST_PERIOD);
    }

    public void setCompanionCountry(String country) {
        SharedPreferences.Editor editor = preferences.edit();
        // putString with a null value removes the key, so the getter then returns the empty
        // default.
        editor.putString(KEY_PROVISION_COMPANION_COUNTRY, country);
        editor.apply();
    }

    public void setCompanionLastUpdatedTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_PROVISION_COMPANION_LAST_UPDATED_TIME, time);
        editor.apply();
    }

    public void setCompanionMobileCountryCode(String countryCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_PROVISION_COMPANION_MOBILE_COUNTRY_CODE, countryCode);
        editor.apply();
    }

    public void setCompanionNextRequestPeriod(int period) {
        // The period is saved exactly as given, with no range check.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_PROVISION_COMPANION_NEXT_REQUEST_PERIOD, period);
        editor.apply();
    }

    public void setTncsLastUpdatedTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_PROVISION_TNCS_LAST_UPDATED_TIME, time);
        editor.apply();
    }

    public void setTncsNextRequestPeriod(int period) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_PROVISION_TNCS_NEXT_REQUEST_PERIOD, period);
        editor.apply();
    }
}
