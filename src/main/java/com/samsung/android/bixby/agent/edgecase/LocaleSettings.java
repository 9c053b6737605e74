/*
 * Reads the stored Bixby language tag and, when one is set, applies it as the locale of the given
 * context.
 */
package com.samsung.android.bixby.agent.edgecase;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.Locale;

public class LocaleSettings {

    public static String getBixbyLocale() {
        return SettingsDataManager.getStringPreference("bixby_locale");
    }

    public static void applyBixbyLocale(Context context) {
        String languageTag = getBixbyLocale();
        // A null or empty preference leaves the context's locale untouched.
        if (TextUtils.isEmpty(languageTag)) {
            return;
        }
        // The stored value is parsed as a BCP 47 language tag, for example "en-US".
        Locale locale = Locale.forLanguageTag(languageTag);
        CommonUtils.setLocale(context, locale);
    }
}
