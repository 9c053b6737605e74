/*
 * Copies supported-language, voice-style and, on headless devices, wake-up-phrase lists from
 * provisioning data into settings as JSON strings. The nested Companion singleton holds the only
 * entry point, so callers use ProvisionSettingsSync.Companion.sync(...). Each list is written only
 * when provisioning returns it non-null. The language list is always written with notification
 * deferred (false), while the other two follow the caller's immediate flag.
 */
package com.samsung.android.bixby.agent.data.setting;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.WakeupPhraseHelper;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.CompanionVoiceStyle;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.CompanionWakeUpPhrase;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class ProvisionSettingsSync {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void sync(boolean immediate) {
            // Without a provision string nothing is read or written.
            if (!ProvisionDataManager.hasProvisionString()) return;

            LogModule.Settings.info("LanguageUtil", "makeSupportedListFromProvisionData");
            final List<BixbyLanguage> bixbyLangs = ProvisionDataManager.getBixbyLanguageList();
            if (bixbyLangs != null) {
                // For example, languages en-US and ko-KR become the JSON ["en-US","ko-KR"].
                List<String> supported = bixbyLangs.stream()
                        .map(BixbyLanguage::getLanguageCode)
                        .collect(Collectors.toList());
                String result = new Gson().toJson(supported);
                // Passes false regardless of the immediate argument.
                SettingsDataManager.setStringValueNotify(SettingKey.LanguageList.getKey(), result, false);
            }
            final List<Tts> listTts = ProvisionDataManager.getTtsList();
            if (listTts != null) {
                // Server profiles sharing the same server locale are merged into one list
                final Map<String, List<String>> collect = listTts.stream()
                        .collect(Collectors.toMap(
                                Tts::getServerLocale,
                                item -> CollectionsKt.listOf(item.getServerProfile()),
                                (existingValue, newValue) -> {
                                    // plus returns a new list, so the single-element lists from
                                    // listOf are never modified.
                                    return CollectionsKt.plus(existingValue, newValue);
                                }
                        ));

                // Each map entry becomes one CompanionVoiceStyle of a locale and its profiles.
                String result = new Gson().toJson(
                        collect.entrySet().stream().map(entry -> new CompanionVoiceStyle(entry.getKey(), entry.getValue())).collect(Collectors.toList())
                );
                SettingsDataManager.setStringValueNotify(SettingKey.VoiceStyleList.getKey(), result, immediate);
            }
            // Wake-up phrases are synced only when the headless feature flag is on.
            if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {

                // The language list is fetched again rather than reusing bixbyLangs.
                final List<BixbyLanguage> languageList = ProvisionDataManager.getBixbyLanguageList();
                if (languageList != null) {
                    // Each language yields its code, its default wake-up phrase and every phrase
                    // available for that locale.
                    List<CompanionWakeUpPhrase> phraseList = languageList.stream()
                            .map(it -> new CompanionWakeUpPhrase(
                                    it.getLanguageCode(),
                                    WakeupPhraseHelper.INSTANCE.getWakeupPhraseForLocale(it.getLanguageCode()),
                                    WakeupPhraseHelper.INSTANCE.getWakeupPhrases(it.getLanguageCode())
                            )).collect(Collectors.toList());

                    String result = new Gson().toJson(phraseList);
                    SettingsDataManager.setStringValueNotify(SettingKey.WakeupPhraseList.getKey(), result, immediate);
                }
            }
        }
    }
}
