/*
 * Reads and writes the general voice settings through SettingsDataManager: the locale stored under
 * bixby_locale, and the feedback voice style, exposed both raw and mapped to a name by
 * SettingLanguageHelper.
 */
package com.samsung.android.bixby.wear.setting.data

import android.text.TextUtils

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.SettingLanguageHelper
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager

import java.util.Locale

object BixbyVoiceGeneralSettingsData : IBixbyVoiceGeneralSettingsData {

    override val bixbyVoiceLocale: Locale
        get() {
            // A null or empty value falls back to Locale.US; "ko-KR" would parse to Korean, Korea.
            val localeValue: String? = SettingsDataManager.getString("bixby_locale")

            if (!TextUtils.isEmpty(localeValue)) {
                return Locale.forLanguageTag(localeValue)
            }
            return Locale.US
        }

    fun setBixbyVoiceLocale(newLocale: Locale) {
        Log.Wear.i("BixbyVoiceGeneralSettingsData", "setBixbyVoiceLocale : $newLocale")
        // Stored as a language tag, so Locale.US is written as "en-US".
        SettingsDataManager.setLanguage(newLocale.toLanguageTag())
    }

    var feedbackVoiceStyle: String
        get() = SettingsDataManager.getString("feedback_voice_style")
        set(value) = SettingsDataManager.setString("feedback_voice_style", value)

    override val bixbyStyleValue: String
        get() {
            // Uses the same key as feedbackVoiceStyle, but returns the mapped name instead of the
            // raw stored value.
            return SettingLanguageHelper.getVoiceStyleName(
                    SettingsDataManager.getString("feedback_voice_style"))
        }
}
