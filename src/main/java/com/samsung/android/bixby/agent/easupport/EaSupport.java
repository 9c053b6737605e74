/*
 * Decides whether a region-limited app-context feature is on and whether a package is the one app
 * it covers. isSupported returns true at once when a private debug preference forces it; otherwise
 * it needs country code "CN" and the bixby_locale setting "zh-CN". isSupportedApp applies that
 * gate first, then matches against the appId entry of appContextInfo.
 */
package com.samsung.android.bixby.agent.easupport;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.HashMap;

public class EaSupport {

    public static final HashMap<String, String> appContextInfo;

    static {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "viv.weChat.AppContextResult");
        map.put("capsuleId", "viv.weChat");
        map.put("appId", "com.tencent.mm");
        map.put("appName", "微信");
        appContextInfo = map;
    }

    public static boolean isSupported() {
        final Context context = ContextHolder.getContext();
        // With no context held, the debug override is skipped and only country and locale decide.
        if (context != null && isForceSupportEnabled(context)) {
            return true;
        }
        final String countryCode = ProvisionDataManager.getCountryCode();
        final String bixbyLocale = SettingsDataManager.getStringPreference("bixby_locale");
        // Calling equals on the literals makes a null country code or locale yield false instead
        // of throwing.
        return "CN".equals(countryCode) && "zh-CN".equals(bixbyLocale);
    }

    private static boolean isForceSupportEnabled(Context context) {
        final SharedPreferences defaultPrefs =
                context.getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE);
        return defaultPrefs.getBoolean("debug_ea_force_support", false);
    }

    public static boolean isSupportedApp(String pkgName) {
        if (!isSupported()) return false;
        // Matching ignores case; pkgName must be non-null because equalsIgnoreCase is called on
        // it.
        return pkgName.equalsIgnoreCase(appContextInfo.get("appId"));
    }
}
