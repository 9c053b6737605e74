/*
 * Checks that switching the language through SettingsDataManager restores the voice saved for that
 * language in the voice_style_by_language JSON. Before each test, the tts info offers F01 and M01,
 * with M01 as the default, for ko-KR, and the language is set to en-US. Each test then switches to
 * ko-KR.
 */
package com.samsung.android.bixby.agent.common.util.provision;

import static org.junit.Assert.assertEquals;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.settings.VoiceStyleByLanguageList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new Bixby language brings back the voice chosen for it, if provisioning still offers it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataManagerTest {

    @Before
    public void koreanOffersTwoVoices() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setTtsInfo("[{\"serverLocale\":\"ko-KR\",\"serverProfile\":\"F01\",\"defaultProfile\":false},"
                + "{\"serverLocale\":\"ko-KR\",\"serverProfile\":\"M01\",\"defaultProfile\":true}]");
        SettingsDataManager.setLanguage("en-US");
    }

    @Test
    public void theVoiceChosenForTheLanguageComesBack() {
        VoiceStyleByLanguageList saved = new VoiceStyleByLanguageList();
        saved.putVoiceStyle("ko-KR", "F01");
        // The saved per-language map is stored as JSON under its settings key before the switch
        // reads it.
        SettingsDataManager.setStringValue("voice_style_by_language", saved.toJson());

        SettingsDataManager.setLanguage("ko-KR");

        assertEquals("F01", SettingsDataManager.getStringPreference("feedback_voice_style"));
    }

    @Test
    public void aVoiceNoLongerOfferedFallsBackToTheDefaultAndIsRemembered() {
        VoiceStyleByLanguageList saved = new VoiceStyleByLanguageList();
        // F99 is not in the ko-KR tts list, so the switch picks the default profile M01. It also
        // writes M01 back over the saved F99 entry.
        saved.putVoiceStyle("ko-KR", "F99");
        SettingsDataManager.setStringValue("voice_style_by_language", saved.toJson());

        SettingsDataManager.setLanguage("ko-KR");

        assertEquals("M01", SettingsDataManager.getStringPreference("feedback_voice_style"));
        assertEquals("M01", VoiceStyleByLanguageList.getVoiceStyle(
                SettingsDataManager.getStringPreference("voice_style_by_language"), "ko-KR"));
    }
}
