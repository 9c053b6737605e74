package com.samsung.android.bixby.agent.data.common.utils;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

public class LocaleUtil {

    /**
     * A debug setting that makes the repositories ask the server in en-US whatever the stored
     * assistant locale is.
     */
    public static boolean isUsLocaleForced() {
        return SettingsDataManager.getBooleanPreference("force_us_locale");
    }
}
