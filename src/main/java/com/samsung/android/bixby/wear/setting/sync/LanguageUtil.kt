/*
 * Copies provisioned Bixby language codes and TTS voice entries into two JSON settings strings,
 * and does nothing until a service id exists. Voice entries are grouped by server locale into
 * CompanionVoiceStyle objects before being stored. The caller's flag is passed only with the voice
 * style write, while the language write always passes false.
 */
package com.samsung.android.bixby.wear.setting.sync

import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts
import java.util.stream.Collectors

class LanguageUtil {
    companion object {
        fun makeSupportedListFromProvisionData(syncVoiceStyleList: Boolean) {
            if (!ProvisionDataManager.hasServiceId()) {
                return
            }
            Log.Wear.i("LanguageUtil", "makeSupportedListFromProvisionData")
            val languageList = ProvisionDataManager.getBixbyLanguage()?.map {
                it.languageCode
            }
            // A null language list skips its write and leaves any earlier stored value, and the
            // TTS part still runs.
            if (languageList != null) {
                SettingsDataManager.setString(
                    "bixby_locale_supported_list",
                    Gson().toJson(languageList),
                    false
                )
            }
            val ttsList = ProvisionDataManager.getTtsList()
            // Entries that share a locale have their one-element lists concatenated, so profiles a
            // and b under one locale become a single entry with [a, b]; the stored order follows
            // the map, not the input.
            if (ttsList != null) {
                // Group the server profiles by server locale
                val ttsServerProfileList = ttsList.stream().collect(
                    Collectors.toMap(
                        { item: Tts ->
                            item.serverLocale
                        },
                        { item: Tts ->
                            listOf(item.serverProfile)
                        },
                        { existingValue, newValue ->
                            existingValue + newValue
                        }
                    )
                ).map {
                    CompanionVoiceStyle(it.key, it.value)
                }
                SettingsDataManager.setString(
                    "feedback_voice_style_supported_list",
                    Gson().toJson(ttsServerProfileList),
                    syncVoiceStyleList
                )
            }
        }
    }
}
