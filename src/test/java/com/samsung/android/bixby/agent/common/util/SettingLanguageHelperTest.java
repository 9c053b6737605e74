/*
 * Checks name lookups against provisioned JSON lists. A voice name is found by locale and profile,
 * and an empty profile falls back to the locale's default entry. A profile with no entry for that
 * locale, or an empty locale, gives an empty string. A language name is found by code, null picks
 * the default language, and an unknown code gives an empty string.
 */
package com.samsung.android.bixby.agent.common.util;

import static org.junit.Assert.assertEquals;

import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings show the voice and language names that provisioning gives for the chosen codes. */
@RunWith(RobolectricTestRunner.class)
public class SettingLanguageHelperTest {

    @Test
    public void aVoiceIsNamedByLocaleAndProfileOrByTheLocaleDefault() {
        ProvisionDataManager.setTtsSuperSet("["
                + "{\"serverLocale\":\"en-US\",\"serverProfile\":\"F01\",\"name\":\"Stephanie\",\"defaultProfile\":false},"
                + "{\"serverLocale\":\"ko-KR\",\"serverProfile\":\"M01\",\"name\":\"Minho\",\"defaultProfile\":true},"
                + "{\"serverLocale\":\"en-US\",\"serverProfile\":\"M01\",\"name\":\"John\",\"defaultProfile\":true}]");

        assertEquals("John", SettingLanguageHelper.getVoiceStyleName("M01", "en-US"));
        // With an empty profile, the en-US entry marked defaultProfile true is chosen, which is
        // John.
        assertEquals("John", SettingLanguageHelper.getVoiceStyleName("", "en-US"));
        assertEquals("Stephanie", SettingLanguageHelper.getVoiceStyleName("F01", "en-US"));
        // F01 exists only for en-US, so asking for it under ko-KR gives an empty string instead of
        // falling back to Minho, the ko-KR default.
        assertEquals("", SettingLanguageHelper.getVoiceStyleName("F01", "ko-KR"));
        assertEquals("", SettingLanguageHelper.getVoiceStyleName("M01", ""));
    }

    @Test
    public void aLanguageIsNamedByItsCodeOrTheDefaultWhenNoneIsGiven() {
        ProvisionDataManager.setBixbyLanguageSuperSet("["
                + "{\"languageCode\":\"ko-KR\",\"languageDisplayName\":\"Korean\",\"defaultLanguage\":false},"
                + "{\"languageCode\":\"en-US\",\"languageDisplayName\":\"English (US)\",\"defaultLanguage\":true}]");

        assertEquals("Korean", SettingLanguageHelper.getLanguageName("ko-KR"));
        assertEquals("English (US)", SettingLanguageHelper.getLanguageName(null));
        assertEquals("", SettingLanguageHelper.getLanguageName("fr-FR"));
    }
}
