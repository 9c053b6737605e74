/*
 * Static helpers that read stored preferences: home country, locale, a promotion server type, and
 * a fake-time setting. When that setting is enabled and non-empty, it replaces the system clock in
 * getCurrentTime. Also compares two command strings loosely.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BixbyUtil {
    private static final String TAG = "BixbyUtil";

    public static String getHomeCountryCode() {
        return PreferenceHelper.getString("default-bixby-prefs", "assi_home_country_code");
    }

    public static String getBixbyLocale() {
        // A forced US locale wins over the stored setting and yields the tag en-US.
        if (LocaleUtil.isUsLocaleForced()) {
            return Locale.US.toLanguageTag();
        }
        String bixbyLocale = SettingsDataManager.getStringPreference("bixby_locale");
        LogModule.Repository.debug(TAG, "getBixbyLocale : " + bixbyLocale);
        return bixbyLocale;
    }

    /**
     * Both strings are lowercased and stripped of spaces and of the characters ? ! . and , before
     * they are compared. "Open camera." and "open  Camera" both become "opencamera" and match.
     * Hyphens, apostrophes and tabs are kept.
     */
    public static boolean isSameIgnoringSpacesAndPunctuation(String commandString, String recognizedString) {
        String s1Normal = commandString.toLowerCase().replaceAll(" ", "").replaceAll("[?!.,]", "");
        String s2Normal = recognizedString.toLowerCase().replaceAll(" ", "").replaceAll("[?!.,]", "");
        return s1Normal.equals(s2Normal);
    }

    public static boolean isFakeTimeActive() {
        return isFakeTimeEnabled() && !TextUtils.isEmpty(getFakeTimeString());
    }

    public static long getCurrentTime() {
        // Falls back to System.currentTimeMillis() when fake time is off, empty, or fails to
        // parse.
        if (isFakeTimeActive()) {
            Date fakeTime = parseFakeTime();
            if (fakeTime != null) {
                long currentTime = fakeTime.getTime();
                LogModule.Repository.info(TAG, "FakeTime is " + currentTime);
                return currentTime;
            }
        }
        return System.currentTimeMillis();
    }

    public static String getFakeTimeString() {
        return PreferenceHelper.getString("default-bixby-prefs", "fakeTime");
    }

    public static String getPromotionServerType() {
        return PreferenceHelper.getString("default-bixby-prefs", "promotion_server_type");
    }

    static boolean isFakeTimeEnabled() {
        return PreferenceHelper.getBoolean("default-bixby-prefs", "fakeTimeEnable");
    }

    /**
     * Parses the fake-time string as yyyy-MM-dd HH:mm:ss in the default locale and time zone. A
     * ParseException is logged and turned into null. getCurrentTime calls this only after
     * isFakeTimeActive, so there the string is non-empty.
     */
    static Date parseFakeTime() {
        Date date;
        String fakeTime = getFakeTimeString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = format.parse(fakeTime);
        } catch (ParseException e) {
            LogModule.Repository.info(TAG, "Error parsing fake time: " + e);
            date = null;
        }
        return date;
    }
}
