/*
 * Gates a Bixby launch on the global switch setting. onCreate parses the incoming intent into
 * deeplinkOptions and originalIntent. It then dispatches at once when the switch is on, or shows a
 * turn-on dialog over the lock screen whose buttons and cancel are wired to DialogClickListener
 * and DialogCancelListener. dispatchAndFinish prefers a deeplink request; without one it replays
 * originalIntent as a broadcast or an activity start, and it finishes the activity in every case.
 */
package com.samsung.android.bixby.settings.dynamicmenu.switch_

import B8.AlertDialogBuilder
import Aj.DialogCancelListener
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.samsung.android.bixby.agent.action.ActionDispatcher
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.f_2
import bd.DeeplinkRequest
import com.samsung.android.bixby.agent.app.BixbyApplication
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import gk.DialogClickListener
import m3.TextFormatter
import oa.ActivityStarter
import l4.UsageLogger
import u9.CommonStringIds

open class SwitchInterimActivity : AppCompatActivity() {

    /**
     * Filled from the deeplink_options extra; when non-null, dispatchAndFinish sends it and
     * ignores originalIntent.
     */
    var deeplinkOptions: UiOption.Deeplink? = null
    var originalIntent: Intent? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.settings_activity_layout)

        // An unset setting reads as 1, so the switch counts as on until it is written with another
        // value.
        val isEnabled = Settings.System.getInt(contentResolver, "bixby_globalsetting_switch_enabled", 1)
        // Must run before dispatchAndFinish, which reads the two fields this call fills.
        parseIntent(intent)

        // The usage event is logged for every launch except those carrying
        // initiated_internally=true.
        if (!intent.getBooleanExtra("initiated_internally", false)) {
            UsageLogger.logEvent(null, "612", null, "6121", null)
        }

        AppLogger.Settings.log("SwitchInterimActivity", "isEnabled : $isEnabled",)

        if (isEnabled == 1) {
            dispatchAndFinish()
        } else {
            // Only the dialog path allows showing over the lock screen; the direct dispatch path
            // finishes without it.
            setShowWhenLocked(true)

            val appName = getString(CommonStringIds.app_name_bixby)
            val message = TextFormatter.format(getString(StringIds.settings_turn_on_dialog_message, appName))

            val builder = AlertDialogBuilder(this)
            val params = builder.params as f_2
            params.f = message
            builder.setNegativeButton(android.R.string.cancel, DialogClickListener(this, 0))
            params.n = DialogCancelListener(this, 7)
            builder.setPositiveButton(StringIds.settings_turn_on_button, DialogClickListener(this, 1),)
            builder.show()
        }
    }

    /**
     * Only refreshes the two fields from the new intent; it neither dispatches nor replaces
     * getIntent(), so the new data takes effect only on a later dispatchAndFinish.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.Settings.log("SwitchInterimActivity", "onNewIntent")

        if (intent != null) {
            this.parseIntent(intent)
        }
    }

    fun dispatchAndFinish() {
        val currentOptions = deeplinkOptions
        if (currentOptions != null) {
            val coreController = (applicationContext as BixbyApplication).coreController

            val actionDispatcher = coreController.get() as ActionDispatcher
            // Builds the request from the deeplink options with the fixed type "nl"; a null
            // asrText is sent as an empty string.
            actionDispatcher.dispatch(
                DeeplinkRequest(
                    currentOptions.asrText ?: "",
                    "nl",
                    currentOptions.hideProcessing,
                    currentOptions.launchMethod,
                    currentOptions.capsuleContext,
                    currentOptions.handoverContext,
                    currentOptions.hideNl
                )
            )
        } else {
            val intentToStart = originalIntent
            if (intentToStart != null) {
                // The EPD start action is delivered as a broadcast instead of an activity launch.
                if (intentToStart.action == "com.samsung.android.bixby.action.START_WITH_EPD_BIXBY") {
                    applicationContext.sendBroadcast(originalIntent)
                } else {
                    // CLEAR_TOP makes an existing instance of the target activity come to the
                    // front and removes the activities above it in its task.
                    val activityIntent = originalIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    ActivityStarter.start(this, activityIntent)
                }
            }
        }
        finish()
    }

    /**
     * Each call overwrites both fields, so a new intent without deeplink_options clears the
     * earlier options.
     */
    fun parseIntent(intent: Intent) {
        val localDeeplink = intent.getParcelableExtra("deeplink_options", UiOption.Deeplink::class.java)
        deeplinkOptions = localDeeplink

        var extraIntent = intent.getParcelableExtra("extra_intent", Intent::class.java)
        // Without extra_intent, originalIntent falls back to an intent for the voice settings
        // screen in this package, so after parsing it is never null.
        if (extraIntent == null) {
            extraIntent = Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN")
                .putExtra("type", "com.samsung.android.bixby.settings.dynamicmenu.switch.SwitchInterimActivity")
                .setPackage(packageName)
        }
        originalIntent = extraIntent
    }
}
