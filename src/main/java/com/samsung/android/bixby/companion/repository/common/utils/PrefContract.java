/*
 * Names the preference files and keys that PrefUtils and CacheUtils are given. PrefName lists the
 * file names, and the other groups hold keys or file names for single features.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

public class PrefContract {
    public interface CompanionCache {
        String KEY_DEVICE = "key_device";
        String PREF_NAME = "companion_cache";
    }

    public interface Config {
        String DEVICE_TYPE_LIST = "device_type_list";
    }

    public interface Discovery {
        String CAPSULE_LIST = "discovery_capsule_list";
        String HINT_LIST = "discovery_hint_list";
    }

    public interface Market {
        String DEFAULT_CAPSULE_FEATURE = "default_capsule_feature";
        String MARKET_SUPPORT = "market_support";
    }

    /**
     * PREF_MSF_HIDDEN names the same file as
     * BixbyContract.DebugSettings.DEFAULT_BIXBY_PREF_FILENAME. PrefUtils.clearUpAllPrefs clears
     * five of these nine files and leaves discovery, hidden, user category and reset untouched.
     */
    public interface PrefName {
        String PREF_DISCOVERY = "discovery";
        String PREF_MSF_CONFIG = "market_config";
        String PREF_MSF_HIDDEN = "default-bixby-prefs";
        String PREF_MSF_NOTICE = "market_notice";
        String PREF_MSF_PREFERENCE = "v_preference";
        String PREF_MSF_SECTION = "market_section";
        String PREF_MSF_SETTING = "device_list";
        String PREF_MSF_USER_CATEGORY = "market_user_category";
        String PREF_RESET = "reset_preference";
    }

    public interface Reset {
        String RESET_URL = "reset_url";
    }
}
