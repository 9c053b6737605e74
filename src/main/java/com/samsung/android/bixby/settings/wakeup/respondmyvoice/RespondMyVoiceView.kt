/*
 * Runs the respond-only-to-my-voice settings screen. It inflates the preferences from XML,
 * attaches a RespondMyVoiceListener to each control, and fills them in from the wake-up state read
 * through WakeUpSettingUtil. Call order matters: onCreatePreferences must set the preference
 * fields and onViewStateRestored must set the switch bar before onResume runs. onResume reaches
 * this same fragment through the presenter's attached view and calls updateAllPreferences. The
 * voice-unlock switch depends on both the wake-up setting and a secure lock screen. A
 * "say_i_am_here" intent extra jumps straight to voice unlock, and showDeleteDialog asks for
 * confirmation before its delete action runs.
 */
package com.samsung.android.bixby.settings.wakeup.respondmyvoice

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils
import android.app.KeyguardManager
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SeslSwitchBar
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat
import com.samsung.android.bixby.settings.customview.ClickableDescriptionPreference
import com.samsung.android.bixby.agent.common.logging.LogModule as Logger
import java.util.Optional
import com.samsung.android.bixby.settings.util.SettingsUtils as PreferenceUtils
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.agent.common.ContextHolder as AppContext
import com.samsung.android.bixby.settings.base.SettingsView
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil

class RespondMyVoiceView : SettingsBaseFragmentCompat<RespondMyVoicePresenter>(), SettingsView {

    /**
     * Lives in the activity's layout, not in the preference list, and is assigned in
     * onViewStateRestored.
     */
    lateinit var switchBar: SeslSwitchBar
    lateinit var sensitivity: Preference
    lateinit var improveAccuracy: Preference
    lateinit var deleteVoiceRecordings: Preference
    lateinit var learnMore: ClickableDescriptionPreference
    /**
     * Looked up with a nullable findPreference, so every use goes through ?. and is skipped when
     * the key is absent.
     */
    var voiceUnlockPreference: SwitchPreferenceCompat? = null
    var sensitivityLevel = 1  // Initial level: medium sensitivity.
    /**
     * While this is false, onResume refreshes every control from the stored settings, and
     * updateAllPreferences also refreshes voice unlock.
     */
    var isInitialized = false

    override fun createPresenter(): RespondMyVoicePresenter {
        // Stays false when there is no activity, no intent or no "is_feature_suggestion" extra.
        var isFromSuggestion = false

        activity?.let {
            it.intent?.let { intent ->
                isFromSuggestion =
                    intent.getBooleanExtra("is_feature_suggestion", false)
            }
        }
        return RespondMyVoicePresenter(isFromSuggestion)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_wakeup_respond_my_voice_preferences)
        voiceUnlockPreference = this.findPreference(getString(R.string.pref_key_voice_unlock))

        // Voice unlock is configured only when hotword is enabled; otherwise its whole category is
        // taken off the screen.
        if (WakeUpSettingUtil.isHotwordEnabled(requireContext())) {
            voiceUnlockPreference?.apply {
                summary = getVoiceUnlockSummary()
                setViewId(R.string.pref_key_voice_unlock)
                onPreferenceChangeListener = RespondMyVoiceListener(this@RespondMyVoiceView, 4)
            }
        } else {
            this.findPreference<PreferenceCategory>(getString(R.string.pref_key_voice_unlock_category))
                ?.let {
                    removePreference(it)
                }
        }

        // Each ?: return stops setup at the first missing key and leaves the later lateinit fields
        // unset. Since updateAllPreferences and onResume read all of them, every key must exist in
        // the XML.
        sensitivity = this.findPreference(getString(R.string.pref_key_respond_my_voice_sensitivity))
            ?: return
        PreferenceUtils.applyPreferenceColor(sensitivity, true)
        // The same listener class serves every control, and each instance is created with its own
        // integer argument.
        sensitivity.onPreferenceClickListener = RespondMyVoiceListener(this, 1)

        improveAccuracy = this.findPreference(
            getString(R.string.pref_key_respond_my_voice_improve_accuracy)
        ) ?: return
        improveAccuracy.onPreferenceClickListener = RespondMyVoiceListener(this, 2)

        deleteVoiceRecordings = this.findPreference(
            getString(R.string.pref_key_respond_my_voice_delete_recordings)
        ) ?: return
        deleteVoiceRecordings.onPreferenceClickListener = RespondMyVoiceListener(this, 3)

        val learnMorePreference =
            this.findPreference<ClickableDescriptionPreference>(
                getString(R.string.pref_key_respond_my_voice_learn_more)
            ) ?: return
        learnMore = learnMorePreference
        learnMore.setLinkifyEnabled(true)
    }

    /**
     * Registered in a property initializer, that is at construction, because AndroidX requires
     * registerForActivityResult to be called before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(
        UnlockResultContract(),
        RespondMyVoiceListener(this, 0)
    )

    fun getVoiceUnlockSummary(): String {
        // The chosen format string takes the wake-up phrase string as its argument, and tablets
        // get their own wording.
        return getString(
            if (DeviceInfoUtils.isTablet()) {
                R.string.settings_voice_wakeup_voice_unlock_menu_summary_secure_lock_for_tablet
            } else {
                R.string.settings_voice_wakeup_voice_unlock_menu_summary_secure_lock
            },
            getString(R.string.settings_voice_wakeup_hibixby)
        )
    }

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        (activity?.findViewById(R.id.bixby_respond_my_voice_switch_bar) as SeslSwitchBar?)
            .apply {
                if (this == null) return
                val seslSwitchBar = this
                switchBar = seslSwitchBar
                seslSwitchBar.addOnSwitchChangeListener(RespondMyVoiceListener(this@RespondMyVoiceView, 5))
            }
    }

    override fun onResume() {
        super.onResume()
        if (!isInitialized) {
            // getAttachedView is cast to RespondMyVoiceView each time, so the calls below go
            // through whatever view the presenter holds.
            val respondMyVoicePresenter = presenter
            (respondMyVoicePresenter.getAttachedView() as RespondMyVoiceView)
                .updateAllPreferences(WakeUpSettingUtil.isWakeUpEnabledForUser(requireContext()))

            val voiceUnlockView = respondMyVoicePresenter.getAttachedView() as RespondMyVoiceView
            val appContext = AppContext.getContext()
            val isVoiceUnlockEnabled =
                if (appContext == null) false else WakeUpSettingUtil.isSpeakerVerifyEnabled(appContext)
            voiceUnlockView.voiceUnlockPreference?.isChecked = isVoiceUnlockEnabled

            val sensitivityView = respondMyVoicePresenter.getAttachedView() as RespondMyVoiceView
            // The stored status code is used as an index into sensitivityLevels, so it must fall
            // within that collection's bounds. The element found there picks the summary in
            // updateSensitivitySummary.
            val sensitivityIndex = WakeUpSettingUtil.getWakeUpStatusCode(requireContext())
            sensitivityView.updateSensitivitySummary(RespondMyVoicePresenter.sensitivityLevels[sensitivityIndex])

            val learnMoreView = respondMyVoicePresenter.getAttachedView() as RespondMyVoiceView
            // "Learn more" is only shown for the US.
            val isUsCountry = ProvisionDataManager.getCountryCode() == "US"
            learnMoreView.learnMore.isVisible = isUsCountry
        }
        activity?.let {
            val sayIamHere = it.intent?.getStringExtra(
                "say_i_am_here"
            )
            // The extra is removed after use so that a later onResume with the same intent does
            // not jump to voice unlock again.
            if (sayIamHere != null &&
                sayIamHere == "voice_unlock"
            ) {
                GeneralSettingsUtil.instance.showPreferenceFragment(this, R.string.pref_key_voice_unlock)
                activity?.intent?.removeExtra("say_i_am_here")
            }
        }
    }

    fun updateAllPreferences(isEnabled: Boolean) {
        switchBar.setCheckedInternal(isEnabled)
        // Voice unlock is refreshed only before initialization, while the four controls below
        // mirror isEnabled on every call.
        if (!isInitialized) {
            updateVoiceUnlock(isEnabled)
        }
        sensitivity.isEnabled = isEnabled
        improveAccuracy.isEnabled = isEnabled
        deleteVoiceRecordings.isEnabled = isEnabled
        learnMore.isEnabled = isEnabled
    }

    private fun updateVoiceUnlock(isEnabled: Boolean) {
        voiceUnlockPreference?.apply {
            // A missing keyguard service counts as not secure, because the Optional defaults to
            // false.
            val isSecureLocked = Optional.ofNullable(
                context.getSystemService("keyguard")
                    as KeyguardManager?
            )
                .map<Boolean> { it.isKeyguardSecure }
                .orElse(false)
            Logger.Settings.info("RespondMyVoiceView", "updateVoiceUnlock: isRespondMyVoiceEnabled " + isEnabled + ", isSecureLocked " + isSecureLocked)
            // Enabled only when both conditions hold. With wake-up on but no secure lock, the
            // switch is disabled and shows the no-secure-lock summary.
            setEnabled(isEnabled && isSecureLocked)
            setSummary(
                if (isSecureLocked) {
                    getVoiceUnlockSummary()
                } else {
                    getString(
                        R.string.settings_voice_wakeup_voice_unlock_no_secure_lock_summary
                    )
                }
            )
        }
    }

    fun updateSensitivitySummary(sensitivityLevel: Int) {
        // Kept on the fragment as the latest level shown.
        this.sensitivityLevel = sensitivityLevel
        sensitivity.setSummary(
            when (sensitivityLevel) {
                0 -> getString(R.string.settings_voice_wakeup_low_sensitivity)
                1 -> getString(R.string.settings_voice_wakeup_medium_sensitivity)

                2 -> getString(R.string.settings_voice_wakeup_high_sensitivity)
                else -> ""
            }
        )
    }

    fun showDeleteDialog(message: Int, titleText: String) {
        val context = context
        // No dialog is shown when the fragment is not attached to a context.
        if (context == null) return

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        builder.setMessage(message)
        builder.setTitle(titleText)
        builder.setPositiveButton(
            R.string.settings_voice_wakeup_delete_btn,
            DialogInterface.OnClickListener { _, _ ->
                // Deletes the engine's recordings of the user's voice.
                WakeUpSettingUtil.getSettingsBundle(context)
            }
        )
        // Cancel passes no listener, so it only dismisses the dialog.
        builder.setNegativeButton(R.string.settings_dialog_cancel, null)
        val alertDialog = builder.create()
        alertDialog.show()
        // The button is fetched after show() because AlertDialog creates its buttons only when
        // shown; before that, getButton returns null.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(context.getColor(R.color.settings_confirm_dialog_button_red))
    }

    override fun onDestroy() {
        // Resets the flag that gates the one-time refresh in onResume and the voice-unlock update
        // in updateAllPreferences.
        isInitialized = false
        super.onDestroy()
    }
}
