package com.samsung.android.bixby.agent.common.util

import android.content.Context
import android.content.res.Configuration
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.StringResourceIds
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.framework.manager.WakeUpSetting
import java.util.Locale

/**
 * The wake-up phrase and the wake-up engine's switches, read and written through the engine's
 * setting provider (framework.manager.WakeUpSetting).
 */
object WakeupPhraseHelper {
    private const val TAG = "WakeupPhraseHelper"

    private val setting: WakeUpSetting by lazy { WakeUpSetting.create() }

    private val context: Context
        get() = ContextHolder.getContext()

    /** The phrase the engine listens for; the locale's default phrase when none is set. */
    @JvmStatic
    fun getCurrentWakeupPhrase(): String {
        val phrase = setting.getWakeUpWord(context)
        if (!phrase.isNullOrEmpty()) {
            return phrase
        }
        val locale = SettingsDataManager.getBixbyLocale() ?: Locale.getDefault()
        return getWakeupPhraseForLocale(locale.toLanguageTag())
    }

    @JvmStatic
    fun setWakeupPhrase(phrase: String?) {
        LogModule.Common.info(TAG, "setWakeupPhrase : $phrase")
        setting.setWakeUpWord(context, phrase)
    }

    /** The default phrase of a language: the first of its phrases. */
    fun getWakeupPhraseForLocale(languageCode: String): String = getWakeupPhrases(languageCode)[0]

    /** The phrases offered for a language, in that language. */
    fun getWakeupPhrases(languageCode: String): List<String> {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(languageCode))
        val resources = context.createConfigurationContext(configuration).resources
        return listOf(
            resources.getString(StringResourceIds.wakeup_phrase_hibixby),
            resources.getString(StringResourceIds.wakeup_phrase_bixby)
        )
    }

    @JvmStatic
    fun isWakeupReady(): Boolean = setting.isWakeUpReady(context)

    @JvmStatic
    fun setWakeupFlag(enabled: Boolean) {
        setting.setWakeUpEnabled(context, enabled)
    }

    @JvmStatic
    fun isWakeupFlagSet(): Boolean = setting.isFeatureEnabled(context)

    @JvmStatic
    fun isWakeupStateOn(): Boolean = setting.isWakeUpActive(context)

    @JvmStatic
    fun isWakeupEnrolled(): Boolean = setting.isEnrolled(context, getCurrentWakeupPhrase())

    @JvmStatic
    fun isTormeVanEnabled(): Boolean = setting.isTormeVanOn(context)

    /** The engine's start-of-listening sound (sound feedback). */
    @JvmStatic
    fun setTormeVanEnabled(enabled: Boolean) {
        setting.setAssistantWake(context, enabled)
    }

    /** The engine's spoken answer to the wake-up (voice feedback). */
    @JvmStatic
    fun setWakeupOption(enabled: Boolean) {
        setting.setWakeUpOption(context, enabled, context.packageName)
    }
}
