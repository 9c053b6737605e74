/*
 * Radio-button list of the Bixby languages from ProvisionDataManager, with the stored voice locale
 * checked. Tapping a language stores it, broadcasts the change to the agent's receiver and closes
 * the screen. The list is built after the base class inflates the screen. It is rebuilt when the
 * base class reports a locale switch; otherwise only the check mark is moved. checkedPreference
 * tracks the checked radio so it can be unchecked later.
 */
package com.samsung.android.bixby.wear.setting

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SeslwRadioButtonPreference
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.wear.R
import com.samsung.android.bixby.wear.setting.data.BixbyVoiceGeneralSettingsData
import java.util.Locale

class LanguageView : BaseSettingView() {

    override fun getPreferencesResId(): Int {
        return R.xml.common_radio_preference_screen
    }

    override fun initPreferences() {
        // Must be set before initLanguagePreferences runs. The super.onCreatePreferences call
        // reaches this method first.
        radioButtonCategory = initPreferenceCategory(R.string.common_pref_radio_category)
    }

    override fun getTitle(): String {
        return getString(R.string.settings_language_title)
    }

    override fun onSettingChanged(change: Boolean) {
        // True means the locale differs from the base class snapshot, so the whole list is
        // rebuilt.
        if (change) {
            initLanguagePreferences()
        } else {
            // checkedPreference is unset when no radio matched the locale in an earlier build.
            if (::checkedPreference.isInitialized) checkedPreference.isChecked = false
            // Radio keys are language codes, so the stored locale's tag is used for the lookup.
            // For example, a tag of "en-US" checks the radio keyed "en-US"; if no radio matches,
            // none is checked.
            BixbyVoiceGeneralSettingsData.getBixbyVoiceLocale().toLanguageTag()
                .let { radioButtonCategory.findPreference<SeslwRadioButtonPreference>(it)?.let { checked ->
                    checked.isChecked = true
                    checkedPreference = checked
                } }
        }
    }

    override fun getObservingSettingList(): List<String> {
        return listOf("bixby_locale")
    }

    private lateinit var radioButtonCategory: PreferenceCategory
    private lateinit var checkedPreference: SeslwRadioButtonPreference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        initLanguagePreferences()
    }

    fun initLanguagePreferences() {

        // If there is no context, nothing is built and the old list stays.
        preferenceManager.context?.let { context ->

            val checkedBixbyLanguage =
                BixbyVoiceGeneralSettingsData.getBixbyVoiceLocale().toLanguageTag()

            // Clears the old radios first, so a rebuild does not duplicate entries.
            radioButtonCategory.removeAll()

            ProvisionDataManager.getBixbyLanguage().forEach {

                SeslwRadioButtonPreference(context).apply {
                    // Checked state is not saved as a preference value; the stored voice locale
                    // decides which radio is checked.
                    isPersistent = false
                    title = it.getLanguageDisplayName()
                    key = it.getLanguageCode()
                    // A radio is checked only when its code equals the stored tag exactly.
                    if (checkedBixbyLanguage == it.getLanguageCode()) {
                        isChecked = true
                        checkedPreference = this
                    }
                    // Captured per item, so each listener stores its own code.
                    val languageCode = it.getLanguageCode()
                    onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                        override fun onPreferenceClick(pref: Preference): Boolean {
                            SamsungAnalyticsUILog.sendScreenEventLog("440",
                                "4400", this@apply.title?.toString())
                            setBixbyLocale(languageCode)
                            // Without a view, the locale is still stored and broadcast, but the
                            // screen stays open.
                            view?.let { dismiss(Navigation.findNavController(it)) }
                            return true
                        }
                    }
                    radioButtonCategory.addPreference(this)
                }
            }
        }

    }

    fun setBixbyLocale(languageTag: String) {
        // The tag string becomes a Locale, which is the form the settings data accepts.
        val languageLocale = Locale.forLanguageTag(languageTag)
        BixbyVoiceGeneralSettingsData.setBixbyVoiceLocale(languageLocale)
        sendBroadcastLanguageChanged(languageTag)
    }

    fun sendBroadcastLanguageChanged(languageTag: String) {
        val intent = Intent()
        // The explicit component sends the intent only to that receiver. The "locale_tag" extra
        // carries the raw tag, and nothing is sent when the context is null.
        intent.component = ComponentName("com.samsung.android.bixby.agent",
            "com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver")
        intent.action = "bixby.settings.ON_LOCALE_CHANGE"
        intent.putExtra("locale_tag", languageTag)
        context?.sendBroadcast(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
