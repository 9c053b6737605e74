/*
 * Builds a watch settings screen of radio buttons, one per provisioned voice style for the current
 * Bixby voice locale, and plays a spoken sample when one is picked. initVoiceStylePreferences
 * rebuilds both categories from the TTS list after the preferences are created, and again when a
 * watched setting changes in sync mode. checkedPreference holds the ticked button, so a click or a
 * non-sync change can untick it before ticking another. The sample player is created lazily on
 * first access and stopped in onDestroy.
 */
package com.samsung.android.bixby.wear.setting

import android.os.Bundle
import androidx.preference.PreferenceCategory
import androidx.preference.SeslwRadioButtonPreference
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.AuthHelper
import com.samsung.android.bixby.agent.common.util.EndpointUtils
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.framework.manager.AuthorizedServerTtsPlayer
import com.samsung.android.bixby.wear.R
import com.samsung.android.bixby.wear.setting.data.BixbyVoiceGeneralSettingsData
import com.samsung.recognizer.EndPoint

class VoiceStyleView : BaseSettingView() {

    /**
     * Built on first access. Because onDestroy calls stopTTS, the player is created by destroy
     * time at the latest, even if no sample was ever played.
     */
    val ttsPlayer: AuthorizedServerTtsPlayer by lazy {
        createTTSPlayer()
    }

    /**
     * Both categories are assigned in initPreferences, and reading either one before that throws.
     */
    lateinit var celebVoiceCategory: PreferenceCategory
    lateinit var voiceCategory: PreferenceCategory
    /**
     * This is the single ticked button, tracked here so that only one stays checked across both
     * categories.
     */
    var checkedPreference: SeslwRadioButtonPreference? = null

    override fun getPreferencesResId(): Int {
        return R.xml.wear_setting_voice_style
    }

    override fun initPreferences() {
        celebVoiceCategory =
            initPreferenceCategory(R.string.wear_pref_category_celeb_voice_style)
        voiceCategory = initPreferenceCategory(R.string.wear_pref_category_voice_style)
    }

    override fun getTitle(): String {
        return getString(R.string.settings_language_voice_style)
    }

    /**
     * In sync mode the whole list is rebuilt, since a locale change alters which styles exist.
     * Otherwise the tick only moves to the button whose key equals the stored style. If no button
     * has that key, none stays ticked.
     */
    override fun onSettingChanged(syncMode: Boolean) {
        if (syncMode) {
            initVoiceStylePreferences()
        } else {
            checkedPreference?.isChecked = false
            val checkPreference = findPreference<SeslwRadioButtonPreference>(
                BixbyVoiceGeneralSettingsData.feedbackVoiceStyle
            )
            if (checkPreference != null) {
                checkPreference.isChecked = true
                checkedPreference = checkPreference
            }
        }
    }

    /**
     * These setting names decide which changes reach onSettingChanged.
     */
    override fun getObservingSettingList(): List<String> {
        return listOf("bixby_locale", "feedback_voice_style")
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        super.onCreatePreferences(bundle, s)
        initVoiceStylePreferences()
    }

    fun initVoiceStylePreferences() {
        // Returns without changing anything if the preference manager has no context.
        val context = preferenceManager.context ?: return
        // Clearing both categories first keeps repeated rebuilds from adding duplicates. The
        // celebrity category stays hidden unless a celebrity entry is added below.
        celebVoiceCategory.removeAll()
        celebVoiceCategory.isVisible = false
        voiceCategory.removeAll()

        val locale = BixbyVoiceGeneralSettingsData.bixbyVoiceLocale.toLanguageTag()
        val currentValue = BixbyVoiceGeneralSettingsData.feedbackVoiceStyle
        // Keeps only entries whose serverLocale equals the locale's language tag, for example
        // "en-US".
        val list = ProvisionDataManager.getTtsList().filter {
            it.serverLocale == locale
        }.map {
            val preference = SeslwRadioButtonPreference(context)
            preference.isPersistent = false
            preference.title = it.name
            val serverProfile = it.serverProfile
            // The key is the server profile, so onSettingChanged can find this button by the
            // stored style value.
            preference.key = serverProfile

            if (serverProfile == currentValue) {
                preference.isChecked = true
                checkedPreference = preference
            }

            preference.setOnPreferenceClickListener { p ->
                SamsungAnalyticsUILog.sendScreenEventLog(
                    "460",
                    "4600",
                    preference.title?.toString()
                )
                // Unticks the previous button and ticks this one, then plays its sample and stores
                // its profile as the new style.
                checkedPreference?.isChecked = false
                preference.isChecked = true
                checkedPreference = p as SeslwRadioButtonPreference
                listenToSampleVoice(it)
                setVoiceStyle(serverProfile)
                true
            }

            // Celebrity entries go to their own category. Once any such entry exists, the other
            // category is retitled as speaking styles.
            if (it.category == "Celebrity Voice") {
                celebVoiceCategory.isVisible = true
                celebVoiceCategory.addPreference(preference)
                voiceCategory.setTitle(R.string.settings_language_speaking_style)
            } else {
                voiceCategory.addPreference(preference)
            }
        }
    }

    fun setVoiceStyle(style: String) {
        BixbyVoiceGeneralSettingsData.feedbackVoiceStyle = style
    }

    override fun onDestroy() {
        stopTTS()
        super.onDestroy()
    }

    fun listenToSampleVoice(tts: Tts?) {
        tts?.let {
            Log.Wear.i("VoiceStyleView", "listenToSampleVoice : %s" + tts.name)
            val sampleText = it.previewSampleText
            val locale = BixbyVoiceGeneralSettingsData.bixbyVoiceLocale.toLanguageTag()
            val profile = it.serverProfile
            Log.Wear.i(
                "VoiceStyleView",
                "sample text $sampleText language $locale getCurrentFeedbackProfile $profile"
            )
            // Plays the entry's preview text with the current locale and the entry's own profile.
            ttsPlayer.play(
                sampleText,
                locale,
                profile,
                true,
                null,
                AuthHelper::checkSaTokenAndRun
            )
        }
    }

    fun createTTSPlayer(): AuthorizedServerTtsPlayer {
        Log.Wear.d("VoiceStyleView", "createTTSPlayer()")
        val ttsEndpoint = EndpointUtils.getGrpcHostName()
        // Connects to the gRPC host on port 443. The lambda produces auth headers from the
        // application context.
        return AuthorizedServerTtsPlayer(
            EndPoint(
                ttsEndpoint,
                443
            )
        ) {
            AuthHelper.generateAuthHeaders(CommonContextHolder.getApplicationContext())
        }
    }

    fun stopTTS() {
        ttsPlayer.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
