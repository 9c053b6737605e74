/*
 * A settings screen with a voice wake-up switch and a speak-seamlessly switch that depends on it,
 * both backed by SettingsDataManager keys. initPreferences binds the four preference fields by
 * key, and they must be bound before onViewCreated or setPreference touches them. onViewCreated
 * installs change listeners that log an analytics event, store the new value and update the
 * dependent switch, then calls setPreference. setPreference treats the stored wake-up value as the
 * source of truth, pushes it to WakeUpSettingUtil if the two differ, and refreshes the checked
 * states and titles.
 */
package com.samsung.android.bixby.wear.setting

import android.os.Bundle
import android.view.View

import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil
import com.samsung.android.bixby.wear.R

class TormeVanView : BaseSettingView() {
    /**
     * These lateinit fields are assigned only in initPreferences; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tormeVanSwitchPreference: SwitchPreferenceCompat
    private lateinit var tormeVanDescriptionPreference: Preference
    private lateinit var speakSeamlesslySwitchPreference: SwitchPreferenceCompat
    private lateinit var speakSeamlesslyDescriptionPreference: Preference

    override val preferencesResId: Int
        get() = R.xml.wear_setting_voice_wakeup

    /**
     * Includes bixby_locale besides the two switch keys, although setPreference reads only the
     * switch keys from storage.
     */
    override val observingSettingList: List<String>
        get() = listOf(
            "speak_seamlessly",
            "voice_wakeup",
            "bixby_locale"
        )

    override val title: String
        get() = getString(R.string.settings_voice_wakeup_title)

    /**
     * The changed flag is ignored; every notification rebuilds the whole screen state from
     * storage.
     */
    override fun onSettingChanged(changed: Boolean) {
        setPreference()
    }

    override fun initPreferences() {
        tormeVanSwitchPreference = findSwitchPreferenceCompat(R.string.wear_pref_key_voice_wake_up_switch)
        tormeVanDescriptionPreference = findPreference(R.string.wear_pref_key_voice_wake_up_description)
        speakSeamlesslySwitchPreference = findSwitchPreferenceCompat(R.string.wear_pref_key_speak_seamlessly)
        speakSeamlesslyDescriptionPreference = findPreference(R.string.wear_pref_key_speak_seamlessly_description)
    }

    // Falls back to a detached preference when the key is missing from the XML
    fun findSwitchPreferenceCompat(id: Int): SwitchPreferenceCompat =
            findPreference<SwitchPreferenceCompat>(getString(id)) ?: SwitchPreferenceCompat(context)

    /**
     * Like the switch variant, a missing key yields a Preference that is not on the screen, so
     * later title changes to it are never shown.
     */
    fun findPreference(id: Int): Preference = findPreference<Preference>(getString(id)) ?: Preference(context)

    /**
     * For example, if voice_wakeup is stored as true but WakeUpSettingUtil reports false,
     * setWakeUpEnabled(context, true) runs first and the switch is then shown checked.
     */
    fun setPreference() {
        val mode: Boolean = SettingsDataManager.getBoolean("voice_wakeup")
        val currentState = WakeUpSettingUtil.isWakeupEnabled(context)

        Log.Wear.i("TormeVanView", "setPreference : $mode, $currentState")
        // Only calls setWakeUpEnabled when the stored and actual states differ.
        if (mode != currentState) {
            WakeUpSettingUtil.setWakeUpEnabled(context, mode)
        }

        tormeVanSwitchPreference.isChecked = mode
        tormeVanSwitchPreference.title = getString(R.string.settings_voice_wake_up_switch_title)
        // The summary string is a format whose argument is the wake-up phrase string.
        tormeVanDescriptionPreference.title = String.format(
                getString(R.string.settings_voice_wakeup_summary),
                getString(R.string.settings_voice_wakeup_hibixby))

        // The dependent switch is greyed out while wake-up is off, but its checked state still
        // mirrors its own stored value.
        speakSeamlesslySwitchPreference.isEnabled = tormeVanSwitchPreference.isChecked
        speakSeamlesslySwitchPreference.isChecked = SettingsDataManager.getBoolean(
                "speak_seamlessly")
        speakSeamlesslySwitchPreference.title = getString(R.string.settings_speak_seamlessly_title)
        speakSeamlesslyDescriptionPreference.title = getString(R.string.settings_voice_wakeup_second_summary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true lets the switch commit the new value; the dependent switch is enabled or
        // disabled at once rather than waiting for setPreference.
        tormeVanSwitchPreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference, newValue ->
                    val value = newValue as Boolean
                    // The new value is sent as its string form, "true" or "false".
                    SamsungAnalyticsUILog.sendScreenEventLog(
                            "420",
                            "4200",
                            value.toString())
                    SettingsDataManager.setBoolean("voice_wakeup", value)
                    speakSeamlesslySwitchPreference.isEnabled = value
                    true
                }
        speakSeamlesslySwitchPreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference, newValue ->
                    val value = newValue as Boolean
                    SamsungAnalyticsUILog.sendScreenEventLog(
                            "420",
                            "4201",
                            value.toString())
                    SettingsDataManager.setBoolean("speak_seamlessly", value)
                    true
                }

        // Fills the switches from stored values after the listeners are in place.
        setPreference()
    }
}
