/*
 * Asks the user for permissions named in the launching intent and reports the outcome.
 * handleIntent reads the permission list and PermissionType. Special permissions (overlay, usage
 * access) get a dialog that points to the matching Settings screen. Runtime and capsule
 * permissions go through PermissionHelper, with a fallback dialog built by createPermissionDialog.
 * When ActivityStarter is supported and nothing is missing, the activity relaunches its own intent
 * and finishes without asking. The current helper and special dialog are kept in fields so a
 * repeated request dismisses the old dialog first. onRequestPermissionsResult routes the helper's
 * result by request code and schedules a delayed follow-up runnable.
 */
package com.samsung.android.bixby.agent.appbridge.permission

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.f_2
import com.samsung.android.bixby.agent.R
import callbacks.DismissCallback
import collections.ArrayUtils2
import collections.EmptyHistoryState
import collections.ListUtils
import com.google.common.cache.e_2
import common.ActivityStarter
import common.FeatureFlag
import cover.CoverStarters
import dialogbuilder.AlertDialogBuilder
import dialogresult.DialogCallback
import dialogresult.PermissionResult
import dismiss.DismissListener
import eventbus.Callback
import events.PermissionEvent
import events.PermissionResultEvent
import helper.PermissionHelper
import java.util.concurrent.TimeUnit
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import notification.NotificationFactory
import onshow.ShowListener
import permissionui.PermissionListAdapter
import permissionui.PermissionType
import runnables.CodeRunnable
import scheduler.Scheduler
import settingsclick.SettingsClickListener
import util.ArrayGenerator

/**
 * Permission request Activity for apps.
 */
class PermissionRequestActivity : AppCompatActivity() {
    /**
     * Helper for the current runtime or capsule request; it is replaced on every
     * showPermissionRequest call, and null here means onRequestPermissionsResult has nothing to
     * interpret the result with.
     */
    private var permissionHelper: PermissionHelper? = null
    /**
     * Dialog currently shown for a special permission, kept so that the next special request can
     * dismiss it before showing its own.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set in onRestart and consumed by the next onStart, so coming back to this activity does not
     * process the launch intent a second time.
     */
    private var wasRestarted = false
    private var newIntentReceived = false
    /**
     * Either skips the request because everything is already granted, or builds a fresh
     * PermissionHelper from the list, request code and fallback dialog and shows it. The two toast
     * ids are only read when showToast is true, which is why capsule callers pass -1 for both.
     */
    private fun showPermissionRequest(
        permissions: List<String>,
        showToast: Boolean,
        toastResIdPhone: Int,
        toastResIdTablet: Int,
        dialogBuilder: ArrayGenerator,
        requestCode: Int
    ) {
        // The already-granted shortcut is only checked when ActivityStarter reports support;
        // otherwise the helper is always shown, even for granted permissions.
        if (ActivityStarter.isSupported(this)) {
            var missingPermissionList =
                PermissionHelper.missingPermissions(this, permissions)
            if (missingPermissionList.isNotEmpty()) {
                // The recheck only replaces the list when it comes back empty. Example: missing
                // [A, B] and a recheck of [B] keeps [A, B] and shows the helper, while a recheck
                // of [] empties the list and takes the shortcut below.
                val missingAfterCheckList = PermissionHelper.missingAfterCheck(this, missingPermissionList)
                if (missingAfterCheckList.isEmpty()) {
                    missingPermissionList = missingAfterCheckList
                }
            }
            if (missingPermissionList.isEmpty()) {
                if (showToast && ActivityStarter.shouldShowToast(this)) {
                    Toast.makeText(
                        this, if (FeatureFlag.IS_TABLET.isEnabled()) {
                            toastResIdTablet
                        } else {
                            toastResIdPhone
                        },
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Both branches wrap a copy of this activity's own intent in a mutable
                // PendingIntent with request code 0. On a cover display it goes through
                // CoverStarters with extras for running on the cover, ignoring the keyguard and
                // showing a cover toast; otherwise it goes through ActivityStarter.
                if (ActivityStarter.isCoverDisplay()) {
                    val pendingIntent: PendingIntent = PendingIntent.getActivity(
                        this, NO_REQUEST_CODE,
                        Intent(intent),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )

                    CoverStarters.starter.launch(
                        this, pendingIntent,
                        Intent().putExtra(
                            "showCoverToast", true
                        ).putExtra("ignoreKeyguardState", true)
                            .putExtra("runOnCover", true)
                    )
                } else {
                    val pendingIntent: PendingIntent = PendingIntent.getActivity(
                        this, NO_REQUEST_CODE,
                        Intent(intent),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                    ActivityStarter.startActivityFromPendingIntent(this, pendingIntent)
                }
                // Finishing here returns before any helper or dialog is created for this request.
                finish()
                return
            }
        }

        // A dialog still held by the previous helper is dismissed and cleared before the helper is
        // replaced, so two permission dialogs are never stacked.
        val permissionHelper = permissionHelper
        if (permissionHelper != null) {
            val dialog = permissionHelper.dialog as AlertDialog?
            if (dialog != null) {
                dialog.dismiss()
                permissionHelper.dialog = null
            }
        }
        this.permissionHelper = PermissionHelper(
            this, permissions, requestCode,
            dialogBuilder
        )
        this.permissionHelper?.show()
    }

    /**
     * Hands the runnable, together with this activity, to the shared Scheduler with a fixed 100 ms
     * delay; a null runnable is passed along unchanged.
     */
    private fun runDelayed(runnable: Runnable?) {
        Scheduler.getInstance().schedule(
            e_2(22, runnable, this),
            100L, TimeUnit.MILLISECONDS
        )
    }

    /**
     * Reads "permission_list" as a string array and "permission_type" as a serializable
     * PermissionType. A missing or empty list, or a missing type, finishes the activity at once.
     */
    private fun handleIntent(intent: Intent) {
        val permission: Array<String>? = intent.getStringArrayExtra("permission_list")
        val permissionList: List<String> = if (permission != null) {
            ArrayUtils2.asList(permission)
        } else {
            EmptyHistoryState.EMPTY_LIST
        }

        val permissionType = intent
            .getSerializableExtra("permission_type") as PermissionType?

        if (permissionList.isEmpty() || permissionType == null) {
            finish()
            return
        }

        // Only CAPSULE_NORMAL sends a PermissionEvent on "PermissionRequest";
        // CAPSULE_NORMAL_PUNCH_IN and the runtime types do not.
        if (permissionType == PermissionType.CAPSULE_NORMAL) {
            Callback.instance.send(
                "PermissionRequest", PermissionEvent()
            )
        }

        AppLogger.CoreSvc.info(
            "PermissionRequestActivity",
            "requestPermission : list size = ${permissionList.count()}, type = $permissionType"
        )
        when (permissionType) {
            // Only the first list entry is examined here. "appear_on_top" gets the
            // overlay-settings dialog and "usage_stats" the usage-access dialog. Any other value
            // is logged and no dialog is shown.
            PermissionType.RUNTIME_SPECIAL -> {

                val permissionStr: String = ListUtils.first(permissionList) as String

                var createdDialog: AlertDialog? = null
                if ("appear_on_top" == permissionStr) {
                    val dialogBuilder = createPermissionDialog(
                        R.string.permission_appear_on_top_dialog,
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    )
                    // The dialog is created straight from the builder rather than through
                    // PermissionHelper, and the ArrayGenerator's callback receives it when that
                    // callback is a DialogCallback.
                    createdDialog = (dialogBuilder.builder as AlertDialogBuilder).create()
                    (dialogBuilder.callback as DialogCallback?)?.onDialog(createdDialog)
                } else if ("usage_stats" == permissionStr) {
                    val dialogBuilder = createPermissionDialog(
                        R.string.permission_usage_dialog,
                        Settings.ACTION_USAGE_ACCESS_SETTINGS
                    )
                    createdDialog = (dialogBuilder.builder as AlertDialogBuilder).create()
                    (dialogBuilder.callback as DialogCallback?)?.onDialog(createdDialog)
                } else {
                    AppLogger.CoreSvc.error("PermissionRequestActivity", "only two kinds are allowed")
                }

                if (createdDialog != null) {
                    // NotificationFactory.beforeDialogShown runs before the old special dialog is
                    // dismissed. The new dialog is stored once shown, so the next special request
                    // can replace it.
                    NotificationFactory.beforeDialogShown()
                    val dialog = this.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                        this.dialog = null
                    }

                    createdDialog.setOnShowListener(ShowListener(2, createdDialog, this))
                    createdDialog.show()
                    this.dialog = createdDialog
                }
            }
            PermissionType.RUNTIME_NORMAL -> {
                // The first entry decides the texts: RECORD_AUDIO and BLUETOOTH_CONNECT each get
                // their own dialog message and phone and tablet toasts, and both target
                // app-details settings. The whole list still goes to showPermissionRequest, and
                // any other first entry is only logged.
                val permissionStr: String = ListUtils.first(permissionList) as String

                val dialogBuilder: ArrayGenerator?
                if (Manifest.permission.RECORD_AUDIO == permissionStr) {
                    dialogBuilder = createPermissionDialog(
                        R.string.permission_mic_dialog,
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                    showPermissionRequest(
                        permissionList, true,
                        R.string.permission_mic_toast_phone,
                        R.string.permission_mic_toast_tablet,
                        dialogBuilder,
                        PERMISSION_RC_RECORD_AUDIO
                    )
                } else if (Manifest.permission.BLUETOOTH_CONNECT == permissionStr) {
                    dialogBuilder = createPermissionDialog(
                        R.string.permission_bluetooth_dialog,
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                    showPermissionRequest(
                        permissionList, true,
                        R.string.permission_bluetooth_toast_phone,
                        R.string.permission_bluetooth_toast_tablet,
                        dialogBuilder,
                        PERMISSION_RC_BLUETOOTH,
                    )
                } else {
                    AppLogger.CoreSvc.error("PermissionRequestActivity", "only two kinds are allowed")
                }

            }
            PermissionType.CAPSULE_NORMAL, PermissionType.CAPSULE_NORMAL_PUNCH_IN -> {
                // Capsule requests list every requested permission in a ListView that is placed
                // inside the settings dialog; no item click listener is set.
                val permissionListView = layoutInflater.inflate(R.layout.permission_list_layout, null)
                val listView: ListView = permissionListView.findViewById(R.id.permissionList)
                val adapter = PermissionListAdapter(
                    layoutInflater,
                    permissionList
                )
                listView.adapter = adapter
                listView.onItemClickListener = null

                // let returns the same ArrayGenerator after setView has attached the list view to
                // its builder.
                val dialogBuilder =
                    createPermissionDialog(
                        R.string.permission_capsule_dialog,
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    ).let {
                        (it.builder as AlertDialogBuilder).setView(permissionListView)
                        it
                    }

                // Capsule requests never toast. The request code keeps the two capsule types apart
                // for onRequestPermissionsResult: 19 for CAPSULE_NORMAL and 20 for
                // CAPSULE_NORMAL_PUNCH_IN.
                showPermissionRequest(
                    permissionList, false, -1, -1,
                    dialogBuilder,
                    if (permissionType == PermissionType.CAPSULE_NORMAL) {
                        NORMAL_PERMISSION_REQUEST
                    } else {
                        NORMAL_WITHOUT_DIALOG_REQUEST
                    }
                )
            }
        }
    }

    /**
     * Builds a message dialog with a cancel button and a settings button; the settings listener
     * receives the given Settings action and this activity. A DismissCallback is put into the
     * builder params, and the returned ArrayGenerator carries the builder plus a DismissListener
     * callback, which callers read back.
     */
    private fun createPermissionDialog(
        stringRes: Int,
        settingsAction: String
    ): ArrayGenerator {
        val builder = AlertDialogBuilder(this)
        builder.setMessage(stringRes)
        builder.setNegativeButtonCompat(R.string.permissions_dialog_button_cancel, null)
        builder.setPositiveButtonCompat(
            R.string.permissions_dialog_button_settings,
            SettingsClickListener(6, settingsAction, this)
        )
        // Listener set directly on the builder's dialog params
        (builder.params as f_2).o = DismissCallback(this, 3)
        val dialogBuilder = ArrayGenerator(builder, 10)
        dialogBuilder.callback = DismissListener(this, 6)
        return dialogBuilder
    }

    /**
     * Logs every finish, including the early exits in handleIntent and showPermissionRequest.
     */
    override fun finish() {
        AppLogger.CoreSvc.info("PermissionRequestActivity", "finish()")
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.CoreSvc.info("PermissionRequestActivity", "onCreate")
    }

    /**
     * An intent delivered to a running instance is handled straight away, and a null intent
     * finishes the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        AppLogger.CoreSvc.info("PermissionRequestActivity", "onNewIntent()")
        newIntentReceived = true
        if (intent != null) {
            handleIntent(intent)
        } else {
            finish()
        }
    }

    /**
     * Passes the raw results to the current helper and then picks a follow-up by request code.
     * Every path except the cancelled capsule case schedules a delayed runnable.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        AppLogger.CoreSvc.info(
            "PermissionRequestActivity",
            "permissions = $permissions, results = $grantResults requestCode = $requestCode"
        )
        val permissionHelper: PermissionHelper? = permissionHelper
        // With no helper the result cannot be interpreted, but a delayed run with a null runnable
        // is still scheduled.
        if (permissionHelper == null) {
            AppLogger.CoreSvc.info("PermissionRequestActivity", "currentPermissions is null")

            runDelayed(null)
            return
        }

        // The helper's PermissionResult is only used for the two capsule request codes.
        val permissionResult: PermissionResult? = permissionHelper
            .onResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 18 belongs to both the microphone and the Bluetooth requests, so both arrive
            // here. A first returned permission of RECORD_AUDIO schedules CodeRunnable(19); any
            // other, such as BLUETOOTH_CONNECT, schedules 20.
            PERMISSION_RC_RECORD_AUDIO -> {
                val permissionStr: String? = ArrayUtils2.first(permissions)
                if (Manifest.permission.RECORD_AUDIO == permissionStr) {
                    runDelayed(CodeRunnable(19))
                } else {
                    runDelayed(CodeRunnable(20))
                }
            }
            NORMAL_PERMISSION_REQUEST, NORMAL_WITHOUT_DIALOG_REQUEST -> {
                if (grantResults.isEmpty()) {
                    // Empty results mean the request was cancelled
                    AppLogger.CoreSvc.info("PermissionRequestActivity", "user canceled")
                    // Returning here schedules no follow-up runnable and leaves the activity open.
                    return
                }

                // Any result other than GRANTED is reported as "denied". A null result sends no
                // event, but the follow-up below still runs.
                permissionResult?.let {
                    AppLogger.CoreSvc.info("PermissionRequestActivity", "sendBroadcast() $it")
                    val intent = PermissionResultEvent()
                    intent.result = if (permissionResult == PermissionResult.GRANTED) {
                        "granted"
                    } else {
                        "denied"
                    }
                    Callback.instance.send("PermissionRequestResult", intent)
                }
                // Punch-in (20) is followed by CodeRunnable(20) and a normal capsule request (19)
                // by CodeRunnable(21).
                if (requestCode != NORMAL_PERMISSION_REQUEST) {
                    runDelayed(CodeRunnable(20))
                } else {
                    runDelayed(CodeRunnable(21))
                }
            }
            else -> {
                runDelayed(CodeRunnable(20))
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        AppLogger.CoreSvc.info("PermissionRequestActivity", "onRestart()")
        wasRestarted = true
    }

    /**
     * A first start processes getIntent(); a start that follows onRestart only clears the flag.
     */
    override fun onStart() {
        super.onStart()
        AppLogger.CoreSvc.info("PermissionRequestActivity", "onStart() $wasRestarted")

        if (wasRestarted) {
            wasRestarted = false
        } else {
            val intent = intent
            handleIntent(intent)
        }
    }

    /**
     * Request codes that tell apart the callers of onRequestPermissionsResult; the two runtime
     * codes share the value 18. NO_REQUEST_CODE is the PendingIntent request code.
     */
    companion object {
        const val NO_REQUEST_CODE = 0
        private const val PERMISSION_RC_RECORD_AUDIO = 18
        private const val PERMISSION_RC_BLUETOOTH = 18
        private const val NORMAL_PERMISSION_REQUEST = 19
        private const val NORMAL_WITHOUT_DIALOG_REQUEST = 20
    }
}
