/*
 * Builds the main settings list of four entries and fills each entry's title and current-value
 * summary from SettingsDataManager and generalSettingsData. Tapping an entry opens its sub-screen.
 * initPreferences binds the four fields and registers this view as their click listener.
 * setPreference then rewrites titles and summaries, both in onResume and whenever onSettingChanged
 * fires. onPreferenceClick maps the tapped entry to a navigation destination, logs an analytics
 * event and navigates with the shared swipe-dismiss options. setPreference reads the lateinit
 * fields, so initPreferences must have run before it.
 */
package com.samsung.android.bixby.wear.setting

import androidx.navigation.Navigation
import androidx.preference.Preference

import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.wear.R
import com.samsung.android.bixby.wear.setting.data.BixbyVoiceGeneralSettingsData
import com.samsung.android.bixby.wear.setting.data.IBixbyVoiceGeneralSettingsData
import com.samsung.android.bixby.wear.utils.SwipeDismissUtils

class SettingMainView : BaseSettingView(), Preference.OnPreferenceClickListener {
    val generalSettingsData: IBixbyVoiceGeneralSettingsData =
        BixbyVoiceGeneralSettingsData

    lateinit var tormeVanPreference: Preference
    lateinit var languageAndVoicePreference: Preference
    lateinit var voiceFeedbackPreference: Preference
    lateinit var aboutBixbyPreference: Preference

    override fun getPreferencesResId() = R.xml.wear_setting_main

    override fun initPreferences() {
        tormeVanPreference = initPreference(R.string.wear_pref_voice_wake_up)
        languageAndVoicePreference = initPreference(R.string.wear_pref_language_and_voice_style)
        voiceFeedbackPreference = initPreference(R.string.wear_pref_voice_response)
        aboutBixbyPreference = initPreference(R.string.wear_pref_about_bixby)
    }

    override fun getTitle(): String {
        return getString(R.string.settings_bottom_button)
    }

    /**
     * The enabled flag is ignored here, so any reported change rebuilds every title and summary.
     */
    override fun onSettingChanged(enabled: Boolean) {
        setPreference()
    }

    override fun getObservingSettingList(): List<String> {
        return listOf(
            "voice_wakeup",
            "bixby_locale",
            "feedback_voice_style",
            "voice_feedback_enable",
        )
    }

    fun setPreference() {
        // voice wake up preference
        tormeVanPreference.title = getString(R.string.settings_voice_wakeup_title)
        // The summary shows the on text when the stored voice_wakeup flag is true, otherwise the
        // off text.
        tormeVanPreference.summary = if (SettingsDataManager.getBoolean("voice_wakeup"))
            getString(R.string.wear_setting_switch_text_on) else getString(R.string.wear_setting_switch_text_off)
        tormeVanPreference.seslwSetSummaryColor(tormeVanPreference.context.getColorStateList(R.color.settings_selector_color))

        // language and voice preference
        languageAndVoicePreference.title = getString(R.string.settings_language_voice_style_title)
        // The language display name and the voice style value are joined by a bare comma with no
        // space after it.
        languageAndVoicePreference.summary =
            SettingLanguageHelper.getLanguageName(generalSettingsData.getBixbyVoiceLocale().toLanguageTag()) +
                "," + generalSettingsData.getBixbyStyleValue()
        languageAndVoicePreference.seslwSetSummaryColor(languageAndVoicePreference.context.getColorStateList(R.color.settings_selector_color))

        // Voice feedback preference
        voiceFeedbackPreference.title = getString(R.string.settings_voice_response_title)
        // The stored voice_feedback_enable int is mapped to its title by voiceFeedbackSummary.
        voiceFeedbackPreference.summary = voiceFeedbackSummary
        voiceFeedbackPreference.seslwSetSummaryColor(voiceFeedbackPreference.context.getColorStateList(R.color.settings_selector_color))

        // about bixby preference
        aboutBixbyPreference.title = getString(R.string.settings_about_bixby_title)
    }

    /**
     * Refreshing on every resume picks up values that changed while this screen was not in the
     * foreground, such as on one of its sub-screens.
     */
    override fun onResume() {
        super.onResume()
        setPreference()
    }

    val voiceFeedbackSummary: String
        get() {
            // Without an attached context the summary is an empty string.
            val context = this.context ?: return ""
            val summaries = context.resources.getStringArray(R.array.voice_feedback_titles)
            // Position i in values pairs with voice_feedback_titles[i], so a stored 1 gives
            // summaries[0] and a stored 0 gives summaries[1].
            val values = intArrayOf(1, 0)
            val currentValue = SettingsDataManager.getInt("voice_feedback_enable")
            for (position in 0..1) {
                if (currentValue == values[position]) {
                    return summaries[position]
                }
            }
            // Any other stored value, for example 2, falls back to the first title, the same as 1.
            return summaries[0]
        }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Without a view no NavController can be found, so the click is reported as not handled.
        val view = this.view ?: return false
        val destinationId = when (preference) {
            tormeVanPreference -> R.id.setting_voice_wakeup_view
            languageAndVoicePreference -> R.id.setting_language_voice_style_view
            voiceFeedbackPreference -> R.id.setting_voice_feedback_view
            aboutBixbyPreference -> R.id.setting_about_view
            else -> throw IllegalArgumentException()
        }
        // Logs the tapped entry's title before navigating; a null title is passed on as null.
        SamsungAnalyticsUILog.sendScreenEventLog(
            "410",
            "4100",
            preference.title?.toString()
        )
        // Navigates by destination id with no arguments, using the navigation options shared with
        // swipe-to-dismiss.
        Navigation.findNavController(view).navigate(destinationId, null, SwipeDismissUtils.navOptions)

        return true
    }

    fun initPreference(titleId: Int): Preference {
        // Looks up the entry by the key string behind titleId. If the XML has no such key, a new
        // Preference that was never added to the screen is returned, so later title and summary
        // updates on it are not shown.
        val preference = findPreference(getString(titleId)) ?: Preference(context)
        preference.onPreferenceClickListener = this
        return preference
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
