/*
 * Receives permission requests as string-array extras on its intent and answers each one with a
 * settings dialog or a permission dialog. The outcome is posted to the main thread as a
 * PermissionResultEvent. onStart (skipped after a restart) and onNewIntent pass the intent to
 * checkIntentPermissions, which tries the extras in a fixed order and finishes the activity when
 * none has entries. handlePermissions builds the dialog for the matching PermissionType.
 * showPermissionDialog may skip the dialog altogether and relaunch the intent through a
 * PendingIntent. onRequestPermissionsResult turns request codes 18, 19 and 20 into result events
 * and records an analytics result for 19 and 20.
 */
package com.samsung.android.bixby.agent.util.permission

import analytics.ResultValue
import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.ListView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.b1_2
import androidx.appcompat.app.m_2
import androidx.appcompat.widget.d0_2
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.commonui.utils.DialogShowListener
import com.samsung.android.bixby.agent.commonui.utils.PermissionGrantResult
import dialogs.BuilderHolder
import events.PermissionResultEvent
import feature.FeatureFlags
import launcher.pendingHideAction
import listeners.ActivityDialogListener
import log.BixbyLog
import mainthread.SchedulersProvider
import pendingintent.PendingIntentFlags
import permissions.DialogCallback
import permissions.PermissionListAdapter
import permissions.PermissionType
import permissions.PermissionType.CAPSULE_NORMAL
import permissions.PermissionType.CAPSULE_NORMAL_PUNCH_IN
import permissions.PermissionType.RUNTIME_NORMAL
import permissions.PermissionType.RUNTIME_SPECIAL
import task.ResultTask
import tracker.EventTracker
import java.util.Arrays
import java.util.concurrent.TimeUnit

class PermissionRequestActivity : AppCompatActivity() {

    /**
     * Holds the current dialog object so a later request can dismiss its dialog and
     * onRequestPermissionsResult can read the outcome. While it is null, every result is posted as
     * a null event.
     */
    private var permissionDialog: d0_2? = null
    /**
     * Only one settings dialog is kept; a newer special request dismisses the older one.
     */
    private var settingsDialog: AlertDialog? = null
    /**
     * Set in onRestart and consumed by the next onStart.
     */
    private var restarted = false
    private var newIntentReceived = false

    private fun showPermissionDialog(
        allPermissions: List<String?>?, showPermissionToast: Boolean,
        @StringRes phoneTextResId: Int,
        @StringRes tabletTextResId: Int,
        settingsDialogEventBus: BuilderHolder,
        requestCode: Int
    ) {
        // With the feature check off, the dialog is always built, even when every permission is
        // already held.
        if (FeatureFlags.isPermissionCheckEnabled(this)) {
            // givenPermissions ends up empty in two cases: d finds nothing missing, or f returns
            // an empty list for the missing ones. Otherwise it keeps the full missing list from d.
            // For example, missing [A] with f returning [] leads to the relaunch path, while f
            // returning [A] keeps [A].
            val missingPermissions = d0_2.d(this, allPermissions)
            var givenPermissions: List<String?> = missingPermissions
            if (missingPermissions.isNotEmpty()) {
                val fixedMissingPermissions = d0_2.f(this, missingPermissions)
                if (fixedMissingPermissions.isEmpty()) {
                    givenPermissions = fixedMissingPermissions
                }
            }

            // Nothing remains to ask for. The activity shows an optional toast, relaunches its own
            // intent, finishes, and returns before any dialog is created.
            if (givenPermissions.isEmpty()) {
                if (showPermissionToast) {
                    if (FeatureFlags.isToastAllowed(this)) {
                        // The tablet string resource is picked on tablets and the phone one
                        // elsewhere. Callers that pass false for the toast flag give -1 for both
                        // resources, and those are never used.
                        Toast.makeText(
                            this,
                            if (FeatureFlags.isTablet()) tabletTextResId else phoneTextResId,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
                // The flags are checked in order: direct launch first, then deferred launch, then
                // the flag helper's own launcher as the fallback.
                if (FeatureFlags.shouldLaunchDirectly()) {
                    pendingHideAction.launchDirectly(this, getActivityPendingIntent())
                } else if (FeatureFlags.shouldLaunchDeferred()) {
                    pendingHideAction.launchDeferred(this, getActivityPendingIntent())
                } else {
                    FeatureFlags.launchPendingIntent(this, getActivityPendingIntent())
                }
                finish()
                return
            }
        }

        // The old dialog stored in the field e is dismissed and cleared before it is replaced, so
        // at most one such dialog stays open.
        val permissionDialog = permissionDialog
        if (permissionDialog != null) {
            val existingDialog = permissionDialog.e as AlertDialog?
            if (existingDialog != null) {
                existingDialog.dismiss()
                permissionDialog.e = null
            }
        }

        // A new instance is created on every call with the full permission list and the request
        // code. That request code later selects the branch in onRequestPermissionsResult.
        this.permissionDialog = d0_2(this, allPermissions, requestCode, settingsDialogEventBus)
        this.permissionDialog?.b()
    }

    private fun getActivityPendingIntent(): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent slot for this
        // activity, and each call replaces its extras with those of a copy of the current intent.
        return PendingIntent.getActivity(
            this, 0, Intent(getIntent()),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentFlags.getMutableFlag(true)
        )
    }

    private fun postResult(event: PermissionResultEvent?) {
        // Results are delivered 100 ms later on the main thread, not synchronously inside the
        // callback.
        SchedulersProvider.mainThread().scheduleDirect(ResultTask(6, event, this), 100L, TimeUnit.MILLISECONDS)
    }

    /**
     * The special key is checked first. Then either "permissions" (if that extra is present at
     * all) or "permissions_for_capsule" is checked, never both, and finally the punch-in key. A
     * present but empty "permissions" array therefore skips the capsule key. The first key that is
     * handled stops the search.
     */
    private fun checkIntentPermissions(intent: Intent) {
        if (handlePermissions(intent, "special_permissions", RUNTIME_SPECIAL)) return
        if (intent.hasExtra("permissions")) {
            if (handlePermissions(intent, "permissions", RUNTIME_NORMAL)) return
        } else {
            if (handlePermissions(intent, "permissions_for_capsule", CAPSULE_NORMAL)) return
        }
        if (handlePermissions(intent, "permissions_for_punch_in", CAPSULE_NORMAL_PUNCH_IN)) return
        finish()
    }

    /**
     * Builds a dialog with the given message, a cancel button with no click action, and a settings
     * button. The settings button opens the given Settings action for this app's URI, such as
     * "package:" followed by packageName.
     */
    private fun createSettingsDialog(@StringRes resId: Int, action: String): BuilderHolder {
        val dialogBuilder = m_2(this)
        dialogBuilder.o(resId)
        dialogBuilder.q(
            R.string.permissions_dialog_button_cancel,
            null
        )
        dialogBuilder.w(R.string.permissions_dialog_button_settings) { _, _ ->
            startActivity(
                Intent(
                    action,
                    Uri.parse("package:$packageName")
                )
            )
        }
        dialogBuilder.u(ActivityDialogListener(this, 1))
        val settingsDialogHolder = BuilderHolder(dialogBuilder, 21)
        settingsDialogHolder.callback = DialogCallback(this, 0)
        return settingsDialogHolder
    }

    /**
     * Returns false when the extra is missing or empty so the caller tries the next key. Once a
     * branch runs, it returns true, even if that branch only logged a warning and showed nothing.
     */
    private fun handlePermissions(intent: Intent, key: String, permissionType: PermissionType): Boolean {
        val permissions = intent.getStringArrayExtra(key)
        val allPermissions = permissions?.asList() ?: emptyList()
        if (allPermissions.isEmpty()) return false
        val startActivityPendingIntent = b1_2(7)
        startActivityPendingIntent.a(
            Bundle().apply {
                putBoolean("hide_all_ui", true)
                putBoolean("keep_session", true)
            }
        )
        when (permissionType) {
            RUNTIME_SPECIAL -> {
                // Only the first entry decides the dialog; any further entries are ignored.
                val specialPermission = allPermissions.first()
                val dialog: AlertDialog? = when {
                    "appear_on_top" == specialPermission -> createSettingsDialog(
                        R.string.permission_appear_on_top_dialog,
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    ).create()

                    "usage_stats" == specialPermission -> createSettingsDialog(
                        R.string.permission_usage_dialog,
                        Settings.ACTION_USAGE_ACCESS_SETTINGS
                    ).create()

                    else -> {
                        BixbyLog.CoreSvc.warn(TAG, "only two kinds are allowed")
                        null
                    }
                }
                // An unrecognised special name leaves dialog null, so nothing is shown and the
                // previous settings dialog stays open.
                if (dialog != null) {
                    if (settingsDialog != null) {
                        (settingsDialog as AlertDialog).dismiss()
                        settingsDialog = null
                    }
                    dialog.setOnShowListener(DialogShowListener(1, dialog, this))
                    dialog.show()
                    settingsDialog = dialog
                }
            }

            RUNTIME_NORMAL -> {
                // Only the first entry picks the texts, but showPermissionDialog receives the
                // whole list. Both known permissions use request code 18.
                val runtimePermission = allPermissions.first()
                when {
                    Manifest.permission.RECORD_AUDIO == runtimePermission -> showPermissionDialog(
                        allPermissions,
                        true,
                        R.string.permission_mic_toast_phone,
                        R.string.permission_mic_toast_tablet,
                        createSettingsDialog(
                            R.string.permission_mic_dialog,
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        ),
                        18
                    )

                    Manifest.permission.BLUETOOTH_CONNECT == runtimePermission -> showPermissionDialog(
                        allPermissions,
                        true,
                        R.string.permission_bluetooth_toast_phone,
                        R.string.permission_bluetooth_toast_tablet,
                        createSettingsDialog(
                            R.string.permission_bluetooth_dialog,
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        ),
                        18
                    )

                    else -> {
                        BixbyLog.CoreSvc.warn(TAG, "only two kinds are allowed")
                    }
                }
            }

            CAPSULE_NORMAL -> {
                // The capsule permissions are listed inside the settings dialog. The layout is
                // inflated without a parent, and taps on items do nothing.
                val capsuleView = layoutInflater.inflate(R.layout.permission_list_layout, null)
                val listView = capsuleView.findViewById<ListView>(R.id.permissionList)
                listView.adapter = PermissionListAdapter(layoutInflater, allPermissions)
                listView.onItemClickListener = null
                val settingsDialogForCapsule = createSettingsDialog(
                    R.string.permission_capsule_dialog,
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )

                val dialogBuilder =
                    settingsDialogForCapsule.builder as m_2
                dialogBuilder.A(capsuleView)
                showPermissionDialog(
                    allPermissions, false, -1, -1, settingsDialogForCapsule,
                    if (permissionType == CAPSULE_NORMAL) 19 else 20
                )
            }

            CAPSULE_NORMAL_PUNCH_IN -> {
                val capsuleView = layoutInflater.inflate(R.layout.permission_list_layout, null)
                val listView = capsuleView.findViewById<ListView>(R.id.permissionList)
                listView.adapter = PermissionListAdapter(layoutInflater, allPermissions)
                listView.onItemClickListener = null
                val settingsDialogForCapsule = createSettingsDialog(
                    R.string.permission_capsule_dialog,
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )

                val dialogBuilder =
                    settingsDialogForCapsule.builder as m_2
                dialogBuilder.A(capsuleView)
                // Punch-in requests always use request code 20, which separates their result event
                // from plain capsule requests in onRequestPermissionsResult.
                showPermissionDialog(
                    allPermissions, false, -1, -1, settingsDialogForCapsule, 20
                )
            }
        }
        return true
    }

    override fun finish() {
        BixbyLog.CoreSvc.info(TAG, "finish()")
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BixbyLog.CoreSvc.info(TAG, "onCreate")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        BixbyLog.CoreSvc.info(TAG, "onNewIntent() $intent")
        // A null intent finishes at once. Otherwise the new intent goes through the same key order
        // as in onStart.
        newIntentReceived = true
        if (intent != null) {
            checkIntentPermissions(intent)
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        BixbyLog.CoreSvc.info(
            TAG, "permissions = " + Arrays.toString(permissions)
                    + ", results = " + Arrays.toString(grantResults) + " requestCode = " + requestCode
        )
        val currentPermissions = permissionDialog
        // Without a dialog object no outcome can be read, so a null event is posted.
        if (currentPermissions == null) {
            BixbyLog.CoreSvc.info(TAG, "currentPermissions is null")
            postResult(null)
            return
        }
        // Evaluated for every request code, but only the 19 and 20 branch uses it.
        val permissionResult: PermissionGrantResult? = currentPermissions.h(requestCode, permissions, grantResults)
        // Code 18 posts event 20 when RECORD_AUDIO is first and event 21 otherwise. Codes 19 and
        // 20 post events 23 and 22. Any other code posts event 24.
        when (requestCode) {
            18 -> if (permissions.firstOrNull() == Manifest.permission.RECORD_AUDIO) {
                postResult(PermissionResultEvent(20))
            } else {
                postResult(PermissionResultEvent(21))
            }

            19, 20 -> {
                // An empty result array posts no event at all; this branch only logs and returns.
                if (grantResults.size == 0) {
                    BixbyLog.CoreSvc.info(TAG, "user canceled")
                    return
                }
                BixbyLog.CoreSvc.info(TAG, "sendBroadcast() $permissionResult")
                if (permissionResult != null) {
                    // Only GRANTED is recorded as "granted"; any other non-null result is recorded
                    // as "denied".
                    val resultData = ResultValue(
                        if (permissionResult == PermissionGrantResult.GRANTED) "granted"
                        else "denied"
                    )
                    EventTracker.instance.send(
                        "PermissionRequestResult",
                        resultData
                    )
                }
                if (requestCode == 20) {
                    postResult(PermissionResultEvent(22))
                } else {
                    postResult(PermissionResultEvent(23))
                }
            }

            else -> postResult(PermissionResultEvent(24))
        }
    }

    override fun onRestart() {
        super.onRestart()
        BixbyLog.CoreSvc.info(TAG, "onRestart()")
        // Marks the next onStart as a return to an activity that was already running, such as
        // coming back from a settings screen it opened.
        restarted = true
    }

    override fun onStart() {
        super.onStart()
        BixbyLog.CoreSvc.info(TAG, "onStart() $restarted")
        // On a restart the flag is reset and the intent is not processed again, so an old request
        // does not reopen its dialog.
        if (restarted) {
            restarted = false
            return
        }
        val intent = intent
        checkIntentPermissions(intent)
    }

    companion object {
        private const val TAG = "PermissionRequestActivity"
    }
}
