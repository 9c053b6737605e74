/*
 * Shows a two-option radio screen for a sound-feedback setting and keeps it in step with a
 * presenter bound to one service id. The presenter is built from the "service_id" argument. Once
 * the view exists, the fragment asks the presenter, inside the presenter's coroutine scope, to
 * load the saved index. Each click sends the clicked option's position back to be saved, and
 * selectOption is the way back in to mark an option.
 */
package com.samsung.android.bixby.settings.soundfeedback

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat
import com.samsung.android.bixby.settings.customview.RadioButtonPreference
import logging.Logger
import com.samsung.android.bixby.settings.soundfeedback.SoundFeedbackPresenter
import soundfeedbackpresenter.SoundFeedbackWithVblsPresenter
import kotlinx.coroutines.launch
import bixbyservice.ServiceInfo
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.base.SettingsPresenter
import com.samsung.android.bixby.settings.base.SettingsView

class SoundFeedbackWithVblsFragment : SettingsBaseFragmentCompat<SoundFeedbackWithVblsPresenter>(), SettingsView {
    /**
     * Set in createPresenter, so it can be read only after the presenter has been created.
     */
    lateinit var serviceId: String

    lateinit var prefAlways: RadioButtonPreference
    lateinit var prefNone: RadioButtonPreference

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val soundFeedbackPresenter = presenter as SoundFeedbackWithVblsPresenter
        Logger.Settings.log("SoundFeedbackWithVblsPresenter", "loadData()")
        soundFeedbackPresenter.presenterScope.launch {
            soundFeedbackPresenter.loadSelectedIndex()
        }
    }

    override fun createPresenter(): SoundFeedbackWithVblsPresenter {
        // Falls back to ServiceInfo.defaultServiceId() when there are no arguments or no
        // "service_id" entry.
        serviceId =
            arguments
                ?.getString("service_id") ?: ServiceInfo.defaultServiceId()
        return SoundFeedbackWithVblsPresenter(serviceId)
    }

    override fun onCreatePreferences(rootKey: String?) {
        x(0, 0, 0, 0)
        s(R.xml.settings_sound_feedback_with_vbls)

        prefAlways = findPreference(
            getString(R.string.pref_key_sound_feedback_with_vbls_always)
        ) as RadioButtonPreference

        prefNone = findPreference(
            getString(R.string.pref_key_sound_feedback_with_vbls_none)
        ) as RadioButtonPreference
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // The position comes from this fixed list order: prefAlways gives 0 and prefNone gives 1.
        // Any other preference gives -1, which is still handed to saveSelectedIndex.
        val selectedIndex = listOf(prefAlways, prefNone).indexOf(preference)
        Logger.Settings.log("SoundFeedbackWithVblsFragment", "onPreferenceTreeClick($preference/$selectedIndex)")
        val soundFeedbackPresenter = presenter as SoundFeedbackWithVblsPresenter
        soundFeedbackPresenter.presenterScope.launch {
            soundFeedbackPresenter.saveSelectedIndex(selectedIndex)
        }
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Throws instead of returning null, so the casts in onCreatePreferences never meet a missing
     * preference.
     */
    override fun <T : Preference> findPreference(key: CharSequence) =
        super.findPreference<T>(key) ?: throw Exception("not found preference")

    fun selectOption(selectedIndex: Int) {
        Logger.Settings.log("SoundFeedbackWithVblsFragment", "setViewChecked($selectedIndex)")
        // Each option gets true only when its position equals selectedIndex. With 1, prefAlways
        // gets false and prefNone gets true; a value outside 0..1 gives false to both.
        listOf(prefAlways, prefNone).forEachIndexed { index, preference ->
            preference.R(index == selectedIndex)
        }
    }
}
