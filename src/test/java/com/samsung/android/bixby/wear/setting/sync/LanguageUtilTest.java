/*
 * Feeds provisioned language and TTS JSON through ProvisionDataManager and checks what
 * LanguageUtil writes to SettingsDataManager. Without a provision service id, the call leaves the
 * supported locale list as it was. Once an id is stored, the same call writes the locale list and
 * groups the TTS profiles by locale.
 */
package com.samsung.android.bixby.wear.setting.sync;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionPreferenceManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watch is offered the provisioned languages and, per locale, the voices of that locale. */
@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {

    @Test
    public void theListsWaitForAServiceIdThenGroupEachLocalesVoices() {
        ProvisionDataManager.setBixbyLanguage("[{\"languageCode\":\"en-US\"},{\"languageCode\":\"ko-KR\"}]");
        ProvisionDataManager.setTtsList("[{\"serverLocale\":\"en-US\",\"serverProfile\":\"F01\"},"
                + "{\"serverLocale\":\"ko-KR\",\"serverProfile\":\"M01\"},"
                + "{\"serverLocale\":\"en-US\",\"serverProfile\":\"M01\"}]");
        // The list is seeded with "[]" so that an unchanged value after the first call shows that
        // nothing was written.
        SettingsDataManager.setString("bixby_locale_supported_list", "[]", false);
        // The id is removed so the first call runs without one, whatever earlier tests left in the
        // shared preferences.
        ProvisionPreferenceManager.getSharedPreferences().edit().remove("provision_service_id").commit();

        LanguageUtil.Companion.makeSupportedListFromProvisionData(false);
        assertEquals("[]", SettingsDataManager.getString("bixby_locale_supported_list"));

        ProvisionPreferenceManager.getSharedPreferences().edit().putString("provision_service_id", "sealed-id").commit();
        LanguageUtil.Companion.makeSupportedListFromProvisionData(false);

        // Locales keep the order of the languageCode entries.
        assertEquals("[\"en-US\",\"ko-KR\"]", SettingsDataManager.getString("bixby_locale_supported_list"));
        Map<?, ?>[] styles = new Gson().fromJson(
                SettingsDataManager.getString("feedback_voice_style_supported_list"), Map[].class);
        assertEquals(2, styles.length);
        for (Map<?, ?> style : styles) {
            // The three TTS entries collapse to two styles: en-US gets F01 and M01 in list order,
            // and ko-KR gets only M01.
            List<String> expected = "en-US".equals(style.get("serverLocale"))
                    ? List.of("F01", "M01") : List.of("M01");
            assertEquals(style.toString(), expected, style.get("serverProfiles"));
        }
    }
}
