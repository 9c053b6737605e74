/*
 * Drives the current-device settings screen. It inflates a preference XML into the given fragment,
 * then fills, hides or removes rows from one CurrentDeviceInitialization snapshot passed to
 * showDeviceInfo. Switch rows report back through onPreferenceChange, which mirrors paired
 * switches and forwards the new value to the presenter made by createPresenter. The presenter
 * answers through callbacks such as updateWakeUpState, showWakeUpInfo and showUnlinkSuccess, and
 * row clicks start other screens through GeneralSettingsUtil.startActivitySafe. start must run
 * before setVisible so the top-level rows are cached, and stop unregisters the window-focus
 * listener and loader callback that updatePowerKey may install.
 */
package com.samsung.android.bixby.settings.main.currentdevice

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.loader.content.Loader
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeslSwitchPreferenceScreen
import androidx.preference.SwitchPreferenceCompat

import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.NewApiWrapper
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.resources.ArrayResIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.util.BixbyKeyUtils
import com.samsung.android.bixby.settings.util.DownloadDialogs
import com.samsung.android.bixby.settings.util.WakeupHelper
import com.samsung.android.bixby.settings.bixbykey.BixbyKeyContract
import com.samsung.android.bixby.settings.dynamicmenu.BixbyKeyInfoLoader
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil
import com.samsung.android.bixby.settings.main.base.BasePreferenceView

/**
 * Serves both as the preference view and as the change listener for its own switch rows; the
 * generic base pairs it with a CurrentDeviceSettingsView presenter, reached through presenter.
 */
class CurrentDeviceSettingsPresenter(val fragment: PreferenceFragmentCompat) :
    BasePreferenceView<CurrentDeviceSettingsContract, CurrentDeviceSettingsView>(fragment.preferenceScreen),
    CurrentDeviceSettingsContract, Preference.OnPreferenceChangeListener {

    /**
     * Top-level rows cached by start; setVisible toggles these three together.
     */
    private var samsungAccountPref: Preference? = null
    private var deviceCategory: PreferenceCategory? = null
    private var moreCategory: PreferenceCategory? = null
    private var voicesPref: Preference? = null
    /**
     * Set by updateWakeUp and null until then; showWakeUpInfo returns early while it is null.
     */
    private var wakeUpPref: SwitchPreferenceCompat? = null
    /**
     * Looked up once and kept even after removePreference, so updateOnDevice can add the same row
     * back into moreCategory when on-device support returns.
     */
    private var onDevicePref: Preference? = null
    /**
     * Holds whichever of the two lock-screen switch variants updateLockScreen chose;
     * onPreferenceChange updates its check state for both keys.
     */
    private var lockScreenSwitch: SwitchPreferenceCompat? = null
    private var powerKeyPref: SwitchPreferenceCompat? = null
    /**
     * Two dictation variants. updateDictation removes one and configures the other, and both
     * fields keep their references afterwards, so updateDictationSummary still writes to both.
     */
    private var dictationOnlySwitch: SwitchPreferenceCompat? = null
    private var dictationSwitch: SwitchPreferenceCompat? = null
    private var bixbyKeyPref: Preference? = null
    /**
     * Installed at most once by updatePowerKey and removed in stop.
     */
    private var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    /**
     * The loader and its completion callback exist only when the dedicated key row is shown; stop
     * unregisters the callback.
     */
    private var dynamicMenu: BixbyKeyInfoLoader? = null
    private var dynamicMenuCallback: Loader.OnLoadCompleteListener<Void>? = null

    init {
        // Inflation happens in the constructor, so the rows exist before start and showDeviceInfo
        // look them up by key.
        fragment.addPreferencesFromResource(R.xml.current_device_settings)
    }

    /**
     * Handles every switch row this class registered itself on. The new value is cast to Boolean,
     * so only switch rows may route here. Returning true lets the preference store the new state;
     * a null or unknown key returns false, which rejects the change.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        LogModule.Settings.info("CurrentDeviceSettingsView", "onPreferenceChange $preference Value $newValue")
        val checked = newValue as Boolean
        when (preference.key ?: return false) {
            // Either dictation variant checks both switches, so the removed twin stays in step
            // with the visible one before the presenter is told.
            PREF_KEY_DICTATION_ONLY -> {
                setSwitchChecked(dictationOnlySwitch, checked)
                setSwitchChecked(dictationSwitch, checked)
                presenter.setOnDeviceDictation(checked)
                return true
            }
            PREF_KEY_DICTATION -> {
                setSwitchChecked(dictationOnlySwitch, checked)
                setSwitchChecked(dictationSwitch, checked)
                presenter.setOnDeviceDictation(checked)
                return true
            }
            PREF_KEY_VOICE_WAKEUP -> {
                presenter.setBixbyKeyMapping(checked)
                return true
            }
            // Both lock-screen keys share this path; only the full variant, when switched on, also
            // opens the personal-results screen.
            PREF_KEY_ALLOW_LOCKSCREEN, PREF_KEY_ONLY_ALLOW_ON_LOCKSCREEN -> {
                lockScreenSwitch?.isChecked = checked
                presenter.setSideKeyEnabled(checked)
                if (checked && preference.key == PREF_KEY_ALLOW_LOCKSCREEN) {
                    openPersonalResults()
                }
                return true
            }
            PREF_KEY_POWER_KEY -> {
                presenter.setWakeUpEnabled(checked)
                return true
            }
        }
        return false
    }

    override fun createPresenter(): CurrentDeviceSettingsView {
        return CurrentDeviceSettingsPresenterImpl()
    }

    /**
     * Must run before setVisible, which reads these cached rows. The two categories are cast, so a
     * key bound to another preference type fails here.
     */
    override fun start() {
        super.start()

        samsungAccountPref = findPreference(getString(StringResources.pref_key_samsung_account))
        deviceCategory = findPreference(getString(StringResources.pref_key_device_setting_category)) as PreferenceCategory?
        moreCategory = findPreference(getString(StringResources.pref_key_device_setting_more_category)) as PreferenceCategory?
    }

    override fun stop() {
        // Copied into a local so the null check and the removal see the same listener.
        val windowFocusListener = this.windowFocusListener
        if (windowFocusListener != null) {
            val view = this.fragment.view
            view?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
        }
        val callback = dynamicMenuCallback
        if (callback != null) {
            // The loader callback is unregistered before super.stop runs.
            dynamicMenu?.unregisterListener(callback)
        }
        super.stop()
    }

    /**
     * Toggles visibility only; rows removed earlier by the update methods stay removed.
     */
    override fun setVisible(visible: Boolean) {
        samsungAccountPref?.isVisible = visible
        deviceCategory?.isVisible = visible
        moreCategory?.isVisible = visible
    }

    /**
     * Applies one snapshot in a fixed order. updateDictation must run before updatePowerKey,
     * because the power-key branch calls updateWakeUpState, which rewrites the summaries of the
     * dictation switches that updateDictation stores.
     */
    override fun showDeviceInfo(settings: CurrentDeviceInitialization, isSamsungAccountSignedIn: Boolean) {
        updateSamsungAccount(isSamsungAccountSignedIn)
        updateCompanionSummary()
        updateVoices(settings.languageName, settings.voiceName)
        updateCapsules(settings.canShowPreferredCapsules())
        updateVoiceFeedback(settings.isLongPressTypeBixby)
        updateWithoutWakeup(settings.isServerWakeuplessCommandSupported)
        updateWakeUp(settings.wakeUpInfo)
        updateOnDevice(settings.canShowOnDeviceBixby())
        updateLockScreen(settings.isTablet, settings.isAllowOnLockScreen, settings.isVoiceEnrollmentSupported)
        updateDictation(
            settings.canShowOfflineDictation(),
            settings.isDictationEnabled,
            settings.isBixbySupportedBySideKey,
            settings.isBixbySupportedByPowerKey,
            settings.isBloomDevice
        )
        // Arguments map as bixbyKeyExists = power-key support, isBixbyWakeUp = side-key support
        // and hasBixbyKeyMapping = power-key mapping.
        updatePowerKey(settings.isBixbySupportedByPowerKey, settings.isBixbySupportedBySideKey, settings.isPowerKeyMapping)
        updateVoiceNotifications(settings.canShowNotification(), settings.applicationUserId)
        updateUnlinkDevices()
    }

    /**
     * Called by the presenter and by updatePowerKey; shows the generic on text when enabled,
     * otherwise the power-key explanation.
     */
    override fun updateSideKeyState(isBixbyEnabled: Boolean) {
        powerKeyPref?.summary = getString(
            if (isBixbyEnabled) StringResources.settings_common_on else StringResources.settings_power_key_summary
        )
    }

    /**
     * Checks the power-key switch and re-derives both dictation rows from the same flag, because
     * updateDictationSummary disables dictation whenever the flag is false.
     */
    override fun updateWakeUpState(isBixbyEnabled: Boolean) {
        powerKeyPref?.isChecked = isBixbyEnabled
        updateDictationSummary(dictationSwitch, isBixbyEnabled)
        updateDictationSummary(dictationOnlySwitch, isBixbyEnabled)
        GeneralSettingsUtil.instance.logScreenDetail("6112", isBixbyEnabled)
    }

    override fun showWakeUpInfo(wakeUpInfo: WakeUpInfo) {
        // When the info asks to skip, the current summary text is left as it is.
        if (!wakeUpInfo.shouldSkipSummaryUpdate()) {
            val wakeUpPref = this.wakeUpPref ?: return
            wakeUpPref.summary = wakeUpSummaryText(wakeUpInfo)
        }
    }

    /**
     * Runs after a successful unlink: it first notifies the wake-up package by broadcast, then
     * schedules the provisioning activity to open two seconds later.
     */
    override fun showUnlinkSuccess() {
        val i = Intent("com.samsung.android.bixby.agent.common.action.UNLINK")
        i.setPackage("com.samsung.android.bixby.wakeup")
        context.sendBroadcast(i)

        val startProvision = Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION")
        // NEW_TASK plus CLEAR_TASK lets the activity start from an alarm outside any task and
        // replaces whatever task it would join.
        startProvision.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startProvision.setClassName(
            context,
            "com.samsung.android.bixby.onboarding.provision.ProvisionActivity"
        )

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any pending intent for the same
        // activity left from an earlier unlink.
        val pi = PendingIntent.getActivity(
            context,
            0,
            startProvision,
            NewApiWrapper.getPendingIntentFlags(false) or PendingIntent.FLAG_CANCEL_CURRENT
        )
        val alarmManager = context.getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager
        // The indexed assignment is Kotlin's set operator on AlarmManager, i.e. set(RTC, now +
        // 2000 ms, pi); RTC does not wake a sleeping device, so the launch can come later than two
        // seconds.
        alarmManager[AlarmManager.RTC, System.currentTimeMillis() + 2000] = pi
    }

    override fun showUnlinkError() {
        val messageId = StringResources.common_error_toast_try_again_later
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
    }

    override fun showDownloadRequired() {
        LaunchUtils.startActivity(context, Intent("com.samsung.android.bixby.settings.SETTINGS_RECORD_VOICE_WAKEUP"))
    }

    /**
     * Both refusal paths, the Cancel button and a back or outside cancel, uncheck the wake-up
     * switch again; only the positive button leaves it as is while opening the sound detector
     * settings.
     */
    override fun showDisabledMessage() {
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setMessage(StringResources.settings_voice_wakeup_turn_off_sound_detector)
            .setPositiveButton(StringResources.settings_voice_wakeup_dialog_settings) { _, _ ->
                WakeupHelper.openSoundDetector()
            }
            .setNegativeButton(StringResources.settings_dialog_cancel) { _, _ -> setSwitchChecked(wakeUpPref, false) }
            .setOnCancelListener { _ -> setSwitchChecked(wakeUpPref, false) }
            .show()
    }

    /**
     * After the user confirms the download dialog, the product detail page for stubId opens; the
     * presenter is asked to enable the language only when stubId is non-null.
     */
    override fun showDictationLanguage(languageCode: String, stubId: String?) {
        DownloadDialogs.companion.showOfflineDownloadDialog(context) {
            LaunchUtils.startActivity(context, StubUtils.createProductDetailIntent(stubId, "Bixby Voice"))
            stubId?.let { presenter.enableDictationLanguage(languageCode, it) }
        }
    }

    /**
     * Shared by the lock-screen switch and the lock-screen row click.
     */
    private fun openPersonalResults() {
        GeneralSettingsUtil.instance.startActivitySafe(
            GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.PERSONAL_RESULTS"),
            context
        )
    }

    /**
     * Highlights the view with the given id when the launching intent names this key in "say_i_am_here".
     */
    private fun handleSayIAmHere(key: String, viewId: Int) {
        // Without an attached activity there is no launching intent, so nothing is highlighted.
        val activity = fragment.activity
        if (activity != null) {
            val start = key == activity.intent.getStringExtra("say_i_am_here")
            if (start) {
                GeneralSettingsUtil.instance.showPreferenceFragment(fragment, viewId)
                // Removing the extra makes the highlight one-shot, so a later showDeviceInfo pass
                // for the same key does not scroll again.
                activity.intent.removeExtra("say_i_am_here")
            }
        }
    }

    private fun updateSamsungAccount(isSignIn: Boolean) {
        samsungAccountPref?.let {
            // The account row shows only while signed out.
            it.setVisible(!isSignIn)
            it.setTitle(StringResources.settings_samsung_account_title)
            it.summary = SaProfilePreferences.getUserLoginId()
            it.setOnPreferenceClickListener { openSamsungAccount(it) }
        }
    }

    private fun updateCompanionSummary() {
        deviceCategory?.title = getString(StringResources.settings_companion_device_settings)
    }

    private fun updateVoices(languageName: String, voiceName: String) {
        voicesPref = findPreference(PREF_KEY_VOICES)
        setPreferenceTitleWithVisibility(voicesPref, StringResources.settings_language_speaking_title)
        // The summary joins both names, e.g. "English" and "Voice 2" give "English, Voice 2".
        voicesPref?.summary = "$languageName, $voiceName"
        voicesPref?.setOnPreferenceClickListener { openVoicesScreen(it) }
    }

    /**
     * When capsules cannot be shown the row is removed rather than hidden, so a later true value
     * finds no row to configure.
     */
    private fun updateCapsules(capsuleEnabled: Boolean) {
        if (capsuleEnabled) {
            setPreferenceTitleAndSummary(
                StringResources.pref_key_preferred_capsules,
                StringResources.settings_companion_preferred_capsules,
                StringResources.settings_companion_preferred_capsules_description
            )
            findPreference(getString(StringResources.pref_key_preferred_capsules))?.setOnPreferenceClickListener { openPreferredCapsules(it) }
        } else {
            removePreference(findPreference(getString(StringResources.pref_key_preferred_capsules)))
        }
    }

    /**
     * Receives settings.isLongPressTypeBixby from showDeviceInfo; the flag only picks which string
     * array supplies the summary.
     */
    private fun updateVoiceFeedback(isBloomDevice: Boolean) {
        findPreference("pref.voice.feedback")?.let {
            setPreferenceTitleWithVisibility(it, StringResources.settings_voice_feedback_title)
            setPreferenceSummary(it, getVoiceFeedbackTitle(isBloomDevice))
            it.setOnPreferenceClickListener { openVoiceFeedbackScreen(it) }
        }
    }

    /**
     * Unlike the capsule row this one is only hidden, so a later call can show it again.
     */
    private fun updateWithoutWakeup(isSupported: Boolean) {
        findPreference("pref.bixby.without.wakeup")?.let {
            it.setVisible(isSupported)
            it.setTitle(StringResources.settings_bixby_without_wakeup)
            it.setOnPreferenceClickListener { openWithoutWakeup(it) }
        }
    }

    private fun updateWakeUp(wakeUpInfo: WakeUpInfo) {
        // The row is both a switch and a click target: toggling goes through onPreferenceChange,
        // tapping the body opens the wake-up options screen.
        wakeUpPref = (findPreference(PREF_KEY_VOICE_WAKEUP) as SeslSwitchPreferenceScreen?)?.apply {
            isChecked = wakeUpInfo.isEnabled()
            setPreferenceTitleWithVisibility(this, StringResources.settings_voice_wakeup_options_title)
            showWakeUpInfo(wakeUpInfo)
            onPreferenceChangeListener = this@CurrentDeviceSettingsPresenter
            setOnPreferenceClickListener { openWakeUpOptions(it) }
        }
    }

    private fun updateOnDevice(canShowOnDeviceBixby: Boolean) {
        // Looked up only on the first call, because after a removal findPreference no longer finds
        // the row.
        if (onDevicePref == null) {
            onDevicePref = findPreference(PREF_KEY_ON_DEVICE)
        }
        if (!canShowOnDeviceBixby) {
            removePreference(onDevicePref)
            // Hiding the row also drops the stored "ondevice_enable" value.
            SettingsDataManager.removePreference("ondevice_enable")
        } else {
            // Adding the cached row to moreCategory restores it after an earlier removal.
            onDevicePref?.let { moreCategory?.addPreference(it) }
            onDevicePref?.let {
                it.setTitle(StringResources.settings_ondevice_bixby_title)
                it.setSummary(StringResources.settings_ondevice_bixby_summary)
                it.onPreferenceChangeListener = this@CurrentDeviceSettingsPresenter
                it.setOnPreferenceClickListener { openOnDeviceMode(it) }
                val widgetId = ViewIds.settings_on_device_mode
                it.setViewId(widgetId)
                // Highlights this row when the launching intent names "ondevice_bixby".
                handleSayIAmHere("ondevice_bixby", widgetId)
            }
        }
    }

    /**
     * forLockScreen comes from settings.isVoiceEnrollmentSupported. False selects the only-switch
     * variant with the home-controller summary and no click action; true selects the full variant,
     * whose body click opens personal results. The unused variant is hidden, not removed.
     */
    private fun updateLockScreen(isTablet: Boolean, isAllowOnLockScreen: Boolean, forLockScreen: Boolean) {
        if (!forLockScreen) {
            lockScreenSwitch = findPreference(PREF_KEY_ONLY_ALLOW_ON_LOCKSCREEN) as SwitchPreferenceCompat?
            findPreference(PREF_KEY_ALLOW_LOCKSCREEN)?.let {
                it.setVisible(false)
            }
        } else {
            lockScreenSwitch = findPreference(PREF_KEY_ALLOW_LOCKSCREEN) as SwitchPreferenceCompat?
            findPreference(PREF_KEY_ONLY_ALLOW_ON_LOCKSCREEN)?.let {
                it.setVisible(false)
            }
        }
        lockScreenSwitch?.let {
            val title = if (isTablet) {
                StringResources.settings_use_while_tablet_locked_title
            } else {
                StringResources.settings_use_while_phone_locked_title
            }
            it.setTitle(title)
            val summary = if (!forLockScreen) {
                StringResources.settings_allow_on_lock_screen_summary_for_home_controller
            } else {
                StringResources.settings_allow_on_lock_screen_summary
            }
            it.setSummary(summary)
            if (forLockScreen) {
                it.setOnPreferenceClickListener { openLockScreenSettings(it) }
            }
            it.onPreferenceChangeListener = this@CurrentDeviceSettingsPresenter
            it.isChecked = isAllowOnLockScreen
            val widgetId = ViewIds.settings_general_item_view_allow_on_lock_screen
            it.setViewId(widgetId)
            handleSayIAmHere("use_while_phone_locked", widgetId)
        }
    }

    /**
     * Three layouts: with side-key support neither key row remains; with power-key support the
     * power-key switch is shown and refreshed on window focus; otherwise the dedicated key row is
     * shown and its summary is filled in when the loader completes.
     */
    private fun updatePowerKey(
        bixbyKeyExists: Boolean,
        isBixbyWakeUp: Boolean,
        hasBixbyKeyMapping: Boolean
    ) {
        bixbyKeyPref = findPreference(PREF_KEY_BIXBY_KEY)
        powerKeyPref = SwitchPreferenceCompat::class.java.let { findPreference(PREF_KEY_POWER_KEY) as SwitchPreferenceCompat? }
        // Both rows are removed and nothing else is set up, so no focus listener or loader exists
        // for stop to clean up.
        if (isBixbyWakeUp) {
            removePreference(bixbyKeyPref)
            removePreference(powerKeyPref)
            return
        }
        if (bixbyKeyExists) {
            removePreference(bixbyKeyPref)
            powerKeyPref?.let {
                it.setTitle(StringResources.settings_power_key_title)
                it.onPreferenceChangeListener = this@CurrentDeviceSettingsPresenter
                val widgetId = ViewIds.settings_general_item_view_power_key
                it.setViewId(widgetId)
                it.setOnPreferenceClickListener {
                    openPowerKeyScreen(it)
                }
            }
            // Both state updates use the stored mapping flag, so the switch, its summary and the
            // dictation rows agree before the presenter reports anything.
            updateWakeUpState(hasBixbyKeyMapping)
            updateSideKeyState(hasBixbyKeyMapping)
            if (windowFocusListener == null) {
                // Guarded by the null check so repeated showDeviceInfo calls do not stack
                // listeners.
                windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener(::onWindowFocusChanged)
                fragment.view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
            }
            handleSayIAmHere("power_key", ViewIds.settings_general_item_view_power_key)
        } else {
            removePreference(powerKeyPref)
            setPreferenceTitleWithVisibility(bixbyKeyPref, StringResources.settings_access_to_voice_main)
            bixbyKeyPref?.setOnPreferenceClickListener { openBixbyKeyScreen(it) }
            // Without a context the row keeps its title and click action but no loader is started.
            val context = context ?: return
            val dynamicMenu = BixbyKeyInfoLoader(context)
            this.dynamicMenu = dynamicMenu
            // On load completion the summary is rebuilt from BixbyKeyUtils using the non-null
            // context captured above.
            dynamicMenuCallback = Loader.OnLoadCompleteListener<Void> { _, _ ->
                bixbyKeyPref?.summary = BixbyKeyUtils.getBixbyKeyShortcutSummary(context)
            }
            dynamicMenu.startLoading()
            // Registered with id 0 right after startLoading.
            dynamicMenuCallback?.let { dynamicMenu.registerListener(0, it) }
        }
    }

    private fun updateUnlinkDevices() {
        findPreference(getString(StringResources.pref_key_voice_unlink_devices))?.let {
            it.setTitle(StringResources.settings_unlink_device_title)
            it.setOnPreferenceClickListener { onUnlinkClicked(it) }
        }
    }

    /**
     * Returns true to mark the click handled; the dialog does the rest.
     */
    private fun onUnlinkClicked(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6931")
        showUnlinkDialog()
        return true
    }

    /**
     * The uid reaches openNotificationSettings and is only used there on releases before O.
     */
    private fun updateVoiceNotifications(canShowNotification: Boolean, uid: Int) {
        if (canShowNotification) {
            setPreferenceTitleAndSummary(
                StringResources.pref_key_voice_notifications,
                StringResources.settings_notifications_title,
                StringResources.settings_notifications_summary
            )
            findPreference(getString(StringResources.pref_key_voice_notifications))?.setOnPreferenceClickListener { openNotificationSettings(uid, it) }
        } else {
            removePreference(findPreference(getString(StringResources.pref_key_voice_notifications)))
        }
    }

    /**
     * isOfflineDictationAvailable picks the variant: true keeps the full switch with a click into
     * the dictation screen, false keeps the plain only-switch. isDictationAvailable is fed
     * settings.isBloomDevice and matters only with side-key support.
     */
    private fun updateDictation(
        isOfflineDictationAvailable: Boolean,
        isDictationEnabled: Boolean,
        isBixbySupportedBySideKey: Boolean,
        isBixbySupportedByPowerKey: Boolean,
        isDictationAvailable: Boolean
    ) {
        dictationOnlySwitch = findPreference(PREF_KEY_DICTATION_ONLY) as SwitchPreferenceCompat?
        dictationSwitch = findPreference(PREF_KEY_DICTATION) as SwitchPreferenceCompat?
        val dictationPref = if (isOfflineDictationAvailable) {
            removePreference(dictationOnlySwitch)
            dictationSwitch?.let {
                it.setTitle(StringResources.settings_dictation_title)
                it.onPreferenceChangeListener = this@CurrentDeviceSettingsPresenter
                it.setOnPreferenceClickListener { openDictationScreen(it) }
            }
            dictationSwitch
        } else {
            removePreference(dictationSwitch)
            dictationOnlySwitch?.let {
                it.setTitle(StringResources.settings_dictation_title)
                it.onPreferenceChangeListener = this@CurrentDeviceSettingsPresenter
            }
            dictationOnlySwitch
        } ?: return
        // dictationPref is non-null from here; when the chosen row is missing, the elvis return
        // above has already left the method after the removal.
        val widgetId = ViewIds.settings_general_item_view_dictation
        dictationPref.setViewId(widgetId)
        // Side key wins over power key: with both flags true the side-key label is used, with
        // neither the generic app label.
        val title = when {
            isBixbySupportedBySideKey -> getString(StringResources.settings_dictation_summary_side)
            isBixbySupportedByPowerKey -> getString(StringResources.settings_dictation_summary_power)
            else -> getString(StringResources.settings_bixby)
        }
        dictationPref.summary = getFormattedString(StringResources.settings_dictation_summary_with_key, title)
        dictationPref.isChecked = isDictationEnabled
        handleSayIAmHere("bixby_dictation", widgetId)
        // On a locked screen the row is disabled and the side-key check below is skipped, so its
        // summary keeps the key text.
        if (GeneralSettingsUtil.instance.isScreenLocked(context)) {
            dictationPref.isEnabled = false
            return
        }
        if (isBixbySupportedBySideKey) {
            dictationPref.isEnabled = isDictationAvailable
            // Only a disabled side-key row gets the key-off summary, replacing the one set above.
            if (!dictationPref.isEnabled) {
                dictationPref.setSummary(StringResources.settings_dictation_summary_side_key_off)
            }
        }
    }

    /**
     * Always uses the power-key label; the row is enabled only when the key is mapped and the
     * screen is unlocked. A null row, such as a variant missing from the XML, is ignored.
     */
    private fun updateDictationSummary(pref: Preference?, isBixbyEnabled: Boolean) {
        if (pref != null) {
            pref.isEnabled = isBixbyEnabled && !GeneralSettingsUtil.instance.isScreenLocked(pref.context)
            val title = getString(StringResources.settings_dictation_summary_power)
            pref.summary = if (isBixbyEnabled) {
                getFormattedString(StringResources.settings_dictation_summary_with_key, title)
            } else {
                getString(StringResources.settings_dictation_summary_power_key_off)
            }
        }
    }

    /**
     * Disabled gives the off text. Enabled gives the quoted wake-up phrase alone when
     * training-less wake-up is supported; otherwise the phrase plus the sensitivity label through
     * the summary format, or the plain on text when getSensitivityLabel returns -1.
     */
    private fun wakeUpSummaryText(wakeUpInfo: WakeUpInfo): String {
        return if (wakeUpInfo.isEnabled()) {
            val bixbyVoice = String.format(
                "\"%s\"",
                getString(StringResources.settings_voice_wakeup_hibixby)
            )
            if (wakeUpInfo.isTrainingLessSupported()) {
                return bixbyVoice
            }
            val sensitivity = WakeupHelper.getSensitivityLabel(wakeUpInfo.getSensitivity())
            if (sensitivity != -1) {
                getFormattedString(
                    StringResources.settings_voice_wakeup_options_summary_form,
                    bixbyVoice,
                    getString(sensitivity)
                )
            } else {
                getString(StringResources.settings_common_on)
            }
        } else {
            getString(StringResources.settings_common_off)
        }
    }

    private fun getVoiceFeedbackTitle(isBloomDevice: Boolean): String {
        var title = 0
        val voiceFeedbackSummaries = context.resources.getStringArray(
            if (isBloomDevice) {
                ArrayResIds.voice_feedback_titles_for_bloom
            } else {
                ArrayResIds.voice_feedback_titles
            }
        )
        // Maps the stored value to an array index: 1 gives index 0, 0 gives index 1, and any other
        // value leaves title at its start value 0.
        val modes = intArrayOf(1, 0)
        val savedPreferenceValue = SettingsDataManager.getIntPreference("voice_feedback_enable")
        for (i in modes.indices) {
            if (savedPreferenceValue == modes[i]) {
                title = i
                break
            }
        }
        return voiceFeedbackSummaries[title]
    }

    /**
     * Releases O and later use the helper's settings intent; older ones launch an explicit
     * launcher component in a new task.
     */
    private fun openSamsungAccount(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6930")
        val samsungAccountIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SaHelper.getSettingsIntent()
        } else {
            val packageName = "com.samsung.android.unifiedprofile"
            Intent(Intent.ACTION_MAIN).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory(Intent.CATEGORY_LAUNCHER)
                component = ComponentName(packageName, "$packageName.UnifiedProfileActivity")
            }
        }
        return GeneralSettingsUtil.instance.startActivitySafe(samsungAccountIntent, preference.context)
    }

    /**
     * O and later pass the package through the standard EXTRA_APP_PACKAGE; older releases get the
     * app_package and app_uid extras, which is why the uid is passed in.
     */
    private fun openNotificationSettings(applicationUserId: Int, preference: Preference): Boolean {
        val intent = GeneralSettingsUtil.instance.createServiceIntent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                putExtra(Settings.EXTRA_APP_PACKAGE, "com.samsung.android.bixby.agent")
            } else {
                putExtra("app_package", "com.samsung.android.bixby.agent")
                putExtra("app_uid", applicationUserId)
            }
        }
        GeneralSettingsUtil.instance.logEvent("6959")
        return GeneralSettingsUtil.instance.startActivitySafe(intent, context)
    }

    private fun openPreferredCapsules(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6958")
        return GeneralSettingsUtil.instance.startActivitySafe(
            GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.assistanthome.PREFERRED_CAPSULE"),
            context
        )
    }

    private fun openVoicesScreen(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6101")
        return GeneralSettingsUtil.instance.startActivitySafe(
            GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.SETTINGS_STYLE_SCREEN"),
            context
        )
    }

    private fun openWakeUpOptions(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6104")
        return GeneralSettingsUtil.instance.startActivitySafe(
            GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.SETTINGS_RECORD_VOICE_WAKEUPOPTIONS"),
            context
        )
    }

    private fun openVoiceFeedbackScreen(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6102")
        return GeneralSettingsUtil.instance.startActivitySafe(
            GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.SETTINGS_FEEDBACK_SCREEN").apply {
                // The feedback screen receives the cached provision value as service_id.
                putExtra("service_id", ProvisionDataManager.getCachedProvisionValue())
            },
            context
        )
    }

    private fun openWithoutWakeup(preference: Preference): Boolean {
        return GeneralSettingsUtil.instance.startActivitySafe(
            GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.BIXBY_WITHOUT_WAKEUP"),
            preference.context
        )
    }

    /**
     * Reports the click as handled regardless of whether the activity started.
     */
    private fun openLockScreenSettings(preference: Preference): Boolean {
        openPersonalResults()
        GeneralSettingsUtil.instance.logEvent("6116")
        return true
    }

    private fun openOnDeviceMode(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6963")
        return GeneralSettingsUtil.instance.startActivitySafe(
            GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.ONDEVICE_MODE"),
            preference.context
        )
    }

    /**
     * The buttons get null handlers and the real positive listener is set on the button after
     * show: getButton returns the buttons only once the dialog is shown, and a listener set this
     * way replaces the dialog's own click handling, so the tap does not dismiss it.
     */
    private fun showUnlinkDialog() {
        val dialog = AlertDialog.Builder(context)
            .setMessage(getString(StringResources.settings_unlink_device_dialog_message))
            .setPositiveButton(StringResources.settings_unlink_device_button, null)
            .setNegativeButton(StringResources.settings_dialog_cancel, null)
            .create()
        dialog.show()
        val unlinkBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        unlinkBtn.setOnClickListener {
            // While the unlink runs, Cancel is disabled, the dialog cannot be cancelled, and the
            // unlink button is swapped for a spinner in the button's parent layout.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled = false
            val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyle).apply {
                isIndeterminate = true
            }
            unlinkBtn.visibility = View.GONE
            dialog.setCancelable(false)
            (unlinkBtn.parent as LinearLayout).addView(progressBar)
            // The layout params are read after addView, which gives the spinner params from the
            // parent, and are then sized to the hidden button's measured width and height.
            progressBar.layoutParams = progressBar.layoutParams.apply {
                width = unlinkBtn.width
                height = unlinkBtn.height
            }
            progressBar.visibility = View.VISIBLE
            GeneralSettingsUtil.instance.logEvent("6973")
            // The dialog closes only when the presenter invokes this callback.
            presenter.unlinkDevice {
                dialog.dismiss()
            }
        }
    }

    private fun openDictationScreen(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6115")
        return GeneralSettingsUtil.instance.startActivitySafe(
            GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.BIXBY_DICTATION"),
            context
        )
    }

    private fun openBixbyKeyScreen(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6110")
        // The extra marks the launch as coming from these settings.
        return GeneralSettingsUtil.instance.startActivitySafe(GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.BIXBY_KEY_SCREEN").apply {
            putExtra(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, true)
        }, context)
    }

    private fun openPowerKeyScreen(preference: Preference): Boolean {
        GeneralSettingsUtil.instance.logEvent("6112")
        val intent = GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.action.POWER_KEY_SCREEN").apply {
            putExtra("setting_from_bixby_settings", true)
        }
        return GeneralSettingsUtil.instance.startActivitySafe(intent, preference.context)
    }

    /**
     * Gaining focus, e.g. when returning from the power-key screen, asks the presenter to re-read
     * the enabled state.
     */
    private fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            presenter.refreshBixbyEnabled()
        }
    }

    /**
     * Keys must match the XML inflated in init; dictation and lock screen each have a full and an
     * only-switch variant, and one of each pair is removed or hidden at runtime.
     */
    companion object {
        private const val PREF_KEY_DICTATION_ONLY = "pref.voice.dictation.only.switch"
        private const val PREF_KEY_DICTATION = "pref.voice.dictation"
        private const val PREF_KEY_VOICE_WAKEUP = "pref.voice.wakeup"
        private const val PREF_KEY_ONLY_ALLOW_ON_LOCKSCREEN = "pref.voice.allow_lockscreen.only.switch"
        private const val PREF_KEY_ALLOW_LOCKSCREEN = "pref.voice.allow_lockscreen"
        private const val PREF_KEY_POWER_KEY = "pref.voice.power_key"
        private const val PREF_KEY_VOICES = "pref.voice.voices"
        private const val PREF_KEY_ON_DEVICE = "pref.ondevice.bixby"
        private const val PREF_KEY_BIXBY_KEY = "pref.bixby_key.main"
    }
}
