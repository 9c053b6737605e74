/*
 * Shows the voice feedback choice as a list of radio buttons, one per entry of getValues, and
 * writes the chosen value to voice_feedback_enable. initVoiceFeedback rebuilds the list from the
 * stored value when the screen is created and when onSettingChanged reports enabled; otherwise
 * only the check mark moves to the stored value. onPreferenceClick saves the tapped button's key
 * as an int and logs it. It then leaves exactly that button checked.
 */
package com.samsung.android.bixby.wear.setting

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SeslwRadioButtonPreference

import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.wear.R

class VoiceFeedbackView : BaseSettingView(), Preference.OnPreferenceClickListener {
    lateinit var radioButtonCategory: PreferenceCategory
    lateinit var summaryCategory: PreferenceCategory
    /**
     * Holds the button that is currently checked. initVoiceFeedback sets it only when a button's
     * value equals the stored setting.
     */
    lateinit var checkedPreference: SeslwRadioButtonPreference

    override fun getPreferencesResId() = R.xml.voice_feedback_radio_preference_screen

    override fun initPreferences() {
        radioButtonCategory = initPreferenceCategory(R.string.common_pref_radio_category)
        summaryCategory = initPreferenceCategory(R.string.wear_pref_voice_response_summary)
    }

    override fun getTitle(): String {
        return getString(R.string.settings_voice_response_title)
    }

    override fun onSettingChanged(enabled: Boolean) {
        if (enabled) {
            initVoiceFeedback()
        } else {
            // Moves the check mark to the button whose key equals the stored value, for example a
            // stored 0 selects key "0"; if no key matches, no button stays checked.
            checkedPreference.isChecked = false
            val value = SettingsDataManager.getInt("voice_feedback_enable").toString()
            val preference = radioButtonCategory.findPreference<SeslwRadioButtonPreference>(value)
            if (preference != null){
                preference.isChecked = true
                checkedPreference = preference
            }
        }
    }

    override fun getObservingSettingList(): List<String> {
        return listOf("bixby_locale", "voice_feedback_enable")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        initVoiceFeedback()
    }

    /**
     * Order matters: value i is shown with voice_feedback_titles[i], so 1 takes the first title
     * and 0 the second.
     */
    fun getValues(): IntArray = intArrayOf(1, 0)

    fun initVoiceFeedback() {
        // The summary category title is formatted with the wake-up phrase string inserted into it.
        summaryCategory.title = getString(R.string.settings_voice_feedback_summary,
            getString(R.string.settings_voice_wakeup_hibixby))

        // Clearing first lets this run again from onSettingChanged without duplicating buttons.
        radioButtonCategory.removeAll()
        val context = preferenceManager.context
        val currentValue = SettingsDataManager.getInt("voice_feedback_enable")
        for (i in getValues().indices) {
            val value = getValues()[i]
            val preference = SeslwRadioButtonPreference(context).apply {
                // The buttons are not persistent, so the preference framework stores nothing
                // itself; onPreferenceClick writes the setting.
                isPersistent = false
                title = context.resources.getStringArray(R.array.voice_feedback_titles)[i]
                // The key is the value as text, which onPreferenceClick and onSettingChanged turn
                // back into the int.
                key = value.toString()
                if (value == currentValue) {
                    isChecked = true
                    checkedPreference = this
                }
                onPreferenceClickListener = this@VoiceFeedbackView
            }
            radioButtonCategory.addPreference(preference)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onPreferenceClick(pref: Preference): Boolean {
        // The cast relies on clicks coming only from the radio buttons built in initVoiceFeedback.
        val preference = pref as SeslwRadioButtonPreference
        val value = preference.key

        SettingsDataManager.setInt("voice_feedback_enable", value.toInt())
        SamsungAnalyticsUILog.sendScreenEventLog(
            "430",
            "4300",
            value.toInt().toString()
        )

        val count = radioButtonCategory.preferenceCount
        // Unchecks every other radio button, so exactly one stays checked.
        for (i in 0 until count) {
            val p = radioButtonCategory.getPreference(i)
            if (p is SeslwRadioButtonPreference) {
                p.isChecked = preference == p
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
