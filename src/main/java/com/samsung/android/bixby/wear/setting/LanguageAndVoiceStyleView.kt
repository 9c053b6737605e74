/*
 * Screen with two entries, language and voice style, each showing its current value as its
 * summary. Tapping an entry opens that entry's own destination. setPreference refreshes both
 * entries on every resume and on every change to "bixby_locale" or "feedback_voice_style" reported
 * by the base class.
 */
package com.samsung.android.bixby.wear.setting

import androidx.navigation.Navigation
import androidx.preference.Preference
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.wear.R
import com.samsung.android.bixby.wear.setting.data.BixbyVoiceGeneralSettingsData
import com.samsung.android.bixby.wear.utils.SwipeDismissUtils

class LanguageAndVoiceStyleView : BaseSettingView(), Preference.OnPreferenceClickListener {


    /**
     * Looked up on first access, which happens in setPreference after the resource is inflated.
     * That first access also makes this fragment the click listener. If the key is missing, the
     * value is null and the entry is neither refreshed nor clickable.
     */
    val languagePreference: Preference? by lazy {
        initPreference(R.string.wear_pref_language)
    }

    val voiceStylePreference: Preference? by lazy {
        initPreference(R.string.wear_pref_voice_style)
    }

    override fun getPreferencesResId(): Int {
        return R.xml.wear_setting_language_voice_style
    }

    override fun initPreferences() {
    }

    override fun getTitle(): String {
        return getString(R.string.settings_language_voice_style_title)
    }

    /**
     * The change flag is ignored, since a voice style change also needs the summaries refreshed.
     */
    override fun onSettingChanged(change: Boolean) {
        setPreference()
    }

    override fun getObservingSettingList(): List<String> {
        return listOf("bixby_locale", "feedback_voice_style")
    }

    fun initPreference(resId: Int): Preference? {
        val pref = findPreference<Preference>(getString(resId))
        pref?.onPreferenceClickListener = this
        return pref
    }

    fun setPreference() {
        languagePreference?.apply {
            // The summary is the display name for the stored voice locale's language tag.
            this.summary = SettingLanguageHelper.getLanguageName(
                BixbyVoiceGeneralSettingsData.getBixbyVoiceLocale().toLanguageTag())

            this.seslwSetSummaryColor(context.getColorStateList(R.color.settings_selector_color))
            // The title is re-read from resources each time, so it follows the applied locale.
            this.title = getString(R.string.settings_language_title)
        }

        voiceStylePreference?.apply {
            this.summary = BixbyVoiceGeneralSettingsData.getBixbyStyleValue()
            this.seslwSetSummaryColor(context.getColorStateList(R.color.settings_selector_color))
            this.title = getString(R.string.settings_language_voice_style)
        }
    }

    override fun onResume() {
        super.onResume()
        setPreference()
    }

    override fun onPreferenceClick(pref: Preference): Boolean {
        // With no view, the method returns false without logging or navigating. A preference other
        // than the two entries throws IllegalArgumentException.
        view?.let {

            val actionId = when (pref) {
                languagePreference -> R.id.setting_language_view
                voiceStylePreference -> R.id.setting_voice_style_view
                else -> {
                    throw IllegalArgumentException()
                }
            }
            // Logs a screen event with the tapped entry's title before navigating.
            SamsungAnalyticsUILog.sendScreenEventLog("450",
                "4500", pref.title?.toString())

            Navigation.findNavController(it)
                .navigate(actionId, null, SwipeDismissUtils.getNavOptions())
        } ?: return false

        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
