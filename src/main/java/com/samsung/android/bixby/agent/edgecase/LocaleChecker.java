/*
 * Reads the Bixby language tag stored in settings and, when one is set, applies it as the locale
 * of the given context.
 */
package com.samsung.android.bixby.agent.edgecase;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;

import java.util.Locale;

public class LocaleChecker {
    public static String getBixbyLanguage() {
        return SettingsDataManager.getString("bixby_locale");
    }

    public static void setLocaleWithBixbyLanguage(Context context) {
        String bixbyLanguage = getBixbyLanguage();
        // A null or empty setting leaves the context's locale unchanged.
        if (TextUtils.isEmpty(bixbyLanguage)) {
            return;
        }
        CommonUtils.setLocale(context, Locale.forLanguageTag(bixbyLanguage));
    }
}
