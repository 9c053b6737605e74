/*
 * Looks up display names in provisioned data. getVoiceStyleName picks a TTS voice name for a
 * locale and profile, and getLanguageName picks a language display name for a code. Both scan
 * their list in order, take the first match, and return an empty string when the list is missing
 * or nothing matches.
 */
package com.samsung.android.bixby.agent.common.util;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;

import java.util.List;

public class SettingLanguageHelper {
    private static final String TAG = "SettingLanguageHelper";

    /**
     * Reads the locale from the bixby_locale setting, then hands off to the two-argument form.
     */
    public static String getVoiceStyleName(String profile) {
        String bixbyLocale = SettingsDataManager.getString("bixby_locale");
        return getVoiceStyleName(profile, bixbyLocale);
    }

    public static String getVoiceStyleName(String profile, String bixbyLocale) {
        List<Tts> ttsList = ProvisionDataManager.getTtsSuperSet();
        if (ttsList == null || (ttsList.isEmpty())) {
            Log.Common.e(TAG, "ProvisionDataManager.getTtsSuperSet() returned empty list");
            return "";
        }

        String ttsName = "";

        // A null or empty locale can match no entry, so the scan is skipped and the empty name is
        // returned.
        if (TextUtils.isEmpty(bixbyLocale)) {
            Log.Common.e(TAG, "BIXBY_LOCALE is empty!");
            return ttsName;
        }

        // Only entries whose server locale equals the given locale are considered, and the first
        // one that also fits the profile rule wins. With locale L and a null profile, for example,
        // non-default L entries are skipped and the first default L entry's name is returned.
        for (Tts tts : ttsList) {
            if (!bixbyLocale.equals(tts.getServerLocale())) {
                continue;
            }

            // A null or empty profile selects the locale's default voice rather than a named
            // server profile.
            if (profile == null || profile.isEmpty()) {
                if (!tts.getDefaultProfile()) {
                    continue;
                }
                ttsName = tts.getName();
                break;
            }

            if (!profile.equals(tts.getServerProfile())) {
                continue;
            }

            ttsName = tts.getName();
            break;
        }
        return ttsName;
    }

    public static String getLanguageName(String languageCode) {
        List<BixbyLanguage> bixbyLanguageList = ProvisionDataManager.getBixbyLanguageSuperSet();
        if (bixbyLanguageList == null || bixbyLanguageList.isEmpty()) {
            Log.Common.e(TAG, "ProvisionDataManager.getBixbyLanguageSuperSet() returned empty list");
            return "";
        }

        String displayName = "";

        // The scan works like the voice lookup but has no locale filter. A null or empty code
        // picks the first entry flagged as the default language; any other code picks the first
        // entry with an equal language code.
        for (BixbyLanguage language : bixbyLanguageList) {
            if (languageCode == null || languageCode.isEmpty()) {
                if (!language.isDefaultLanguage()) {
                    continue;
                }
                displayName = language.getLanguageDisplayName();
                break;
            }

            if (!languageCode.equals(language.getLanguageCode())) {
                continue;
            }

            displayName = language.getLanguageDisplayName();
            break;
        }
        return displayName;
    }
}
