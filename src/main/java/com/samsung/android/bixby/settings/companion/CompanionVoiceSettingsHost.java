/*
 * Declares saving a device's wake-up phrase and reading its phrase list and a locale's default
 * phrase.
 */
package com.samsung.android.bixby.settings.companion;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

import java.util.List;

interface CompanionVoiceSettingsHost extends SettingsPresenter {
    void saveWakeUpPhrase(String serviceId, String wakeUpPhrase);
    String getDefaultWakeUpPhrase(String locale);
    List<String> getWakeUpPhraseList(String serviceId);
}
