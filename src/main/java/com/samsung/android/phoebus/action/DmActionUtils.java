/*
 * Derives the locale-specific intent action for on-device DM language packs and finds the
 * installed package that serves it. A locale becomes a lowercase tag with hyphens removed, which
 * is appended to a fixed action prefix. That action is then resolved through a PackageManager
 * service query.
 */
package com.samsung.android.phoebus.action;

import com.samsung.phoebus.utils.Logger2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class DmActionUtils {
    private static final String TAG = "DmActionUtils";
    private static final String INTENT_ACTION_DM_PREFIX =
            "com.samsung.android.bixby.ondevice.dm.Action.";

    public static String convertPostfixLocaleString(Locale locale) {
        return convertPostfixLocaleString(locale.toLanguageTag());
    }

    /**
     * E.g. "en-US" becomes "enus" and "zh-Hant-TW" becomes "zhhanttw". Lowercasing with Locale.US
     * keeps the result independent of the device's default locale.
     */
    public static String convertPostfixLocaleString(String languageTag) {
        final String formatted = languageTag.toLowerCase(Locale.US).replace("-", "");
        final String fmt = "convertPostfixLocaleString " + languageTag + " -> " + formatted;
        Logger2.log(Log.INFO, TAG, fmt);
        return formatted;
    }

    public static String getDmAction(String locale) {
        return INTENT_ACTION_DM_PREFIX + convertPostfixLocaleString(locale);
    }

    /**
     * Returns the application info of the first service matching the action, or null when none is
     * installed. When several services match, the others are ignored.
     */
    public static ApplicationInfo getLangPackApplicationInfo(final Context context, String langLocale) {
        ApplicationInfo info = null;
        String intentAction = DmActionUtils.getDmAction(langLocale);
        Intent intent = new Intent(intentAction);
        final PackageManager packageManager = context.getPackageManager();
        // Requesting meta-data makes the returned ApplicationInfo carry its manifest meta-data
        // bundle.
        final int flags = PackageManager.GET_META_DATA;
        List<ResolveInfo> infos = packageManager.queryIntentServices(intent, flags);
        if (infos.size() == 0) {
            Logger2.warn(TAG, " getLangPackApplicationInfo :: cannot find service for " +
                    intentAction);
            return null;
        }
        info = infos.get(0).serviceInfo.applicationInfo;
        return info;
    }
}
