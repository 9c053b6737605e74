/*
 * Decides from the provisioned update type whether to ask for an app update, start one or skip it,
 * then hands off to an external update flow and ends its own process when the update is mandatory.
 * onCreate reads the type once into isAppUpdateMandatory, and startMultipleAppUpdate later
 * branches on that field, so onCreate must run before any update path. The confirm dialog and the
 * no-popup extra both lead into startMultipleAppUpdate, while declining or dismissing the dialog
 * finishes the whole task. Mandatory paths end in closeApplication, either at once or one second
 * later on the main looper.
 */
package com.samsung.android.bixby.onboarding.appupdate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Toast
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.agent.common.util.stub.StubUtils
import com.samsung.android.bixby.agent.commonui.utils.AlertDialogUtil
import com.samsung.android.bixby.onboarding.OnBoardingBaseActivity
import com.samsung.android.bixby.onboarding.R
import io.reactivex.functions.Action

class AppUpdateActivity : OnBoardingBaseActivity() {

    companion object {
        private const val TAG = "AppUpdateActivity"
    }

    /**
     * Set only in onCreate: true when the update type is 2, false for any other value.
     */
    var isAppUpdateMandatory: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val updateType = ProvisionDataManager.getAppUpdateType()
        Log.OnBoarding.i(TAG, "Update type : $updateType")
        // This is computed before the type-0 check, so it is already set on every path that
        // continues. For example, type 1 gives false and goes on to the layout, while type 2 gives
        // true.
        isAppUpdateMandatory = updateType == 2
        // Type 0 finishes before any layout is inflated, so nothing is shown.
        if (updateType == 0) {
            finish()
            return
        }

        // The layout must be set before startMultipleAppUpdate, which looks up the progress bar in
        // it.
        setContentView(R.layout.onboarding_provision_appupdate_activity)
        setLocale()

        // The popup is skipped only when a service id exists and the caller explicitly passes
        // false. A missing extra defaults to true, so the dialog is shown.
        if (ProvisionDataManager.hasServiceId() && !intent.getBooleanExtra("app_update_show_pop_up", true)) {
            startMultipleAppUpdate()
            return
        }

        createDialog()
    }

    public override fun finish() {
        super.finish()
        // to disable onFinish Animation
        overridePendingTransition(0, 0)
    }

    fun createDialog() {
        Log.OnBoarding.i(TAG, "createDialog")
        val title = getString(R.string.onboarding_app_update_dialog_title)
        val message = getString(R.string.onboarding_app_update_dialog_message)

        // Both No and dismissal call finishAffinity, so leaving the dialog any way other than Yes
        // closes every activity in this task.
        AlertDialogUtil(
            context = this,
            title = title,
            message = message,
            yesHandler = {
                startMultipleAppUpdate()
                SamsungAnalyticsUILog.sendScreenEventLog(
                    "230",
                    "2301"
                )
            },
            noHandler = {
                finishAffinity()
            },
            onDismissed = {
                finishAffinity()
            }
        ).show()
    }

    fun startMultipleAppUpdate() {
        if (isAppUpdateMandatory) {
            // Without a service id the helper is skipped, the update is launched with the stored
            // deep link contents, and the process ends at once.
            if (!ProvisionDataManager.hasServiceId()) {
                StubUtils.startMultipleAppUpdate(ProvisionDataManager.getAppUpdateDeepLinkContents())
                closeApplication()
                return
            }

            findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
            // The error path goes through runOnUiThread and the close goes through a main-looper
            // Handler, so both reach the UI thread whatever thread runs this Action.
            AppUpdateHelper.startMultipleAppUpdate(
                this@AppUpdateActivity,
                Action {
                    val deepLinkContents = ProvisionDataManager.getAppUpdateDeepLinkContents()
                    // An empty deep link string leaves nothing to launch, so the user gets the
                    // error toast instead.
                    if (deepLinkContents.isNotEmpty()) {
                        StubUtils.startMultipleAppUpdate(deepLinkContents)
                        // The kill is deferred 1000 ms after the launch call instead of running at
                        // once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            closeApplication()
                        }, 1000)
                    } else {
                        runOnUiThread {
                            showErrorAndFinish()
                        }
                    }
                }
            )
        } else {
            // For an optional update, the update flow is launched with no arguments and only this
            // screen closes, leaving the process alive.
            StubUtils.startMultipleAppUpdate()
            finish()
        }
    }

    fun closeApplication() {
        Log.OnBoarding.i(TAG, "closeApplication")
        forceStopPackage()
    }

    fun showErrorAndFinish() {
        Toast.makeText(
            this@AppUpdateActivity,
            R.string.onboarding_provision_appupdate_dialog_unable_to_update,
            Toast.LENGTH_SHORT
        ).show()

        // The toast is shown first, and the process is killed 1000 ms later, as on the success
        // path.
        Handler(Looper.getMainLooper()).postDelayed({
            closeApplication()
        }, 1000)
    }

    /**
     * Kills the current process outright, so nothing after this call runs in it.
     */
    fun forceStopPackage() {
        Process.killProcess(Process.myPid())
    }

}
