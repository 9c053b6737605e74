/*
 * Drives the voice wake-up options screen through a presenter that holds the view weakly, one
 * listener class whose control index picks what each callback does, and a contract that asks for
 * the device credential. Turning voice unlock on takes three steps: onPreferenceChange starts the
 * view's launcher, UnlockResultContract answers whether the credential was confirmed, and
 * onActivityResult then stores the setting and checks the preference.
 */
package com.samsung.android.bixby.settings.wakeup.respondmyvoice

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.Preference
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.base.SettingsPresenter
import com.samsung.android.bixby.settings.base.SettingsView
import com.samsung.android.bixby.settings.util.WakeupHelper
import java.lang.ref.WeakReference

/**
 * Presenter of the voice wake-up options screen. The wake-up engine keeps every value; the screen
 * reads and writes them through WakeUpSettingUtil.
 */
class RespondMyVoicePresenter(val isFromSuggestion: Boolean) : SettingsPresenter<RespondMyVoiceView> {

    /**
     * Weak, so the presenter does not keep the screen alive; it is null before attachView and
     * after detachView.
     */
    private var viewRef: WeakReference<RespondMyVoiceView>? = null

    override fun attachView(view: RespondMyVoiceView) {
        viewRef = WeakReference(view)
    }

    override fun detachView() {
        viewRef = null
    }

    /**
     * Gives null when no view is attached or the attached one has been garbage-collected.
     */
    fun getAttachedView(): SettingsView? = viewRef?.get()

    companion object {
        /**
         * The level (0 low, 1 medium, 2 high) of each index the engine stores, as
         * WakeupHelper.getSensitivityLabel names them.
         */
        @JvmField
        val sensitivityLevels = listOf(1, 0, 2)
    }
}

/**
 * The screen's controls: 0 the lock screen's answer, 1 sensitivity, 2 improve accuracy,
 * 3 delete recordings, 4 voice unlock, 5 the wake-up switch bar.
 */
class RespondMyVoiceListener(private val view: RespondMyVoiceView, private val control: Int) :
    ActivityResultCallback<Boolean>, Preference.OnPreferenceClickListener,
    Preference.OnPreferenceChangeListener, SeslSwitchBar.OnSwitchChangeListener {

    /**
     * Receives the contract's answer; false, whether from a cancelled prompt or a device with no
     * secure lock, leaves the setting and the preference unchanged.
     */
    override fun onActivityResult(unlocked: Boolean) {
        // Voice unlock goes on only once the secure lock has been confirmed.
        if (unlocked) {
            WakeUpSettingUtil.setAlwaysOnEnabled(view.requireContext(), true)
            view.voiceUnlockPreference?.isChecked = true
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Controls 0, 4 and 5 do nothing here, yet the true below still reports the click as
        // handled.
        when (control) {
            1 -> showSensitivityDialog(preference.context)
            2 -> LaunchUtils.startActivity(
                preference.context, Intent("com.samsung.android.bixby.settings.SETTINGS_RECORD_VOICE_WAKEUP")
            )
            3 -> view.showDeleteDialog(
                R.string.settings_voice_wakeup_delete_recording_dialog_message,
                view.getString(R.string.settings_voice_wakeup_delete_wakeup_popup_title)
            )
        }
        return true
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // Returning false keeps the preference unchecked for now; it is checked only in
        // onActivityResult once the credential is confirmed.
        if (newValue as Boolean) {
            view.activityResultLauncher.launch(Unit)
            return false
        }
        // Turning voice unlock off needs no confirmation and is stored at once.
        WakeUpSettingUtil.setAlwaysOnEnabled(preference.context, false)
        return true
    }

    override fun onSwitchChanged(switchView: SwitchCompat, isChecked: Boolean) {
        // The engine's hotword state is written first, then the view's preferences are updated
        // with the same value.
        WakeupHelper.setHotwordEnabled(isChecked)
        view.updateAllPreferences(isChecked)
    }

    private fun showSensitivityDialog(context: Context) {
        val levels = arrayOf(
            context.getString(R.string.settings_voice_wakeup_low_sensitivity),
            context.getString(R.string.settings_voice_wakeup_medium_sensitivity),
            context.getString(R.string.settings_voice_wakeup_high_sensitivity)
        )
        // The dialog starts on view.sensitivityLevel, and the picked position is a level: 0 low, 1
        // medium, 2 high.
        AlertDialog.Builder(context)
            .setSingleChoiceItems(levels, view.sensitivityLevel) { dialog, level ->
                WakeUpSettingUtil.setKeywordIndex(context, RespondMyVoicePresenter.sensitivityLevels.indexOf(level))
                view.updateSensitivitySummary(level)
                dialog.dismiss()
            }
            .show()
    }
}

/** Asks the lock screen to confirm the user's credential; the answer is whether it was confirmed. */
class UnlockResultContract : ActivityResultContract<Unit, Boolean>() {

    /**
     * A null result lets the launcher start the intent from createIntent; without a secure lock,
     * false reaches the callback at once and no screen opens.
     */
    override fun getSynchronousResult(context: Context, input: Unit): ActivityResultContract.SynchronousResult<Boolean>? =
        if ((context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure) null
        else ActivityResultContract.SynchronousResult(false)

    override fun createIntent(context: Context, input: Unit): Intent =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
            .createConfirmDeviceCredentialIntent(null, null)

    /**
     * Only RESULT_OK counts as confirmed; a cancelled or failed prompt gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
