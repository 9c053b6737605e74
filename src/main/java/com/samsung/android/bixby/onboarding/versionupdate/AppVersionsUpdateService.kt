/*
 * Handles queued work by starting a version-update task for the package named in the intent, but
 * only once a service id is stored.
 */
package com.samsung.android.bixby.onboarding.versionupdate

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import android.content.Intent

import androidx.core.app.JobIntentService

import settings.SettingsReader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ks.N_2

import versiontasks.AppVersionsUpdateTask

class AppVersionsUpdateService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        if (!SettingsReader.hasServiceId()) {
            AppLogger.OnBoarding.info("AppVersionsUpdateService", "Do nothing without service id")
            return
        }
        // A missing extra becomes an empty package name rather than stopping the work.
        val packageName = intent.getStringExtra("package_name") ?: ""
        AppLogger.OnBoarding.info("AppVersionsUpdateService", "Package name : $packageName")
        // The task runs in a new coroutine scope, so the job counts as finished when onHandleWork
        // returns, before the task completes.
        CoroutineScope(N_2.a).launch(block = AppVersionsUpdateTask(packageName, null))
    }
}
