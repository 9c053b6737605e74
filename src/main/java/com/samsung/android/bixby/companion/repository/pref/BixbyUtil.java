/*
 * Gathers device and session values for requests from the companion, preferences, the platform
 * time zone and the current on-device state; getFullLocale builds on getBixbyLocale, whose result
 * depends on BixbyConfig's enabled flag.
 */
package com.samsung.android.bixby.companion.repository.pref;

import android.content.Context;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.bridge.OdtState;
import com.samsung.android.bixby.bridge.OdtStateHolder;

import java.util.Locale;
import java.util.TimeZone;

public class BixbyUtil {

    /**
     * When BixbyConfig is enabled, the locale is fixed to the US tag "en-US", whatever the
     * companion reports.
     */
    public static String getBixbyLocale() {
        if (BixbyConfig.isEnabled()) {
            return Locale.US.toLanguageTag();
        }
        String locale = BixbyCompanion.getLocale();
        LogBridge.debug("BixbyUtil", "getBixbyLocale : " + locale);
        return locale;
    }

    synchronized public static String getFullLocale() {
        // The prefix and the locale are joined with a hyphen, so with the flag enabled the result
        // ends in "-en-US".
        return BixbyCompanion.getLocalePrefix() + "-" + getBixbyLocale();
    }

    public static String getCanRevision(Context context) {
        LogBridge.info("BixbyUtil", "getCanRevision(), context :: " + context);
        if (context == null) {
            return null;
        }

        OdtState odtState = OdtStateHolder.currentState();
        if (odtState == null) {
            LogBridge.info("BixbyUtil", "Odt state is null");
            return null;
        }
        String state = odtState.getState();
        // Only these two states count as on; any other state, like a null context or a null state,
        // yields null.
        boolean isBixbyOn = "ACTIVATING".equals(state) || "ENABLED".equals(state);
        return isBixbyOn ? odtState.getRevisionId() : null;
    }

    public static String getCountryCode() {
        return PrefsUtils.getString(
                "default-bixby-prefs",
                "assi_home_country_code");
    }

    /**
     * Checks device TimeZone ID and returns it
     */
    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    /**
     * getting identifier value
     */
    public static String getViewportId() {
        String id;

        try {
            id = BixbyCompanion.getViewportId();
        } catch (Exception e) {
            // Any exception from the companion is logged and replaced by this literal, so callers
            // get a value instead of the exception.
            id = "viewportId";
            LogBridge.info("BixbyUtil", e.getMessage());
        }

        return id;
    }
}
